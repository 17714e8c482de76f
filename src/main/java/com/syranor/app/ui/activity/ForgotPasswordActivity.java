/*
 * Signed-out screen that adds the forgot-password fragment on first creation and shows an up arrow
 * that acts as back.
 */
package com.syranor.app.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;

import com.syranor.app.R;
import com.syranor.app.ui.fragment.ForgotPasswordFragment;

public class ForgotPasswordActivity extends LoggedOutActivity {

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Skipped after recreation because the fragment manager restores the fragment; adding it again
    // would stack a duplicate.
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction()
        .add(R.id.frame_container, ForgotPasswordFragment.newInstance())
        .commit();
    }

    setupActionBar();
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
    // Up goes through onBackPressed, so it returns to the previous screen instead of navigating to
    // a declared parent.
    case android.R.id.home:
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override protected String getLocalyticsScreenName() {
    return "Forgot Password";
  }

  private void setupActionBar() {
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeButtonEnabled(true);
  }
}
