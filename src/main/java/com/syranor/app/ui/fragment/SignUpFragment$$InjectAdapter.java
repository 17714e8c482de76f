/*
 * Creates SignUpFragment instances for Dagger and injects the three @Inject fields declared on the
 * class. It then hands off to BaseFragment's members binding for the fields it inherits. attach
 * resolves the three dependency bindings plus the supertype's members binding. getDependencies
 * reports all four for members injection. get builds a fragment with the no-argument constructor
 * and fills it. attach must run before get or injectMembers.
 */
package com.syranor.app.ui.fragment;

import com.syranor.app.data.api.model.User;
import com.syranor.app.data.api.record.UserRecord;
import com.syranor.app.ui.LocalyticsManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A dagger Injector helper class for the @Inject annotations in {@link SignUpFragment}. This class tells the
 * dependency injection framework how to get the objects that should be injected into the {@code @Inject} fields
 * in {@link SignUpFragment} and its {@link BaseFragment} supertype.
 */
public final class SignUpFragment$$InjectAdapter extends Binding<SignUpFragment> implements Provider<SignUpFragment>,
        MembersInjector<SignUpFragment> {
    private Binding<LocalyticsManager> localyticsManager;
    private Binding<UserRecord> userRecord;
    private Binding<User> user;
    private Binding<BaseFragment> supertype;

    public SignUpFragment$$InjectAdapter() {
        // The false singleton flag means each get() returns a new SignUpFragment.
        super("com.syranor.app.ui.fragment.SignUpFragment", "members/com.syranor.app.ui.fragment.SignUpFragment", false,
                SignUpFragment.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
        localyticsManager = (Binding<LocalyticsManager>) linker.requestBinding("com.syranor.app.ui.LocalyticsManager",
                SignUpFragment.class, getClass().getClassLoader());
        userRecord = (Binding<UserRecord>) linker.requestBinding("com.syranor.app.data.api.record.UserRecord",
                SignUpFragment.class, getClass().getClassLoader());
        user = (Binding<User>) linker.requestBinding("com.syranor.app.data.api.model.User",
                SignUpFragment.class, getClass().getClassLoader());
        // The "members/" prefix asks for BaseFragment's field-injection binding rather than a
        // provider of BaseFragment. That binding is what fills the inherited @Inject fields.
        supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.syranor.app.ui.fragment.BaseFragment",
                SignUpFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(localyticsManager);
        injectMembersBindings.add(userRecord);
        injectMembersBindings.add(user);
        // supertype is listed with the field bindings, so the linker resolves BaseFragment's
        // members binding before this adapter is used.
        injectMembersBindings.add(supertype);
    }

    @Override
    public SignUpFragment get() {
        SignUpFragment result = new SignUpFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(SignUpFragment object) {
        object.localyticsManager = localyticsManager.get();
        object.userRecord = userRecord.get();
        object.user = user.get();
        // The inherited fields are filled by the supertype binding after the three fields this
        // class declares. The fragment itself is passed in, so both sets end up on the same
        // object.
        supertype.injectMembers(object);
    }
}
