/*
 * Fills the bus, snackbarManager and newRelicManager fields of an existing BaseFragment. attach
 * resolves the three bindings, getDependencies reports them, and injectMembers assigns their
 * values. Subclass adapters reach it through their supertype binding once their own fields are
 * set.
 */
package com.syranor.app.ui.fragment;

import com.syranor.app.ui.NewRelicManager;
import com.syranor.app.ui.SnackbarManager;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class BaseFragment$$InjectAdapter extends Binding<BaseFragment>
        implements MembersInjector<BaseFragment> {

    private Binding<SnackbarManager> snackbarManager;
    private Binding<NewRelicManager> newRelicManager;
    private Binding<Bus> bus ;

    public BaseFragment$$InjectAdapter() {
        // A null provide key means the graph cannot construct a BaseFragment through this binding
        // and can only inject one that already exists.
        super(null, "members/com.syranor.app.ui.fragment.BaseFragment", false, BaseFragment.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    public void attach(Linker linker) {
        bus = (Binding<Bus>)linker.requestBinding("com.squareup.otto.Bus", BaseFragment.class, getClass().getClassLoader());
        snackbarManager = (Binding<SnackbarManager>)linker.requestBinding("com.syranor.app.ui.SnackbarManager", BaseFragment.class, getClass().getClassLoader());
        newRelicManager = (Binding<NewRelicManager>)linker.requestBinding("com.syranor.app.ui.NewRelicManager", BaseFragment.class, getClass().getClassLoader());
    }

    /**
     * Used internally to gather dependencies for the given {@link Binding}.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(bus);
        injectMembersBindings.add(snackbarManager);
        injectMembersBindings.add(newRelicManager);
    }

    /**
     * Injects any member fields on the given instance.
     */
    @Override
    public void injectMembers(BaseFragment object) {
        object.bus = bus.get();
        object.snackbarManager = snackbarManager.get();
        // There is no supertype binding here, so injection stops at this class's three fields.
        object.newRelicManager = newRelicManager.get();
    }
}
