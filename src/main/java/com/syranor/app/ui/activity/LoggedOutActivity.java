/*
 * Base for signed-out screens: it inflates the drawerless layout and uses its toolbar as the
 * action bar. hideTopBars removes that toolbar and, from Lollipop on, lets content extend behind
 * the status bar.
 */
package com.syranor.app.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.syranor.app.R;
import com.syranor.util.VersionUtils;

public abstract class LoggedOutActivity extends BaseActivity {

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getLayoutInflater().inflate(R.layout.activity_no_drawer, container);
    setToolbar(R.id.toolbar);
  }

  public void hideTopBars() {
    findViewById(R.id.toolbar).setVisibility(View.GONE);
    if (!VersionUtils.isPreLollipop()) {
      getWindow().getDecorView().setSystemUiVisibility(
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
          | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
  }
}
