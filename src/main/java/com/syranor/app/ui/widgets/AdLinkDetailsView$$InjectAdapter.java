/*
 * Dagger members-injection adapter that fills the LocalyticsManager field of AdLinkDetailsView.
 * The linker calls attach to resolve the manager's binding by its key. getDependencies reports
 * that binding as a members dependency. injectMembers then copies the resolved instance into the
 * view's field, so attach must have run before any injection.
 */
package com.syranor.app.ui.widgets;

import com.syranor.app.ui.LocalyticsManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class AdLinkDetailsView$$InjectAdapter extends Binding<AdLinkDetailsView>
    implements  MembersInjector<AdLinkDetailsView> {

    private Binding<LocalyticsManager> localyticsManager;

    public AdLinkDetailsView$$InjectAdapter() {
        // A null provide key and a false singleton flag make this a members-only binding, keyed by
        // the view class.
        super(null, "members/com.syranor.app.ui.widgets.AdLinkDetailsView", false, AdLinkDetailsView.class);
    }

    @Override public void attach(Linker linker) {
        this.localyticsManager = (Binding<LocalyticsManager>) linker.requestBinding(
                "com.syranor.app.ui.LocalyticsManager", AdLinkDetailsView.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings,
            Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(localyticsManager);
    }

    /**
     * {@inheritDoc}
     *
     * This method performs the actual injection of fields and methods for
     * instances of AdLinkDetailsView.
     */
    @Override
    public void injectMembers(AdLinkDetailsView object) {
        // Each call fetches the instance from the resolved binding, and the binding decides
        // whether that instance is shared.
        object.localyticsManager = localyticsManager.get();
    }
}
