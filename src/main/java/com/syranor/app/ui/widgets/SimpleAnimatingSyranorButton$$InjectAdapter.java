/*
 * Supplies the GrowInAnimation instance for the button's injected field. attach resolves the
 * binding by its key string, getDependencies reports it as a members-injection dependency, and
 * injectMembers copies its current value onto a button. attach has to run before injectMembers,
 * because the binding field stays null until then.
 */
package com.syranor.app.ui.widgets;

import com.syranor.app.ui.animation.GrowInAnimation;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Fills growInAnimation on SimpleAnimatingSyranorButton; the key strings must match the fully
 * qualified class names, so renaming or moving either class breaks the lookup.
 */
public final class SimpleAnimatingSyranorButton$$InjectAdapter extends Binding<SimpleAnimatingSyranorButton> implements MembersInjector<SimpleAnimatingSyranorButton> {
  private Binding<GrowInAnimation> growInAnimation;

  public SimpleAnimatingSyranorButton$$InjectAdapter() {
    // The null provided key and the false singleton flag mean this binding only injects members
    // into an existing button and never constructs one.
    super(null, "members/com.syranor.app.ui.widgets.SimpleAnimatingSyranorButton", false, SimpleAnimatingSyranorButton.class);
  }

  @Override
  public void attach(Linker linker) {
    growInAnimation = (Binding<GrowInAnimation>) linker.requestBinding("com.syranor.app.ui.animation.GrowInAnimation", SimpleAnimatingSyranorButton.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(growInAnimation);
  }

  @Override
  public void injectMembers(SimpleAnimatingSyranorButton object) {
    object.growInAnimation = growInAnimation.get();
  }
}
