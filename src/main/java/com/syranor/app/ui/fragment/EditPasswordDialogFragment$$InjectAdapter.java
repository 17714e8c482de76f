/*
 * Lets Dagger's runtime object graph supply and fill in an EditPasswordDialogFragment. attach
 * resolves one binding per injected field, plus one for the base class's members, through the
 * Linker by string key. getDependencies reports all of them as members-injection dependencies so
 * the graph can check and link them. injectMembers then reads each binding's current value into
 * the matching fragment field and hands the same object to the base-class binding, while get
 * builds a new fragment with the no-argument constructor and injects it. attach must run before
 * get or injectMembers, because every binding field stays null until it does.
 */
package com.syranor.app.ui.fragment;

import com.syranor.app.data.api.model.User;
import com.syranor.app.data.api.record.UserRecord;
import com.syranor.app.ui.LocalyticsManager;
import com.syranor.app.ui.SnackbarManager;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Injects members of {@link com.syranor.app.ui.fragment.EditPasswordDialogFragment}
 */
public final class EditPasswordDialogFragment$$InjectAdapter extends Binding<EditPasswordDialogFragment> implements Provider<EditPasswordDialogFragment>, MembersInjector<EditPasswordDialogFragment> {
  /**
   * Each binding below is filled by attach and read by injectMembers; none is usable before
   * linking.
   */
  private Binding<LocalyticsManager> localyticsManager;
  private Binding<User> user;
  private Binding<UserRecord> userRecord;
  private Binding<Bus> bus;
  private Binding<SnackbarManager> snackbarManager;
  /**
   * Resolves the base class's members key, so only its fields are injected and it is never
   * constructed through this binding.
   */
  private Binding<BaseAlertDialogFragment> supertype;

  public EditPasswordDialogFragment$$InjectAdapter() {
    // The provide key is the plain class name and the members key adds the "members/" prefix;
    // false marks the binding as not a singleton, so each get call builds a new fragment.
    super("com.syranor.app.ui.fragment.EditPasswordDialogFragment", "members/com.syranor.app.ui.fragment.EditPasswordDialogFragment", false, EditPasswordDialogFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // Keys are fully qualified type names, so each must match a binding the graph's modules
    // provide, or linking fails for this fragment.
    localyticsManager = (Binding<LocalyticsManager>) linker.requestBinding("com.syranor.app.ui.LocalyticsManager", EditPasswordDialogFragment.class, getClass().getClassLoader());
    user = (Binding<User>) linker.requestBinding("com.syranor.app.data.api.model.User", EditPasswordDialogFragment.class, getClass().getClassLoader());
    userRecord = (Binding<UserRecord>) linker.requestBinding("com.syranor.app.data.api.record.UserRecord", EditPasswordDialogFragment.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", EditPasswordDialogFragment.class, getClass().getClassLoader());
    snackbarManager = (Binding<SnackbarManager>) linker.requestBinding("com.syranor.app.ui.SnackbarManager", EditPasswordDialogFragment.class, getClass().getClassLoader());
    // The "members/" prefix asks for field injection of BaseAlertDialogFragment rather than a
    // provider of it, which lets its own fields be filled on this subclass instance.
    supertype = (Binding<BaseAlertDialogFragment>) linker.requestBinding("members/com.syranor.app.ui.fragment.BaseAlertDialogFragment", EditPasswordDialogFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to retrieve injectable dependencies for member injection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All six go into the members set, not getBindings, because they are used only to fill fields
    // and never as constructor arguments.
    injectMembersBindings.add(localyticsManager);
    injectMembersBindings.add(user);
    injectMembersBindings.add(userRecord);
    injectMembersBindings.add(bus);
    injectMembersBindings.add(snackbarManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public EditPasswordDialogFragment get() {
    // The fragment is built with its no-argument constructor and then filled, so it has no
    // injected state until injectMembers returns.
    EditPasswordDialogFragment result = new EditPasswordDialogFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(EditPasswordDialogFragment object) {
    // Each get call asks the linked binding for a value at injection time, so whether two
    // fragments share an instance depends on how that type is bound.
    object.localyticsManager = localyticsManager.get();
    object.user = user.get();
    object.userRecord = userRecord.get();
    object.bus = bus.get();
    object.snackbarManager = snackbarManager.get();
    // Base-class fields are filled after this class's own, by the base binding, so the subclass
    // never duplicates that work.
    supertype.injectMembers(object);
  }

}
