/*
 * Lists venues and opens GameSelectionActivity for the one tapped. onCreate injects venueRecord
 * through the application, and onViewCreated asks it to load the list. The outcome comes back as
 * bus events: a loaded event installs a new VenueAdapter, and a failed one shows a snackbar alert.
 */
package com.syranor.app.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.syranor.app.SyranorApp;
import com.syranor.app.R;
import com.syranor.app.adapter.VenueAdapter;
import com.syranor.app.data.api.model.Venue;
import com.syranor.app.data.api.record.VenueRecord;
import com.syranor.app.event.VenuesLoadFailedEvent;
import com.syranor.app.event.VenuesLoadedEvent;
import com.syranor.app.ui.activity.GameSelectionActivity;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

public class VenueSelectionListFragment extends BaseListFragment {

    private static final String SCREEN_NAME = "Venue Selection Fragment";
    private VenueAdapter venueAdapter;
    @Inject
    VenueRecord venueRecord;

    public static VenueSelectionListFragment newInstance() {
        return new VenueSelectionListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getApplication is cast to SyranorApp, so the app's Application class must be SyranorApp.
        SyranorApp app = (SyranorApp) getActivity().getApplication();
        app.inject(this);
    }

    @Override
    protected String getScreenName() {
        return SCREEN_NAME;
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        // Assumes every adapter item is a Venue; the tapped venue travels to the next screen as an
        // intent extra under VENUE_KEY.
        Venue venue = (Venue) getListAdapter().getItem(position);

        Activity activity = getActivity();
        Intent intent = new Intent(activity, GameSelectionActivity.class);
        intent.putExtra(GameSelectionActivity.VENUE_KEY, venue);
        activity.startActivity(intent);
    }

    @Subscribe
    public void onVenuesLoaded(VenuesLoadedEvent event) {
        // Each load replaces the adapter outright rather than adding to the old list.
        venueAdapter = new VenueAdapter(getActivity(), event.getVenues());
        setListAdapter(venueAdapter);
    }

    @Subscribe
    public void onVenuesLoadFailed(VenuesLoadFailedEvent event) {
        snackbarManager.showSnackbarAlert(R.string.venues_failed_message);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Loading starts only once the view exists; venueRecord was injected earlier, in onCreate.
        loadVenues();
    }

    private void loadVenues() {
        venueRecord.loadList();
    }

}
