package com.syranor.app.ui.widgets;

import com.syranor.app.ui.SnackbarManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import io.codetail.widget.RevealFrameLayout;

import java.util.Set;

/**
 * A tuple with the fields and dependencies of com.syranor.app.ui.widgets.SharePhotoView and its subclasses.
 */
public final class SharePhotoView$$InjectAdapter extends Binding<SharePhotoView> implements MembersInjector<SharePhotoView> {
  /**
   * Dagger binding that fills SharePhotoView's injected field and then its superclass's members.
   */
  private Binding<SnackbarManager> snackbarManager;
  private Binding<RevealFrameLayout> supertype;

  public SharePhotoView$$InjectAdapter() {
    // It has no provide key: this binding only injects members into an existing view and cannot
    // create one.
    super(null, "members/com.syranor.app.ui.widgets.SharePhotoView", NOT_SINGLETON, SharePhotoView.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    snackbarManager = (Binding<SnackbarManager>) linker.requestBinding("com.syranor.app.ui.SnackbarManager", SharePhotoView.class, getClass().getClassLoader());
    // The members binding of RevealFrameLayout, so the superclass's injection runs too.
    supertype = (Binding<RevealFrameLayout>) linker.requestBinding("members/io.codetail.widget.RevealFrameLayout", SharePhotoView.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to fulfill dependencies required by the injector for
   * members of this type.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are field or supertype dependencies, not constructor ones, so getBindings stays empty.
    injectMembersBindings.add(snackbarManager);
    injectMembersBindings.add(supertype);
  }

  /**
   * Perform members injection for an existing instance of com.syranor.app.ui.widgets.SharePhotoView.
   */
  @Override
  public void injectMembers(SharePhotoView object) {
    object.snackbarManager = snackbarManager.get();
    // The view's own field is set first, then the superclass members.
    supertype.injectMembers(object);
  }

}
