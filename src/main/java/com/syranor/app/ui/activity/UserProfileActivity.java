/*
 * Shows the user profile in a fragment and lets Back leave the fragment's edit mode before it
 * closes the screen.
 */
package com.syranor.app.ui.activity;

import android.os.Bundle;

import com.syranor.app.R;
import com.syranor.app.ui.fragment.UserProfileFragment;

public class UserProfileActivity extends LoggedInActivity {

    private UserProfileFragment fragment;

    @Override
    protected String getLocalyticsScreenName() {
        return "Profile";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState == null) {
            fragment = UserProfileFragment.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frame_container, fragment, "User Profile Fragment")
                    .commit();
        } else {
            // After recreation the fragment manager restores the fragment, so it is found by the
            // same tag used when adding it instead of being added again.
            fragment = (UserProfileFragment) getSupportFragmentManager().findFragmentByTag("User Profile Fragment");
        }
    }

    @Override
    public void onBackPressed() {
        // Back first cancels edit mode; only a press outside edit mode finishes the activity.
        if (fragment.isInEditMode()) {
            fragment.cancelEditMode();
        } else {
            super.onBackPressed();
        }
    }
}
