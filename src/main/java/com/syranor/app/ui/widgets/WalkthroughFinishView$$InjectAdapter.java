/*
 * Supplies the LocalyticsManager for WalkthroughFinishView's injected field. attach looks the
 * binding up by the fully qualified class name, getDependencies reports it as a members-injection
 * dependency, and injectMembers copies its value onto the view. The key strings must match the
 * class names, and attach must run before injectMembers or the binding is still null.
 */
package com.syranor.app.ui.widgets;

import com.syranor.app.ui.LocalyticsManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class WalkthroughFinishView$$InjectAdapter extends Binding<WalkthroughFinishView> implements MembersInjector<WalkthroughFinishView> {
  private Binding<LocalyticsManager> localyticsManager;

  public WalkthroughFinishView$$InjectAdapter() {
    super(null, "members/com.syranor.app.ui.widgets.WalkthroughFinishView", false, WalkthroughFinishView.class);
  }

  @Override
  public void attach(Linker linker) {
    localyticsManager = (Binding<LocalyticsManager>) linker.requestBinding("com.syranor.app.ui.LocalyticsManager", WalkthroughFinishView.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(localyticsManager);
  }

  @Override
  public void injectMembers(WalkthroughFinishView object) {
    object.localyticsManager = localyticsManager.get();
  }
}
