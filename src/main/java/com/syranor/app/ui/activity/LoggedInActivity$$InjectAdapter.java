package com.syranor.app.ui.activity;

import com.syranor.app.data.api.model.User;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@link LoggedInActivity} that inject its Fields and hands
 * the injected instance to interested <b>direct</b> dependencies.
 */
public final class LoggedInActivity$$InjectAdapter extends Binding<LoggedInActivity> implements Provider<LoggedInActivity>, MembersInjector<LoggedInActivity> {
  private Binding<User> user;
  private Binding<BaseActivity> supertype;

  public LoggedInActivity$$InjectAdapter() {
    // Unlike the BaseActivity adapter, this binding has a provide key, so it can also construct
    // instances through get().
    super("com.syranor.app.ui.activity.LoggedInActivity", "members/com.syranor.app.ui.activity.LoggedInActivity", NOT_SINGLETON, LoggedInActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    user = (Binding<User>) linker.requestBinding("com.syranor.app.data.api.model.User", LoggedInActivity.class, getClass().getClassLoader());
    // The supertype is requested by its members key, so BaseActivity's injected fields are filled
    // as well as this class's own.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.syranor.app.ui.activity.BaseActivity", LoggedInActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to gather the dependencies of the bindings/providers in
   * the given dependency set.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(user);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully-injected instance.
   *
   * @return the fully-injected instance
   */
  @Override public LoggedInActivity get() {
    // Creates a new instance with the no-argument constructor, then fills both its own and its
    // superclass fields.
    LoggedInActivity result = new LoggedInActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@link Inject @Inject} annotated fields in the given instance,
   * satisfying their dependencies.
   */
  @Override public void injectMembers(LoggedInActivity object) {
    // The subclass field is assigned first, and then the superclass fields are injected through
    // the supertype binding.
    object.user = user.get();
    supertype.injectMembers(object);
  }
}
