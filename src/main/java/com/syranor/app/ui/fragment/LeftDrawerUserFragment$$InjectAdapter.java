package com.syranor.app.ui.fragment;

import com.syranor.app.data.api.model.User;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing an inject constructor for {@code public class LeftDrawerUserFragment}.
 */
public final class LeftDrawerUserFragment$$InjectAdapter extends Binding<LeftDrawerUserFragment> implements Provider<LeftDrawerUserFragment>, MembersInjector<LeftDrawerUserFragment> {
  /**
   * User is requested by its class name, so the graph must hold a binding for
   * com.syranor.app.data.api.model.User itself.
   */
  private Binding<User> user;
  private Binding<Picasso> picasso;

  public LeftDrawerUserFragment$$InjectAdapter() {
    // Both keys are set, so this binding can construct the fragment as well as inject an instance
    // that already exists.
    super("com.syranor.app.ui.fragment.LeftDrawerUserFragment", "members/com.syranor.app.ui.fragment.LeftDrawerUserFragment", false, LeftDrawerUserFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // Keys are fully qualified type names and must match what the graph binds.
    user = (Binding<User>) linker.requestBinding("com.syranor.app.data.api.model.User", LeftDrawerUserFragment.class, getClass().getClassLoader());
    picasso = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", LeftDrawerUserFragment.class, getClass().getClassLoader());
  }

  /**
   * Returns the binding's dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(user);
    injectMembersBindings.add(picasso);
  }

  /**
   * Returns a fully-initialized instance of {@code public class LeftDrawerUserFragment}, with its dependencies injected.
   */
  @SuppressWarnings("synthetic-access")
  @Override
  public LeftDrawerUserFragment get() {
    // Plain constructor, then injection. An instance created any other way needs injectMembers
    // called on it directly.
    LeftDrawerUserFragment result = new LeftDrawerUserFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any members of {@code object} that this binding injects,
   * including all fields and methods, and other members injectors.
   */
  @Override
  public void injectMembers(LeftDrawerUserFragment object) {
    // No supertype binding is requested, so only these two fields are set.
    object.user = user.get();
    object.picasso = picasso.get();
  }
}
