/*
 * Sign-up screen that shows an up arrow acting as back and adds the sign-up fragment only on first
 * creation.
 */
package com.syranor.app.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;

import com.syranor.app.R;
import com.syranor.app.ui.fragment.SignUpFragment;

public class SignUpActivity extends LoggedOutActivity {

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The action bar already exists here, because the superclass onCreate has called setToolbar;
    // the fragment is added only when there is no saved state to restore.
    setupActionBar();
    if (savedInstanceState == null)
      getSupportFragmentManager().beginTransaction()
          .add(R.id.frame_container, SignUpFragment.newInstance())
          .commit();
  }

  @Override protected String getLocalyticsScreenName() {
    return "Sign Up";
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
    case android.R.id.home:
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  private void setupActionBar() {
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeButtonEnabled(true);
  }
}
