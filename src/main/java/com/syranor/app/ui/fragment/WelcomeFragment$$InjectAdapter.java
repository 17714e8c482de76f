/*
 * Dagger binding that creates WelcomeFragment instances and fills their injected fields. attach
 * resolves bindings for Application, LocalyticsManager, User and the BaseFragment members binding
 * through the Linker, and getDependencies reports all four as members-injection dependencies. get
 * constructs a fragment and hands it to injectMembers, which assigns the three fields and then
 * runs the supertype's injection. attach must run before get or injectMembers, because the binding
 * fields stay null until then.
 */
package com.syranor.app.ui.fragment;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@link com.syranor.app.ui.fragment.WelcomeFragment}.
 */
public final class WelcomeFragment$$InjectAdapter extends Binding<com.syranor.app.ui.fragment.WelcomeFragment> implements Provider<com.syranor.app.ui.fragment.WelcomeFragment>, MembersInjector<com.syranor.app.ui.fragment.WelcomeFragment> {
  private Binding<Application> app;
  private Binding<com.syranor.app.ui.LocalyticsManager> localyticsManager;
  private Binding<com.syranor.app.data.api.model.User> user;
  private Binding<BaseFragment> supertype;

  public WelcomeFragment$$InjectAdapter() {
    // The provide key is the bare class name, the members key adds the members/ prefix, and false
    // marks the binding as not singleton-scoped.
    super("com.syranor.app.ui.fragment.WelcomeFragment", "members/com.syranor.app.ui.fragment.WelcomeFragment", false, WelcomeFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    app = (Binding<Application>) linker.requestBinding("android.app.Application", WelcomeFragment.class, getClass().getClassLoader());
    localyticsManager = (Binding<com.syranor.app.ui.LocalyticsManager>) linker.requestBinding("com.syranor.app.ui.LocalyticsManager", WelcomeFragment.class, getClass().getClassLoader());
    user = (Binding<com.syranor.app.data.api.model.User>) linker.requestBinding("com.syranor.app.data.api.model.User", WelcomeFragment.class, getClass().getClassLoader());
    // With these two flags, the BaseFragment members binding may have no injectable fields of its
    // own without failing the link.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.syranor.app.ui.fragment.BaseFragment", WelcomeFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(app);
    injectMembersBindings.add(localyticsManager);
    injectMembersBindings.add(user);
    injectMembersBindings.add(supertype);
  }

  @Override
  public WelcomeFragment get() {
    WelcomeFragment result = new WelcomeFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(WelcomeFragment object) {
    object.app = app.get();
    object.localyticsManager = localyticsManager.get();
    object.user = user.get();
    // Superclass fields are filled last, after this class's own three fields.
    supertype.injectMembers(object);
  }

}
