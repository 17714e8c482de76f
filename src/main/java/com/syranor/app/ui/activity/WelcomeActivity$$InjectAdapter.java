/*
 * Injects WelcomeActivity for the Dagger object graph: attach looks up bindings for User,
 * NotificationProvider and the members of LoggedOutActivity, and injectMembers copies their values
 * into the activity's fields before letting the parent binding fill its own. attach must run
 * before get or injectMembers, since the binding fields are null until then. getDependencies lists
 * all three as members-injection dependencies so the linker can resolve them.
 */
package com.syranor.app.ui.activity;

import com.syranor.app.data.api.model.User;
import com.syranor.service.notification.NotificationProvider;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A Java representation of {@linkplain InjectionBinding injection
 * bindings} from all sources.
 */
public final class WelcomeActivity$$InjectAdapter extends Binding<WelcomeActivity> implements Provider<WelcomeActivity>, MembersInjector<WelcomeActivity> {
  private Binding<User> user;
  private Binding<NotificationProvider> notificationProvider;
  private Binding<LoggedOutActivity> supertype;

  public WelcomeActivity$$InjectAdapter() {
    // The second key, with the members/ prefix, is the members-injection key; NOT_SINGLETON means
    // each get call builds a new activity.
    super("com.syranor.app.ui.activity.WelcomeActivity", "members/com.syranor.app.ui.activity.WelcomeActivity", NOT_SINGLETON, WelcomeActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    user = (Binding<User>) linker.requestBinding("com.syranor.app.data.api.model.User", WelcomeActivity.class, getClass().getClassLoader());
    notificationProvider = (Binding<NotificationProvider>) linker.requestBinding("com.syranor.service.notification.NotificationProvider", WelcomeActivity.class, getClass().getClassLoader());
    // The parent is requested by its members key, so only field injection of LoggedOutActivity is
    // delegated, not construction.
    supertype = (Binding<LoggedOutActivity>) linker.requestBinding("members/com.syranor.app.ui.activity.LoggedOutActivity", WelcomeActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally get dependencies of a given instance.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(user);
    injectMembersBindings.add(notificationProvider);
    injectMembersBindings.add(supertype);
  }

  @Override
  public WelcomeActivity get() {
    WelcomeActivity result = new WelcomeActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(WelcomeActivity object) {
    object.user = user.get();
    object.notificationProvider = notificationProvider.get();
    // Parent fields are injected after this class's own fields.
    supertype.injectMembers(object);
  }

}
