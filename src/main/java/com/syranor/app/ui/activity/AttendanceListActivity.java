/*
 * Hosts the attendance list fragment for the game passed in the launching intent, inside the
 * drawer layout, and lets that fragment handle back presses before default navigation runs.
 */
package com.syranor.app.ui.activity;

import android.os.Bundle;

import com.syranor.app.R;
import com.syranor.app.data.api.model.Game;
import com.syranor.app.ui.fragment.AttendanceListFragment;

public class AttendanceListActivity extends DrawerActivity {

  private static final String FRAGMENT_TAG = "ATTENDANCE_LIST_FRAGMENT";

  public static final String GAME_KEY = "game";
  public static final int REQUEST_CHANGE_SEAT = 0;

  protected Game game;
  private AttendanceListFragment fragment;

  @Override protected String getLocalyticsScreenName() {
    return "Games";
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setAttributesFromExtras();
    // On a fresh start the fragment is built from the game and added under FRAGMENT_TAG. After
    // recreation the fragment manager has already restored it, so it is looked up by the same tag
    // rather than added a second time.
    if (savedInstanceState == null) {
      fragment = AttendanceListFragment.newInstance(game);
      getSupportFragmentManager().beginTransaction()
          .add(R.id.frame_container, fragment, FRAGMENT_TAG)
          .commit();
    } else {
      fragment = (AttendanceListFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
    }
  }

  private void setAttributesFromExtras() {
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      game = (Game) extras.getSerializable(GAME_KEY);
    }
  }

  @Override public void onBackPressed() {
    // The fragment returns true when it consumed the press itself; only otherwise does the
    // activity handle it.
    if (!fragment.onBackPressed())
      super.onBackPressed();
  }
}
