/*
 * Dagger members binding that fills the seven injected fields of an existing BaseActivity. attach
 * looks up one binding per field by its type key, getDependencies reports them so the graph can
 * check them, and injectMembers copies each binding's get() result into the matching field. attach
 * must run before injectMembers, because the binding fields stay null until then.
 */
package com.syranor.app.ui.activity;

import com.syranor.app.receiver.NetworkStateReceiver;
import com.syranor.app.ui.AppContainer;
import com.syranor.app.ui.LocalyticsManager;
import com.syranor.app.ui.NewRelicManager;
import com.syranor.app.ui.SnackbarManager;
import com.localytics.android.LocalyticsSession;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding for members of {@link BaseActivity}. Dagger uses this to populate the
 * injected fields of existing instances.
 */
public final class BaseActivity$$InjectAdapter extends Binding<BaseActivity> implements MembersInjector<BaseActivity> {
  private Binding<AppContainer> appContainer;
  private Binding<SnackbarManager> snackbarManager;
  private Binding<LocalyticsSession> localyticsSession;
  private Binding<LocalyticsManager> localyticsManager;
  private Binding<NetworkStateReceiver> networkStateReceiver;
  private Binding<NewRelicManager> newRelicManager;
  private Binding<Bus> bus;

  public BaseActivity$$InjectAdapter() {
    // The null provide key means no provider is registered. This binding is reachable only under
    // the members key and never constructs a BaseActivity itself; it only fills fields of one it
    // is given.
    super(null, "members/com.syranor.app.ui.activity.BaseActivity", NOT_SINGLETON, BaseActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // Each key is the fully qualified type name of the field it will supply. BaseActivity is named
    // as the requiring class, and this adapter's class loader is used to load the target types.
    appContainer = (Binding<AppContainer>) linker.requestBinding("com.syranor.app.ui.AppContainer", BaseActivity.class, getClass().getClassLoader());
    snackbarManager = (Binding<SnackbarManager>) linker.requestBinding("com.syranor.app.ui.SnackbarManager", BaseActivity.class, getClass().getClassLoader());
    localyticsSession = (Binding<LocalyticsSession>) linker.requestBinding("com.localytics.android.LocalyticsSession", BaseActivity.class, getClass().getClassLoader());
    localyticsManager = (Binding<LocalyticsManager>) linker.requestBinding("com.syranor.app.ui.LocalyticsManager", BaseActivity.class, getClass().getClassLoader());
    networkStateReceiver = (Binding<NetworkStateReceiver>) linker.requestBinding("com.syranor.app.receiver.NetworkStateReceiver", BaseActivity.class, getClass().getClassLoader());
    newRelicManager = (Binding<NewRelicManager>) linker.requestBinding("com.syranor.app.ui.NewRelicManager", BaseActivity.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", BaseActivity.class, getClass().getClassLoader());
  }

  /**
   * Used internally to gather the dependencies of the bindings/providers in
   * the given dependency set.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All seven go into the members-injection set rather than getBindings, because they satisfy
    // fields and not constructor arguments.
    injectMembersBindings.add(appContainer);
    injectMembersBindings.add(snackbarManager);
    injectMembersBindings.add(localyticsSession);
    injectMembersBindings.add(localyticsManager);
    injectMembersBindings.add(networkStateReceiver);
    injectMembersBindings.add(newRelicManager);
    injectMembersBindings.add(bus);
  }

  /**
   * Injects any {@link Inject @Inject} annotated fields in the given instance,
   * satisfying their dependencies.
   */
  @Override public void injectMembers(BaseActivity object) {
    // Each get() is delegated to the requested binding, so whether a field receives a shared or a
    // fresh instance depends on how that binding is scoped, not on this adapter.
    object.appContainer = appContainer.get();
    object.snackbarManager = snackbarManager.get();
    object.localyticsSession = localyticsSession.get();
    object.localyticsManager = localyticsManager.get();
    object.networkStateReceiver = networkStateReceiver.get();
    object.newRelicManager = newRelicManager.get();
    object.bus = bus.get();
  }
}
