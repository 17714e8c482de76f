/*
 * Has two modes, chosen by the factory used: a venue and game create an attendance, and an
 * existing attendance is edited. In edit mode the venue is loaded again by id, and the
 * VenueLoadedEvent that follows fills the picker along with the attendance. In create mode the
 * given venue goes straight into the picker. Saving disables the button and sends a create or
 * update to AttendanceRecord, and a save failure event enables it again with an alert.
 */
package com.syranor.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.syranor.app.R;
import com.syranor.app.data.api.model.Attendance;
import com.syranor.app.data.api.model.Game;
import com.syranor.app.data.api.model.Venue;
import com.syranor.app.data.api.record.AttendanceRecord;
import com.syranor.app.data.api.record.VenueRecord;
import com.syranor.app.event.AttendanceSaveFailureEvent;
import com.syranor.app.event.VenueLoadedEvent;
import com.syranor.app.ui.widgets.SeatPicker;

import javax.inject.Inject;

/**
 * Section, row and seat at a venue: saving creates the attendance of the game, or updates the seat
 * of the attendance given. The screen goes on from AttendanceSavedEvent.
 */
public class SeatSelectionFragment extends BaseFragment {

    private static final String ATTENDANCE_KEY = "attendance";
    private static final String VENUE_KEY = "venue";
    private static final String GAME_KEY = "game";

    @Inject AttendanceRecord attendanceRecord;
    @Inject VenueRecord venueRecord;

    private SeatPicker seatPicker;
    private Button saveButton;
    private Attendance attendance;
    private Venue venue;
    private Game game;

    /**
     * Create mode: no attendance key is set, so onCreateView reads attendance as null.
     */
    public static SeatSelectionFragment newInstance(Venue venue, Game game) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(VENUE_KEY, venue);
        arguments.putSerializable(GAME_KEY, game);
        return withArguments(arguments);
    }

    /**
     * Edit mode: no venue or game key is set; the title's game and the venue id are taken from the
     * attendance.
     */
    public static SeatSelectionFragment newInstance(Attendance attendance) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(ATTENDANCE_KEY, attendance);
        return withArguments(arguments);
    }

    private static SeatSelectionFragment withArguments(Bundle arguments) {
        SeatSelectionFragment fragment = new SeatSelectionFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override protected String getScreenName() {
        return "Seat Selection Fragment";
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_seat_selection, container, false);
        seatPicker = (SeatPicker) view.findViewById(R.id.seat_picker);
        saveButton = (Button) view.findViewById(R.id.seat_selection_save);
        // Keys absent from the arguments read as null. A null attendance is what selects create
        // mode for the title, the venue loading and save.
        attendance = (Attendance) getArguments().getSerializable(ATTENDANCE_KEY);
        venue = (Venue) getArguments().getSerializable(VENUE_KEY);
        game = (Game) getArguments().getSerializable(GAME_KEY);
        TextView title = (TextView) view.findViewById(R.id.seat_selection_game);
        // In edit mode the attendance's game is used; in create mode the game argument is used.
        title.setText((attendance != null ? attendance.game : game).getVsTitleWithTeams(getResources()));

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                save();
            }
        });
        if (attendance != null) {
            // The picker has no venue until onVenueLoaded receives the loaded one.
            venueRecord.load(attendance.game.venue.id);
        } else {
            seatPicker.setVenue(venue);
        }
        return view;
    }

    @Subscribe public void onVenueLoaded(VenueLoadedEvent event) {
        // Passes the attendance along with the loaded venue, so the picker gets the seat being
        // edited.
        seatPicker.setVenueWithExistingAttendance(event.getVenue(), attendance);
    }

    private void save() {
        // Without a full selection the tap does nothing, and the button stays enabled.
        if (!seatPicker.seatSelected()) {
            return;
        }
        // Disabled before the request so repeated taps cannot send duplicate saves. In this
        // fragment only onSaveFailed enables it again.
        saveButton.setEnabled(false);
        String section = seatPicker.getSelectedSection().getValue();
        String row = seatPicker.getSelectedRow().getValue();
        // The seat is made text with toString, while section and row come from getValue.
        String seat = seatPicker.getSelectedSeat().toString();
        if (attendance != null) {
            // Edit mode changes the argument attendance in place and sends it whole. Create mode
            // sends only the game id and the three values.
            attendance.section = section;
            attendance.row = row;
            attendance.seat = seat;
            attendanceRecord.update(attendance);
        } else {
            attendanceRecord.create(game.id, section, row, seat);
        }
    }

    @Subscribe public void onSaveFailed(AttendanceSaveFailureEvent event) {
        // Enabling the button again lets the user retry with the same selection.
        saveButton.setEnabled(true);
        snackbarManager.showSnackbarAlert(R.string.seat_save_failed_message);
    }
}
