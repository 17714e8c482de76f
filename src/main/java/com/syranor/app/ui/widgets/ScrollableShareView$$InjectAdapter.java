/*
 * Dagger member injector for ScrollableShareView. attach asks the linker for the Bus, LocalData
 * and ScrollTouchProcessor bindings, getDependencies reports them, and injectMembers copies each
 * binding's instance into the matching field. attach must run before injectMembers, since the
 * binding fields start null.
 */
package com.syranor.app.ui.widgets;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@link dagger.MembersInjector} implementation which wires @Inject annotated members in com.syranor.app.ui.widgets.ScrollableShareView.
 */
public final class ScrollableShareView$$InjectAdapter extends Binding<ScrollableShareView> implements MembersInjector<ScrollableShareView> {
  private Binding<com.squareup.otto.Bus> bus;
  private Binding<com.syranor.app.data.storage.LocalData> localData;
  private Binding<com.syranor.app.listener.ScrollTouchProcessor> scrollTouchProcessor;

  public ScrollableShareView$$InjectAdapter() {
    // The null provide key means this adapter cannot construct the view and only fills fields of
    // an existing one. false marks it as not a singleton, and the view class is recorded as the
    // requirer.
    super(null, "members/com.syranor.app.ui.widgets.ScrollableShareView", false, com.syranor.app.ui.widgets.ScrollableShareView.class);
  }

  @Override
  public void attach(Linker linker) {
    bus = (Binding<com.squareup.otto.Bus>) linker.requestBinding("com.squareup.otto.Bus", com.syranor.app.ui.widgets.ScrollableShareView.class, getClass().getClassLoader());
    localData = (Binding<com.syranor.app.data.storage.LocalData>) linker.requestBinding("com.syranor.app.data.storage.LocalData", com.syranor.app.ui.widgets.ScrollableShareView.class, getClass().getClassLoader());
    scrollTouchProcessor = (Binding<com.syranor.app.listener.ScrollTouchProcessor>) linker.requestBinding("com.syranor.app.listener.ScrollTouchProcessor", com.syranor.app.ui.widgets.ScrollableShareView.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three go into injectMembersBindings and none into getBindings, because they feed fields
    // rather than a constructor.
    injectMembersBindings.add(bus);
    injectMembersBindings.add(localData);
    injectMembersBindings.add(scrollTouchProcessor);
  }

  @Override
  public void injectMembers(ScrollableShareView object) {
    object.bus = bus.get();
    object.localData = localData.get();
    object.scrollTouchProcessor = scrollTouchProcessor.get();
  }

}
