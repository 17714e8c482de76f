package com.syranor.app.ui.fragment;

import com.syranor.app.data.api.record.UserRecord;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding representing a members injector for {@code public class FacebookLoginButton}.
 */
public final class FacebookLoginButton$$InjectAdapter extends Binding<FacebookLoginButton> implements MembersInjector<FacebookLoginButton> {
  private Binding<UserRecord> userRecord;
  private Binding<Bus> bus;

  /**
   * The null provider key makes this binding members-only. It fills an existing button, such as
   * one built by the layout inflater, and never constructs one.
   */
  public FacebookLoginButton$$InjectAdapter() {
    super(null, "members/com.syranor.app.ui.fragment.FacebookLoginButton", false, FacebookLoginButton.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // These keys must equal the fully qualified type names bound in the graph. Renaming either
    // type means changing the string here.
    userRecord = (Binding<UserRecord>) linker.requestBinding("com.syranor.app.data.api.record.UserRecord", FacebookLoginButton.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", FacebookLoginButton.class, getClass().getClassLoader());
  }

  /**
   * Returns the binding's dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(userRecord);
    injectMembersBindings.add(bus);
  }

  /**
   * Injects any members of {@code object} that this binding injects,
   * including all fields and methods, and other members injectors.
   */
  @Override
  public void injectMembers(FacebookLoginButton object) {
    // Only these two fields are set. No supertype injector is requested.
    object.userRecord = userRecord.get();
    object.bus = bus.get();
  }
}
