/*
 * Base for signed-in screens. It inflates a layout without a drawer into the inherited container,
 * installs its toolbar as the action bar with an up arrow that acts as back, and lets subclasses
 * temporarily replace the toolbar with an overlay view.
 */
package com.syranor.app.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.syranor.app.R;
import com.syranor.app.data.api.model.User;

import javax.inject.Inject;

public class LoggedInActivity extends BaseActivity {

  @Inject User user;

  protected Menu menu;

  @Override protected String getLocalyticsScreenName() {
    return null;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    inflateLayout();
    setupToolBar();
  }

  /**
   * Subclasses may override this, but whatever they inflate must still contain the toolbar and
   * toolbar_overlay views that setupToolBar looks up right after.
   */
  protected void inflateLayout() {
    getLayoutInflater().inflate(R.layout.activity_no_drawer, container);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
    case android.R.id.home:
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  private Toolbar toolbar;
  private ViewGroup toolbarOverlayContainer;

  private void setupToolBar() {
    toolbar = (Toolbar) findViewById(R.id.toolbar);
    toolbarOverlayContainer = (ViewGroup) findViewById(R.id.toolbar_overlay);
    setToolbar(R.id.toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeButtonEnabled(true);
  }

  public Toolbar getToolbar() {
    return toolbar;
  }

  /**
   * Views are added, not swapped, so removeToolbarOverlay should run before another overlay is
   * set. The toolbar is made INVISIBLE rather than GONE, so it keeps its layout space.
   */
  public void setToolbarOverlay(View view) {
    toolbar.setVisibility(View.INVISIBLE);
    toolbarOverlayContainer.setVisibility(View.VISIBLE);
    toolbarOverlayContainer.addView(view);
  }

  /**
   * Clears every overlay child at once and collapses the container with GONE.
   */
  public void removeToolbarOverlay() {
    toolbar.setVisibility(View.VISIBLE);
    toolbarOverlayContainer.setVisibility(View.GONE);
    toolbarOverlayContainer.removeAllViews();
  }
}
