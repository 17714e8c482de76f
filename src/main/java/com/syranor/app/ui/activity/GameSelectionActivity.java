/*
 * Shows the game selection list for the venue passed in the launching intent, inside the logged-in
 * toolbar layout.
 */
package com.syranor.app.ui.activity;

import android.os.Bundle;

import com.syranor.app.R;
import com.syranor.app.data.api.model.Venue;
import com.syranor.app.ui.fragment.GameSelectionListFragment;

public class GameSelectionActivity extends LoggedInActivity {

  public static final String VENUE_KEY = "venue";

  protected Venue venue;

  @Override protected String getLocalyticsScreenName() {
    return "Select Game";
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setAttributesFromExtras();
    // Extras are read on every creation, but the fragment is added only on a fresh start. After
    // recreation it comes back with the arguments it was created with.
    if (savedInstanceState == null)
      getSupportFragmentManager().beginTransaction()
        .add(R.id.frame_container, GameSelectionListFragment.newInstance(venue))
        .commit();
  }

  private void setAttributesFromExtras() {
    venue = (Venue) getIntent().getSerializableExtra(VENUE_KEY);
  }
}
