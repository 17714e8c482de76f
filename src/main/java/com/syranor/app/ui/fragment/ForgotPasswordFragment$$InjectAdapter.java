package com.syranor.app.ui.fragment;

import com.syranor.app.data.api.PasswordService;
import com.syranor.app.data.api.record.UserRecord;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing an inject constructor for {@code public class ForgotPasswordFragment extends BaseFragment}.
 */
public final class ForgotPasswordFragment$$InjectAdapter extends Binding<ForgotPasswordFragment> implements Provider<ForgotPasswordFragment>, MembersInjector<ForgotPasswordFragment> {
  private Binding<PasswordService> passwordService;
  private Binding<Bus> bus;
  private Binding<UserRecord> userRecord;
  /**
   * Fills the fields BaseFragment declares itself. The three bindings above cover only this
   * class's own fields.
   */
  private Binding<BaseFragment> supertype;

  public ForgotPasswordFragment$$InjectAdapter() {
    // Both keys are set, so this binding can construct the fragment as well as inject an instance
    // that already exists.
    super("com.syranor.app.ui.fragment.ForgotPasswordFragment", "members/com.syranor.app.ui.fragment.ForgotPasswordFragment", false, ForgotPasswordFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // Keys are fully qualified type names and must match what the graph binds.
    passwordService = (Binding<PasswordService>) linker.requestBinding("com.syranor.app.data.api.PasswordService", ForgotPasswordFragment.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", ForgotPasswordFragment.class, getClass().getClassLoader());
    userRecord = (Binding<UserRecord>) linker.requestBinding("com.syranor.app.data.api.record.UserRecord", ForgotPasswordFragment.class, getClass().getClassLoader());
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.syranor.app.ui.fragment.BaseFragment", ForgotPasswordFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Returns the binding's dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(passwordService);
    injectMembersBindings.add(bus);
    injectMembersBindings.add(userRecord);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a fully-initialized instance of {@code public class ForgotPasswordFragment extends BaseFragment}, with its dependencies injected.
   */
  @SuppressWarnings("synthetic-access")
  @Override
  public ForgotPasswordFragment get() {
    // Plain constructor, then injection. A fragment the system recreates by reflection skips get
    // and needs injectMembers called on it directly.
    ForgotPasswordFragment result = new ForgotPasswordFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any members of {@code object} that this binding injects,
   * including all fields and methods, and other members injectors.
   */
  @Override
  public void injectMembers(ForgotPasswordFragment object) {
    object.passwordService = passwordService.get();
    object.bus = bus.get();
    object.userRecord = userRecord.get();
    // This class's fields are assigned first, then those of BaseFragment.
    supertype.injectMembers(object);
  }
}
