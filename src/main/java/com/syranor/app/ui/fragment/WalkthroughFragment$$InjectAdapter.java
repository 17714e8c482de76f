/*
 * Lets Dagger create or fill WalkthroughFragment. attach resolves WalkthroughPageChangeListener
 * and BaseFragment's members binding, and getDependencies reports both as member dependencies. get
 * builds the fragment and then calls injectMembers.
 */
package com.syranor.app.ui.fragment;

import com.syranor.app.listener.WalkthroughPageChangeListener;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class WalkthroughFragment$$InjectAdapter extends Binding<WalkthroughFragment> implements Provider<WalkthroughFragment>, MembersInjector<WalkthroughFragment> {
  private Binding<WalkthroughPageChangeListener> walkthroughPageChangeListener;
  private Binding<BaseFragment> supertype;

  public WalkthroughFragment$$InjectAdapter() {
    // The false flag makes the binding non-singleton, so each get returns a new fragment.
    super("com.syranor.app.ui.fragment.WalkthroughFragment", "members/com.syranor.app.ui.fragment.WalkthroughFragment", false, WalkthroughFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    walkthroughPageChangeListener = (Binding<WalkthroughPageChangeListener>) linker.requestBinding("com.syranor.app.listener.WalkthroughPageChangeListener", WalkthroughFragment.class, getClass().getClassLoader());
    // With the members-only key, the base class is field-injected and never constructed through
    // this binding.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.syranor.app.ui.fragment.BaseFragment", WalkthroughFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(walkthroughPageChangeListener);
    injectMembersBindings.add(supertype);
  }

  @Override
  public WalkthroughFragment get() {
    WalkthroughFragment result = new WalkthroughFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(WalkthroughFragment object) {
    // Both bindings must be attached first; the listener field is set before BaseFragment's fields
    // are injected.
    object.walkthroughPageChangeListener = walkthroughPageChangeListener.get();
    supertype.injectMembers(object);
  }

}
