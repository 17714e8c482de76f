/*
 * Login screen that adds the login fragment on first creation and, when launched with a TOAST_KEY
 * extra, shows that message in a snackbar.
 */
package com.syranor.app.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;

import com.syranor.app.R;
import com.syranor.app.ui.fragment.LoginFragment;

public class LoginActivity extends LoggedOutActivity {

  /**
   * The value under this key is read as an int and handed unchanged to showSnackbarMessage.
   */
  public static final String TOAST_KEY = "toast";

  @Override protected String getLocalyticsScreenName() {
    return "Login";
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction()
          .add(R.id.frame_container, LoginFragment.newInstance())
          .commit();
    }
    setupActionBar();
  }

  /**
   * Checked on every resume, so the message is shown again each time the activity returns to the
   * foreground with the same intent.
   */
  @Override public void onResume() {
    super.onResume();
    showSnackbarFromIntent();
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
    case android.R.id.home:
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  private void showSnackbarFromIntent() {
    // containsKey guards getInt, which would otherwise return 0 for a missing key and still show a
    // snackbar.
    if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(TOAST_KEY)) {
      int toast = getIntent().getExtras().getInt(TOAST_KEY);
      snackbarManager.showSnackbarMessage(toast);
    }
  }

  private void setupActionBar() {
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeButtonEnabled(true);
  }
}
