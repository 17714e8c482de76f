/*
 * Shows a list of attendances loaded through AttendanceRecord, with a progress bar while loading
 * and an add-game prompt when nothing is listed. onStart hides the prompt, shows the progress bar
 * and starts a load. The result arrives as a bus event, and the @Subscribe handlers either fill
 * the adapter or show the prompt. Delete events remove rows and bring the prompt back once the
 * list is empty. Scrolling and the back key post HideAttendanceMenuEvent so that an open row menu
 * closes. The handlers and onStart use the views and the adapter, so onCreateView has to have run
 * first.
 */
package com.syranor.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.syranor.app.R;
import com.syranor.app.adapter.AttendanceAdapter;
import com.syranor.app.data.api.model.Game;
import com.syranor.app.data.api.model.User;
import com.syranor.app.data.api.record.AttendanceRecord;
import com.syranor.app.event.AttendanceDestroyFailedEvent;
import com.syranor.app.event.AttendanceDestroyedEvent;
import com.syranor.app.event.AttendancesLoadFailedEvent;
import com.syranor.app.event.AttendancesLoadedEvent;
import com.syranor.app.event.FinalAttendanceRemovedEvent;
import com.syranor.app.event.HideAttendanceMenuEvent;
import com.syranor.app.ui.LocalyticsManager;
import com.syranor.app.ui.activity.VenueSelectionActivity;
import com.syranor.app.ui.widgets.EmptyRecyclerView;
import com.syranor.util.VersionUtils;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class AttendanceListFragment extends BaseFragment {
    /**
     * The game is stored under GAME_KEY, which requires it to be Serializable, and onCreate reads
     * it back through setAttributesFromArguments.
     */
    public static AttendanceListFragment newInstance(Game game) {
        AttendanceListFragment fragment = new AttendanceListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(GAME_KEY, game);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static final String GAME_KEY = "game";

    private static final String SCREEN_NAME = "Attendance Fragment";

    @InjectView(R.id.add_game_container) RelativeLayout addGameContainer;
    @InjectView(R.id.add_game_button) Button addGameButton;
    @InjectView(R.id.attendance_list_progress) ProgressBar progress;
    @InjectView(R.id.attendance_list) EmptyRecyclerView listView;
    @InjectView(R.id.attendance_empty_list) View emptyView;

    @Inject AttendanceRecord attendanceRecord;
    @Inject LocalyticsManager localyticsManager;
    @Inject User user;
    @Inject Picasso picasso;

    private AttendanceAdapter attendanceAdapter;
    protected Game game;
    protected Menu menu;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // If there are no arguments, for example when the fragment was built through the
        // injector's get, game stays null.
        setAttributesFromArguments();
    }

    @Override protected String getScreenName() {
        return SCREEN_NAME;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_attendance_list, container, false);
        // Views must be bound before setupList, because setupList uses listView and emptyView.
        ButterKnife.inject(this, v);
        setupList();
        return v;
    }

    private void setupList() {
        // The adapter receives the shared bus and is unregistered from it in onDestroy.
        attendanceAdapter = new AttendanceAdapter(getActivity().getLayoutInflater(), picasso, getActivity(), bus);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        listView.setAdapter(attendanceAdapter);
        listView.setLayoutManager(layoutManager);
        listView.setEmptyView(emptyView);

        // On post-Lollipop versions, a small bottom padding with clipToPadding off lets rows
        // scroll through the padded area instead of being cut off at its edge.
        if (VersionUtils.isPostLollipop()) {
            listView.setPadding(0, 0, 0, (int) getResources().getDimension(R.dimen.margin_x_small));
            listView.setClipToPadding(false);
        }

        // onScrolled is called on every scroll step, so a single scroll posts many hide-menu
        // events.
        listView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                bus.post(new HideAttendanceMenuEvent());
            }
        });
    }

    @OnClick(R.id.add_game_button) void onAddGameClicked() {
        localyticsManager.tagButtonClick("Attendance Empty List New");
        Intent intent = new Intent(getActivity(), VenueSelectionActivity.class);
        startActivity(intent);
    }

    @Subscribe public void onAttendanceDestroyed(AttendanceDestroyedEvent event) {
        // The row is removed at the position carried by the event, and the prompt appears once the
        // last row is gone.
        attendanceAdapter.removeItemAtPosition(event.getPosition());
        if (attendanceAdapter.getItemCount() == 0) {
            showAddGames();
        }
    }

    /**
     * Only the prompt is shown here; the adapter's rows are not changed.
     */
    @Subscribe public void onFinalAttendanceDestroyed(FinalAttendanceRemovedEvent event) {
        showAddGames();
    }

    @Subscribe public void onAttendanceDestroyFailed(AttendanceDestroyFailedEvent event) {
        snackbarManager.showSnackbarAlert(R.string.attendance_deletion_failed);
    }

    /**
     * An empty result empties the list, as a game deleted while the screen was away may still be
     * listed, and shows the prompt.
     */
    @Subscribe public void onAttendancesLoaded(AttendancesLoadedEvent event) {
        attendanceAdapter.setAttendances(event.getAttendances());
        if (event.getAttendances().isEmpty()) {
            showAddGames();
        } else {
            progress.setVisibility(View.GONE);
        }
    }

    @Subscribe public void onAttendanceLoadFailed(AttendancesLoadFailedEvent event) {
        snackbarManager.showSnackbarAlert(R.string.attendances_failed_message);
        // The adapter is null if the view was never created; rows that are already shown stay
        // visible and only the alert is added.
        if (attendanceAdapter == null || attendanceAdapter.getItemCount() == 0) {
            showAddGames();
        }
    }

    @Override public void onStart() {
        super.onStart();

        // A load starts on every start, so returning to this screen reloads the list.
        loadAttendances();
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is kept so that code outside this method can reach its items later.
        this.menu = menu;
        inflater.inflate(R.menu.games, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override public void onDestroy() {
        // The adapter exists only if onCreateView ran, so the check avoids a failure when the
        // fragment is destroyed without a view.
        if (attendanceAdapter != null) {
            attendanceAdapter.unregisterFromBus();
        }
        super.onDestroy();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_new_attendance:
                localyticsManager.tagButtonClick("Attendance New");
                newAttendance();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public Game getGame() {
        return game;
    }

    private void loadAttendances() {
        // The prompt stays hidden and the progress bar shows until a loaded or failed event
        // arrives and one of the handlers changes them.
        addGameContainer.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
        attendanceRecord.loadList(null);
    }

    private void setAttributesFromArguments() {
        if (getArguments() != null) {
            game = (Game) getArguments().getSerializable(GAME_KEY);
        }
    }

    private void showAddGames() {
        progress.setVisibility(View.GONE);
        addGameContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the same venue selection screen as onAddGameClicked, but does not tag an analytics
     * event.
     */
    public void newAttendance() {
        Intent intent = new Intent(getActivity(), VenueSelectionActivity.class);
        startActivity(intent);
    }

    public AttendanceAdapter getAttendanceAdapter() {
        return attendanceAdapter;
    }

    public RecyclerView getListView() {
        return listView;
    }

    /**
     * Returns true when the back press was used to close an open row menu, and false to let the
     * caller handle it; the adapter must already exist.
     */
    public boolean onBackPressed() {
        if (attendanceAdapter.hasActiveMenu()) {
            bus.post(new HideAttendanceMenuEvent());
            return true;
        } else {
            return false;
        }
    }
}
