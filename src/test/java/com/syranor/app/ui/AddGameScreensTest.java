/*
 * Walks through adding a game (venue list, game list, seat picker) and checks the new row on the
 * home list. It also changes the seat of an attendance from its photos screen and shows the toast
 * given when the server refuses venues. Lists are clicked by building each row from its adapter,
 * and the waits on server data use Screens.until. The injected HTTP client is filled only in the
 * test that calls Screens.inject(this), where an interceptor fakes the refusal.
 */
package com.syranor.app.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Protocol;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;
import com.syranor.app.R;
import com.syranor.app.Screens;
import com.syranor.app.data.api.model.Attendance;
import com.syranor.app.data.api.model.Event;
import com.syranor.app.ui.activity.AttendanceListActivity;
import com.syranor.app.ui.activity.EventsActivity;
import com.syranor.app.ui.activity.GameSelectionActivity;
import com.syranor.app.ui.activity.SeatSelectionActivity;
import com.syranor.app.ui.activity.VenueSelectionActivity;
import com.syranor.app.ui.widgets.SeatPicker;

import javax.inject.Inject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J8 and J13: adding a game through venue, game and seat, and changing the seat of one. */
@RunWith(RobolectricTestRunner.class)
public class AddGameScreensTest {

    /**
     * Null unless a test calls Screens.inject(this); only the refusal test does.
     */
    @Inject OkHttpClient client;

    /**
     * Venue and game screens hold their rows in the list with the platform id android.R.id.list.
     */
    private static ListView list(android.app.Activity activity) {
        return (ListView) activity.findViewById(android.R.id.list);
    }

    /**
     * The row view is built from the adapter, and the click uses the position as both position and
     * id.
     */
    private static void click(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /**
     * The picker is set in the order section, row, seat. The tests pick (1, 2, 3) and expect
     * Section 101, Row B, Seat 3, and pick (2, 1, 1) and expect 102, A, 1.
     */
    private static void pickSeat(SeatSelectionActivity seats, int section, int row, int seat) {
        SeatPicker picker = (SeatPicker) seats.findViewById(R.id.seat_picker);
        picker.setSelectedSection(section);
        picker.setSelectedRow(row);
        picker.setSelectedSeat(seat);
    }

    private static SeatSelectionActivity chooseSeat(SeatSelectionActivity seats, int section, int row, int seat) {
        pickSeat(seats, section, row, seat);
        seats.findViewById(R.id.seat_selection_save).performClick();
        return seats;
    }

    /**
     * A new account's home shows the add-game container once loading is done, so the test waits
     * for it before clicking.
     */
    @Test public void aGameAddedThroughVenueGameAndSeatIsListedAtHome() {
        Screens.signUp("secret");
        AttendanceListActivity empty = Screens.next(AttendanceListActivity.class);
        Screens.until(() -> empty.findViewById(R.id.add_game_container).getVisibility() == View.VISIBLE);
        empty.findViewById(R.id.add_game_button).performClick();

        VenueSelectionActivity venues = Screens.next(VenueSelectionActivity.class);
        // Each list waits for its adapter to hold two rows from the server. The first venue and
        // the second game are then picked.
        Screens.until(() -> list(venues).getAdapter() != null && list(venues).getAdapter().getCount() == 2);
        click(list(venues), 0);
        GameSelectionActivity games = Screens.next(GameSelectionActivity.class);
        Screens.until(() -> list(games).getAdapter() != null && list(games).getAdapter().getCount() == 2);
        click(list(games), 1);
        SeatSelectionActivity seats = Screens.next(SeatSelectionActivity.class);
        assertEquals("Summit Bears vs Harbor Hawks", ((TextView) seats.findViewById(R.id.seat_selection_game)).getText().toString());
        pickSeat(seats, 1, 2, 3);
        // Turning the device makes the screen again; the seat picked stays picked.
        SeatSelectionActivity turned = Screens.recreate(seats);
        turned.findViewById(R.id.seat_selection_save).performClick();

        Screens.awaitScreen(AttendanceListActivity.class);
        AttendanceListActivity home = Screens.next(AttendanceListActivity.class);
        RecyclerView rows = (RecyclerView) home.findViewById(R.id.attendance_list);
        // Waiting for both the adapter count and the laid-out child count ensures that
        // getChildAt(0) exists.
        Screens.until(() -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1);
        assertEquals("Section 101 · Row B · Seat 3",
                ((TextView) rows.getChildAt(0).findViewById(R.id.attendance_seat)).getText().toString());
    }

    @Test public void changingTheSeatFromThePhotosReloadsThemForIt() {
        EventsActivity photos = PhotosScreensTest.openLoadedPhotos();
        // Change seat starts seat selection for a result. Picking waits until the picker's venue
        // is loaded, and the result goes back to the photos screen only once seat selection is
        // finishing.
        shadowOf(photos).clickMenuItem(R.id.menu_item_change_seat);
        ShadowActivity.IntentForResult request = shadowOf(photos).getNextStartedActivityForResult();
        SeatSelectionActivity seats = (SeatSelectionActivity) Screens.open(request.intent);
        SeatPicker picker = (SeatPicker) seats.findViewById(R.id.seat_picker);
        Screens.until(() -> picker.getVenue() != null);
        chooseSeat(seats, 2, 1, 1);
        Screens.until(seats::isFinishing);

        shadowOf(photos).receiveResult(request.intent, shadowOf(seats).getResultCode(), shadowOf(seats).getResultIntent());
        // The photos must reload for the changed attendance, four of them, tied to its id.
        Screens.until(() -> PhotosScreensTest.pager(photos).getCount() == 4);
        Event photo = PhotosScreensTest.pager(photos).getEvents().get(0);
        Attendance changed = (Attendance) shadowOf(seats).getResultIntent().getSerializableExtra(SeatSelectionActivity.ATTENDANCE_KEY);
        assertEquals(changed.id, photo.getAttendanceId());
        assertEquals("102", changed.section);
        assertEquals("A", changed.row);
        assertEquals("1", changed.seat);
        // The server keeps the new seat.
        Screens.launch();
        RecyclerView rows = (RecyclerView) Screens.next(AttendanceListActivity.class).findViewById(R.id.attendance_list);
        Screens.until(() -> rows.getChildCount() == 1);
        assertEquals("Section 102 · Row A · Seat 1",
                ((TextView) rows.getChildAt(0).findViewById(R.id.attendance_seat)).getText().toString());
    }

    @Test public void theVenueListSaysSoWhenTheServerRefuses() throws Exception {
        Screens.signUp("secret");
        AttendanceListActivity home = Screens.next(AttendanceListActivity.class);
        // The server refuses the venues as an overloaded server would.
        Screens.inject(this);
        // The interceptor answers 503 with an empty JSON object for the /venues path only. Every
        // other request goes on to the server.
        client.interceptors().add(chain -> chain.request().url().getPath().equals("/venues")
                ? new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(503)
                        .body(ResponseBody.create(MediaType.parse("application/json"), "{}")).build()
                : chain.proceed(chain.request()));
        // Venue selection is started directly from home, after the interceptor is in place.
        home.startActivity(new Intent(home, VenueSelectionActivity.class));
        Screens.next(VenueSelectionActivity.class);
        Screens.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.venues_failed_message), ShadowToast.getTextOfLatestToast());
    }
}
