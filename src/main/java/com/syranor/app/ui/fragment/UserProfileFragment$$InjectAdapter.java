/*
 * Supplies UserProfileFragment to Dagger's object graph: the Linker calls attach to look up a
 * binding for each injected field type and for BaseFragment's members, getDependencies reports
 * those bindings, and get or injectMembers then fills the fragment. Every dependency is a field,
 * so get only calls the no-argument constructor and then injectMembers.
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

public final class UserProfileFragment$$InjectAdapter extends Binding<UserProfileFragment> implements Provider<UserProfileFragment>, MembersInjector<UserProfileFragment> {
  private Binding<Bus> bus;
  private Binding<LocalyticsManager> localyticsManager;
  private Binding<User> user;
  private Binding<UserRecord> userRecord;
  private Binding<BaseFragment> supertype;

  public UserProfileFragment$$InjectAdapter() {
    // The false flag marks the binding as not singleton, so each get call builds a new fragment;
    // the members key lets a fragment created elsewhere be injected too.
    super("com.syranor.app.ui.fragment.UserProfileFragment", "members/com.syranor.app.ui.fragment.UserProfileFragment", false, UserProfileFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", UserProfileFragment.class, getClass().getClassLoader());
    localyticsManager = (Binding<LocalyticsManager>) linker.requestBinding("com.syranor.app.ui.LocalyticsManager", UserProfileFragment.class, getClass().getClassLoader());
    user = (Binding<User>) linker.requestBinding("com.syranor.app.data.api.model.User", UserProfileFragment.class, getClass().getClassLoader());
    userRecord = (Binding<UserRecord>) linker.requestBinding("com.syranor.app.data.api.record.UserRecord", UserProfileFragment.class, getClass().getClassLoader());
    // The members key for BaseFragment asks only for field injection of the base class, not for a
    // way to construct one.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.syranor.app.ui.fragment.BaseFragment", UserProfileFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All five go into the members set and none into getBindings, since construction needs no
    // injected arguments.
    injectMembersBindings.add(bus);
    injectMembersBindings.add(localyticsManager);
    injectMembersBindings.add(user);
    injectMembersBindings.add(userRecord);
    injectMembersBindings.add(supertype);
  }

  @Override
  public UserProfileFragment get() {
    UserProfileFragment result = new UserProfileFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(UserProfileFragment object) {
    // attach must have run first, because until then these binding fields are null. This class's
    // fields are set before the base class's fields.
    object.bus = bus.get();
    object.localyticsManager = localyticsManager.get();
    object.user = user.get();
    object.userRecord = userRecord.get();
    supertype.injectMembers(object);
  }

}
