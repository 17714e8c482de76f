/*
 * A list of games for one venue. newInstance stores the venue as a serializable argument, onCreate
 * reads it back, and onViewCreated asks gameRecord to load games for that venue. Results arrive on
 * the bus: GamesLoadedEvent sets a new adapter, and GamesLoadFailedEvent shows a snackbar. Tapping
 * a row opens SeatSelectionActivity with the venue and the tapped game.
 */
package com.syranor.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.syranor.app.R;
import com.syranor.app.adapter.GameAdapter;
import com.syranor.app.data.api.model.Game;
import com.syranor.app.data.api.model.Venue;
import com.syranor.app.data.api.record.GameRecord;
import com.syranor.app.event.GamesLoadFailedEvent;
import com.syranor.app.event.GamesLoadedEvent;
import com.syranor.app.ui.activity.SeatSelectionActivity;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class GameSelectionListFragment extends BaseListFragment {

    private static final String VENUE_KEY = "venue";
    private static final String SCREEN_NAME = "Game Selection Fragment";

    @Inject
    GameRecord gameRecord;
    @Inject
    Picasso picasso;

    private GameAdapter gameAdapter;
    protected Venue venue;

    public static GameSelectionListFragment newInstance(Venue venue) {
        GameSelectionListFragment gameSelectionListFragment = new GameSelectionListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(VENUE_KEY, venue);
        gameSelectionListFragment.setArguments(bundle);
        return gameSelectionListFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs in onCreate, before onViewCreated, so venue is already set when loadGames
        // runs.
        setAttributesFromArguments();
    }

    @Override
    protected String getScreenName() {
        return SCREEN_NAME;
    }

    @Subscribe
    public void onGamesLoaded(GamesLoadedEvent event) {
        // Each event builds a new adapter from the event's games, replacing the previous list
        // rather than adding to it.
        gameAdapter = new GameAdapter(LayoutInflater.from(getActivity()), getActivity(), event.getGames(), picasso);
        setListAdapter(gameAdapter);
    }

    @Subscribe
    public void onGamesLoadFailed(GamesLoadFailedEvent event) {
        snackbarManager.showSnackbarAlert(R.string.games_failed_message);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Games load whenever the view is created, so a rebuilt view, for example after returning
        // from the back stack, loads them again.
        loadGames();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(SeatSelectionActivity.VENUE_KEY, venue);
        // The cast relies on GameAdapter returning Game items, and position indexes that adapter
        // directly.
        bundle.putSerializable(SeatSelectionActivity.GAME_KEY, (Game) getListAdapter().getItem(position));

        Intent intent = new Intent(getActivity(), SeatSelectionActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void loadGames() {
        gameRecord.loadFromVenue(venue);
    }

    private void setAttributesFromArguments() {
        // Without arguments, for example when built by the plain constructor, venue stays null and
        // is passed as null to loadFromVenue.
        if(getArguments() != null) {
            venue = (Venue) getArguments().getSerializable(VENUE_KEY);
        }
    }
}
