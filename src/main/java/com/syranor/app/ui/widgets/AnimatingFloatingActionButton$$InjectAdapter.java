/*
 * Dagger members-injection adapter for AnimatingFloatingActionButton. It fills the growInAnimation
 * field and then delegates to the FloatingActionButton members binding. attach resolves both
 * bindings from the linker, and getDependencies reports both as members dependencies.
 * injectMembers sets the subclass field first and then hands the object to the supertype binding.
 */
package com.syranor.app.ui.widgets;

import com.syranor.app.ui.animation.GrowInAnimation;
import com.melnykov.fab.FloatingActionButton;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class AnimatingFloatingActionButton$$InjectAdapter extends Binding<AnimatingFloatingActionButton> implements MembersInjector<AnimatingFloatingActionButton> {
  private Binding<GrowInAnimation> growInAnimation;
  private Binding<FloatingActionButton> supertype;

  public AnimatingFloatingActionButton$$InjectAdapter() {
    super(null, "members/com.syranor.app.ui.widgets.AnimatingFloatingActionButton", false, AnimatingFloatingActionButton.class);
  }

  @Override
  public void attach(Linker linker) {
    growInAnimation = (Binding<GrowInAnimation>) linker.requestBinding("com.syranor.app.ui.animation.GrowInAnimation", AnimatingFloatingActionButton.class, getClass().getClassLoader());
    // The members/ key asks for the superclass's members injector rather than a provided instance.
    supertype = (Binding<FloatingActionButton>) linker.requestBinding("members/com.melnykov.fab.FloatingActionButton", AnimatingFloatingActionButton.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(growInAnimation);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(AnimatingFloatingActionButton object) {
    object.growInAnimation = growInAnimation.get();
      supertype.injectMembers(object);
  }
}
