/*
 * Venue selection screen: it names itself "Select Venue" in the analytics and hosts the venue list
 * fragment in the frame container.
 */
package com.syranor.app.ui.activity;

import android.os.Bundle;

import com.syranor.app.R;
import com.syranor.app.ui.fragment.VenueSelectionListFragment;

public class VenueSelectionActivity extends LoggedInActivity {

    @Override protected String getLocalyticsScreenName() {
        return "Select Venue";
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation. After a recreation the restored fragment is reused, so no second
        // copy is added over it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frame_container, VenueSelectionListFragment.newInstance())
                    .commit();
        }
    }
}
