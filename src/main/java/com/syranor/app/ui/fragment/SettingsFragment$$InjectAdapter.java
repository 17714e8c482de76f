/*
 * Creates SettingsFragment instances for Dagger and fills their four @Inject fields. The
 * constructor registers the binding under both the class key and a "members/" key. attach asks the
 * Linker for one Binding per dependency, and getDependencies reports those bindings so the graph
 * can link them. get and injectMembers then read a value from each binding. attach must run before
 * get or injectMembers, because the binding fields stay null until then.
 */
package com.syranor.app.ui.fragment;

import com.syranor.app.data.api.model.User;
import com.syranor.app.data.api.record.UserRecord;
import com.syranor.app.ui.LocalyticsManager;
import com.syranor.service.notification.NotificationSettings;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A dagger Injector helper class for the @Inject annotations in {@link SettingsFragment}. This class tells the
 * dependency injection framework how to get the objects that should be injected into the {@code @Inject} fields
 * in {@link SettingsFragment}.
 */
public final class SettingsFragment$$InjectAdapter extends Binding<SettingsFragment> implements Provider<SettingsFragment>,
        MembersInjector<SettingsFragment> {
    private Binding<LocalyticsManager> localyticsManager;
    private Binding<UserRecord> userRecord;
    private Binding<User> user;
    private Binding<NotificationSettings> notificationSettings;

    public SettingsFragment$$InjectAdapter() {
        // In Dagger's Binding the third argument is the singleton flag, so false makes every get()
        // build a new fragment instead of reusing one.
        super("com.syranor.app.ui.fragment.SettingsFragment", "members/com.syranor.app.ui.fragment.SettingsFragment", false,
                SettingsFragment.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
        // Each key is a fully qualified class name with no qualifier. SettingsFragment.class is
        // passed as the class that requires the dependency, and this adapter's class loader is
        // used to load it.
        localyticsManager = (Binding<LocalyticsManager>) linker.requestBinding("com.syranor.app.ui.LocalyticsManager",
                SettingsFragment.class, getClass().getClassLoader());
        userRecord = (Binding<UserRecord>) linker.requestBinding("com.syranor.app.data.api.record.UserRecord",
                SettingsFragment.class, getClass().getClassLoader());
        user = (Binding<User>) linker.requestBinding("com.syranor.app.data.api.model.User",
                SettingsFragment.class, getClass().getClassLoader());
        notificationSettings = (Binding<NotificationSettings>) linker.requestBinding("com.syranor.service.notification.NotificationSettings",
                SettingsFragment.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All four go into the members-injection set and none into getBindings, because the
        // fragment is built with its no-argument constructor and takes no constructor arguments.
        injectMembersBindings.add(localyticsManager);
        injectMembersBindings.add(userRecord);
        injectMembersBindings.add(user);
        injectMembersBindings.add(notificationSettings);
    }

    @Override
    public SettingsFragment get() {
        SettingsFragment result = new SettingsFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(SettingsFragment object) {
        // The fields are assigned directly, so SettingsFragment cannot declare them private. Each
        // value is whatever the linked binding provides when this runs.
        object.localyticsManager = localyticsManager.get();
        object.userRecord = userRecord.get();
        object.user = user.get();
        object.notificationSettings = notificationSettings.get();
    }
}
