/*
 * Lets Dagger create or fill VenueSelectionListFragment. attach looks up VenueRecord and
 * BaseListFragment's members binding, and getDependencies lists both as member dependencies.
 * injectMembers sets venueRecord before delegating to the base class.
 */
package com.syranor.app.ui.fragment;

import com.syranor.app.data.api.record.VenueRecord;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class VenueSelectionListFragment$$InjectAdapter extends Binding<VenueSelectionListFragment> implements Provider<VenueSelectionListFragment>, MembersInjector<VenueSelectionListFragment> {
  private Binding<VenueRecord> venueRecord;
  private Binding<BaseListFragment> supertype;

  public VenueSelectionListFragment$$InjectAdapter() {
    // Not a singleton, so each get builds a new fragment through the no-argument constructor.
    super("com.syranor.app.ui.fragment.VenueSelectionListFragment", "members/com.syranor.app.ui.fragment.VenueSelectionListFragment", false, VenueSelectionListFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    venueRecord = (Binding<VenueRecord>) linker.requestBinding("com.syranor.app.data.api.record.VenueRecord", VenueSelectionListFragment.class, getClass().getClassLoader());
    // The members key asks only for BaseListFragment's field injection.
    supertype = (Binding<BaseListFragment>) linker.requestBinding("members/com.syranor.app.ui.fragment.BaseListFragment", VenueSelectionListFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(venueRecord);
    injectMembersBindings.add(supertype);
  }

  @Override
  public VenueSelectionListFragment get() {
    VenueSelectionListFragment result = new VenueSelectionListFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(VenueSelectionListFragment object) {
    // attach must run before this call or the binding fields are still null; the base-class
    // members are injected after venueRecord.
    object.venueRecord = venueRecord.get();
    supertype.injectMembers(object);
  }

}
