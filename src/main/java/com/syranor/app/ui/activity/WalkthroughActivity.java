/*
 * Shows the walkthrough fragment with the top bars hidden, for users who are not logged in.
 */
package com.syranor.app.ui.activity;

import android.os.Bundle;

import com.syranor.app.R;
import com.syranor.app.ui.fragment.WalkthroughFragment;

public class WalkthroughActivity extends LoggedOutActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideTopBars();

        // Added only on first creation; after recreation the fragment manager restores it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frame_container, new WalkthroughFragment())
                    .commit();
        }
    }

    @Override
    protected String getLocalyticsScreenName() {
        return "Walkthrough";
    }
}
