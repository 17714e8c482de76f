/*
 * Dagger binding that creates EditEmailDialogFragment instances and fills their injected fields.
 * attach requests bindings for the bus, analytics manager, user and user record plus the
 * superclass members, and getDependencies reports them to the graph. get builds a fragment with
 * its no-argument constructor and then calls injectMembers, which reads each binding. attach must
 * run before get or injectMembers, since the binding fields are null until then.
 */
package com.syranor.app.ui.fragment;

import com.syranor.app.data.api.model.User;
import com.syranor.app.data.api.record.UserRecord;
import com.syranor.app.ui.LocalyticsManager;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@link EditEmailDialogFragment}.
 */
public final class EditEmailDialogFragment$$InjectAdapter extends Binding<EditEmailDialogFragment> implements Provider<EditEmailDialogFragment>, MembersInjector<EditEmailDialogFragment> {
    private Binding<Bus> bus;
    private Binding<LocalyticsManager> localyticsManager;
    private Binding<User> user;
    private Binding<UserRecord> userRecord;
    private Binding<BaseAlertDialogFragment> supertype;

    public EditEmailDialogFragment$$InjectAdapter() {
        // The provide key and the "members/" key both name the fragment, and false marks it as
        // unscoped, so each get returns a fresh instance.
        super("com.syranor.app.ui.fragment.EditEmailDialogFragment", "members/com.syranor.app.ui.fragment.EditEmailDialogFragment", false, EditEmailDialogFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", EditEmailDialogFragment.class, getClass().getClassLoader());
        localyticsManager = (Binding<LocalyticsManager>) linker.requestBinding("com.syranor.app.ui.LocalyticsManager", EditEmailDialogFragment.class, getClass().getClassLoader());
        user = (Binding<User>) linker.requestBinding("com.syranor.app.data.api.model.User", EditEmailDialogFragment.class, getClass().getClassLoader());
        userRecord = (Binding<UserRecord>) linker.requestBinding("com.syranor.app.data.api.record.UserRecord", EditEmailDialogFragment.class, getClass().getClassLoader());
        // Requests the field injector for BaseAlertDialogFragment, and the flags allow that class
        // to have no injected members.
        supertype = (Binding<BaseAlertDialogFragment>) linker.requestBinding("members/com.syranor.app.ui.fragment.BaseAlertDialogFragment", EditEmailDialogFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All five bindings are member dependencies, and getBindings stays empty because
        // construction needs no arguments.
        injectMembersBindings.add(bus);
        injectMembersBindings.add(localyticsManager);
        injectMembersBindings.add(user);
        injectMembersBindings.add(userRecord);
        injectMembersBindings.add(supertype);
    }

    @Override
    public EditEmailDialogFragment get() {
        EditEmailDialogFragment result = new EditEmailDialogFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(EditEmailDialogFragment object) {
        object.bus = bus.get();
        object.localyticsManager = localyticsManager.get();
        object.user = user.get();
        object.userRecord = userRecord.get();
        // Inherited fields are injected after the four declared here.
        supertype.injectMembers(object);
    }

}
