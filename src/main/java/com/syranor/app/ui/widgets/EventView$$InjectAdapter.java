package com.syranor.app.ui.widgets;

import com.syranor.app.ui.ABTestingManager;
import com.syranor.app.ui.LocalyticsManager;
import com.syranor.app.ui.animation.ImageFadeInAnimation;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Injects {@link EventView}'s {@link javax.inject.Inject}-annotated fields.
 *
 * @generated
 */
public final class EventView$$InjectAdapter extends Binding<EventView> implements MembersInjector<EventView> {
  private Binding<Bus> bus;
  private Binding<LocalyticsManager> localyticsManager;
  private Binding<ImageFadeInAnimation> imageFadeInAnimation;
  private Binding<ABTestingManager> abTestingManager;

  public EventView$$InjectAdapter() {
    super(null, "members/com.syranor.app.ui.widgets.EventView", false, EventView.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override public void attach(Linker linker) {
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", EventView.class, getClass().getClassLoader());
    localyticsManager = (Binding<LocalyticsManager>) linker.requestBinding("com.syranor.app.ui.LocalyticsManager", EventView.class, getClass().getClassLoader());
    imageFadeInAnimation = (Binding<ImageFadeInAnimation>) linker.requestBinding("com.syranor.app.ui.animation.ImageFadeInAnimation", EventView.class, getClass().getClassLoader());
    abTestingManager = (Binding<ABTestingManager>) linker.requestBinding("com.syranor.app.ui.ABTestingManager", EventView.class, getClass().getClassLoader());
  }

  /**
   * Returns the binding's dependencies.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(bus);
    injectMembersBindings.add(localyticsManager);
    injectMembersBindings.add(imageFadeInAnimation);
    injectMembersBindings.add(abTestingManager);
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying their dependencies.
   */
  @Override public void injectMembers(EventView object) {
    object.bus = bus.get();
    object.localyticsManager = localyticsManager.get();
    object.imageFadeInAnimation = imageFadeInAnimation.get();
    object.abTestingManager = abTestingManager.get();
  }

}
