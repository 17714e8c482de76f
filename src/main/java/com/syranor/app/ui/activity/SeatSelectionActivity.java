/*
 * Seat selection for either a new attendance, built from the venue and game extras, or an existing
 * attendance passed in for update. When a saved attendance is posted on the bus, update mode
 * returns it to the caller with RESULT_OK and finishes. Create mode instead opens the attendance
 * list for the saved attendance's game.
 */
package com.syranor.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.syranor.app.R;
import com.syranor.app.data.api.model.Attendance;
import com.syranor.app.data.api.model.Game;
import com.syranor.app.data.api.model.Venue;
import com.syranor.app.event.AttendanceSavedEvent;
import com.syranor.app.ui.fragment.SeatSelectionFragment;
import com.squareup.otto.Subscribe;

public class SeatSelectionActivity extends LoggedInActivity {

  public static final String ATTENDANCE_KEY = "attendance";
  public static final String VENUE_KEY = "venue";
  public static final String GAME_KEY = "game";

  protected Attendance attendance;
  protected Venue venue;
  protected Game game;

  @Override protected String getLocalyticsScreenName() {
    return "Select Section";
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setAttributesFromExtras();
    if (savedInstanceState == null)
      getSupportFragmentManager().beginTransaction()
        .add(R.id.frame_container, createFragment())
        .commit();
  }

  /**
   * The mode depends only on whether the attendance extra was present, as decided by isUpdating.
   */
  private SeatSelectionFragment createFragment() {
    return isUpdating() ?
      SeatSelectionFragment.newInstance(attendance) :
      SeatSelectionFragment.newInstance(venue, game);
  }

  private void setAttributesFromExtras() {
    attendance = (Attendance) getIntent().getSerializableExtra(ATTENDANCE_KEY);
    game = (Game) getIntent().getSerializableExtra(GAME_KEY);
    venue = (Venue) getIntent().getSerializableExtra(VENUE_KEY);
  }

  @Subscribe public void onAttendanceSave(AttendanceSavedEvent attendanceSavedEvent) {
    if (isUpdating()) {
      // The saved attendance replaces the field, so createReturnIntent sends back the saved
      // version under the same ATTENDANCE_KEY the caller used.
      attendance = attendanceSavedEvent.getAttendance();
      setResult(RESULT_OK, createReturnIntent());
      finish();
    } else {
      Intent intent = new Intent(this, AttendanceListActivity.class);
      // If an AttendanceListActivity is already in the task, CLEAR_TOP closes everything above it,
      // this screen included, rather than stacking a second list.
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      intent.putExtra(AttendanceListActivity.GAME_KEY, attendanceSavedEvent.getAttendance().game);
      startActivity(intent);
    }
  }

  private Intent createReturnIntent() {
    Intent data = new Intent();
    data.putExtra(ATTENDANCE_KEY, attendance);
    return data;
  }

  private boolean isUpdating() {
    return attendance != null;
  }
}
