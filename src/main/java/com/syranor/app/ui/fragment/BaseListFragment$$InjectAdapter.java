/*
 * Fills the bus, snackbarManager and newRelicManager fields of an existing BaseListFragment.
 * attach resolves the three bindings, getDependencies reports them as members-injection
 * dependencies, and injectMembers assigns the values. It works the same way as the BaseFragment
 * injector, with a separate binding of its own.
 */
package com.syranor.app.ui.fragment;

import com.syranor.app.ui.NewRelicManager;
import com.syranor.app.ui.SnackbarManager;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class BaseListFragment$$InjectAdapter extends Binding<BaseListFragment>
        implements MembersInjector<BaseListFragment> {

    private Binding<SnackbarManager> snackbarManager;
    private Binding<NewRelicManager> newRelicManager;
    private Binding<Bus> bus ;

    public BaseListFragment$$InjectAdapter() {
        // A null provide key means this binding can only inject a BaseListFragment that already
        // exists; it cannot create one.
        super(null, "members/com.syranor.app.ui.fragment.BaseListFragment", false, BaseListFragment.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    public void attach(Linker linker) {
        bus = (Binding<Bus>)linker.requestBinding("com.squareup.otto.Bus", BaseListFragment.class, getClass().getClassLoader());
        snackbarManager = (Binding<SnackbarManager>)linker.requestBinding("com.syranor.app.ui.SnackbarManager", BaseListFragment.class, getClass().getClassLoader());
        newRelicManager = (Binding<NewRelicManager>)linker.requestBinding("com.syranor.app.ui.NewRelicManager", BaseListFragment.class, getClass().getClassLoader());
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
    public void injectMembers(BaseListFragment object) {
        object.bus = bus.get();
        object.snackbarManager = snackbarManager.get();
        // Nothing is forwarded to a superclass injector, so only these three fields are filled.
        object.newRelicManager = newRelicManager.get();
    }
}
