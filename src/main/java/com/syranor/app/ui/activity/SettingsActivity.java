/*
 * Settings screen: it names itself "Settings" in the analytics and hosts a SettingsFragment in the
 * frame container.
 */
package com.syranor.app.ui.activity;

import android.os.Bundle;

import com.syranor.app.R;
import com.syranor.app.ui.fragment.SettingsFragment;

public class SettingsActivity extends LoggedInActivity {

    @Override protected String getLocalyticsScreenName() {
        return "Settings";
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation. After a recreation the fragment manager restores the fragment,
        // and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frame_container, new SettingsFragment())
                    .commit();
        }
    }
}
