/*
 * Shows the photos of one attendance in a fragment under a translucent toolbar and reacts to bus
 * events posted from it. Share mode and zoom mode are tracked in two flags. Entering share mode
 * fades the toolbar and status bar to a dark colour. Leaving it, whether by back, a save result or
 * the share activity returning, fades them back to transparent. Back first leaves share mode, then
 * zoom mode, and only then closes the activity.
 */
package com.syranor.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import com.syranor.app.R;
import com.syranor.app.data.api.model.Attendance;
import com.syranor.app.event.EnteredShareModeEvent;
import com.syranor.app.event.PhotoSavedToDiskErrorEvent;
import com.syranor.app.event.PhotoSavedToDiskEvent;
import com.syranor.app.event.SetTitleEvent;
import com.syranor.app.event.StartActivityForResultEvent;
import com.syranor.app.event.ZoomModeEnteredEvent;
import com.syranor.app.event.ZoomModeExitedEvent;
import com.syranor.app.ui.animation.BackgroundColorFadeAnimation;
import com.syranor.app.ui.animation.StatusBarColorFadeAnimation;
import com.syranor.app.ui.fragment.EventsFragment;
import com.syranor.util.ViewTreeUtil;
import com.squareup.otto.Subscribe;

import java.util.HashMap;

public class EventsActivity extends TranslucentActionBarActivity {

  public static final String ATTENDANCE_KEY = "attendance";
  /**
   * Request code for the share intent started on the fragment's behalf. Any result with this code
   * ends share mode, whatever the result code.
   */
  private static final int REQUEST_SHARE_PHOTO = 1;

  protected EventsFragment fragment;
  protected boolean isInShareMode;
  protected boolean isInZoomMode;

  private Attendance attendance;
  private Toolbar toolbar;

  @Override protected String getLocalyticsScreenName() {
    return "Photo Carousel";
  }

  /**
   * Reads the attendance from the intent itself rather than relying on the field. It then tags the
   * notification-open action against that attendance's game.
   */
  @Override protected void sendNotificationAnalytics(HashMap<String, String> params) {
    attendance = (Attendance) getIntent().getSerializableExtra(ATTENDANCE_KEY);
    localyticsManager.tagActionPerformedWithGame("Notification Open", params, attendance.game);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    attendance = (Attendance) getIntent().getSerializableExtra(ATTENDANCE_KEY);
    // Fragment setup must come before action bar setup, because the layout listener installed
    // there calls into fragment.
    setupFragment(savedInstanceState);
    setupActionBar();
  }

  private void setupFragment(Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      fragment = EventsFragment.newInstance(attendance);
      getSupportFragmentManager().beginTransaction()
          .add(R.id.frame_container, fragment, "PHOTOS FRAGMENT")
          .commit();
    } else {
      fragment = (EventsFragment) getSupportFragmentManager().findFragmentByTag("PHOTOS FRAGMENT");
    }
  }

  private void setupActionBar() {
    toolbar = getToolbar();
    toolbar.setTitle(attendance.game.title());
    // Bar heights are only known after layout, so the listener waits for the first global layout
    // and then removes itself so it runs once. It passes the nav bar height and the toolbar's
    // bottom below the status bar; for example, a 56 px toolbar under a 24 px status bar gives 80.
    toolbar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override public void onGlobalLayout() {
        ViewTreeUtil.removeOnGlobalLayoutListener(toolbar, this);
        int toolbarBottom = getToolbar().getHeight();
        int navToolBarTop = toolbarBottom + getStatusBarHeight();
        fragment.setBarHeights(getNavBarHeight(), navToolBarTop);
      }
    });
  }

  @Subscribe public void onEnterShareMode(EnteredShareModeEvent shareModeEvent) {
    isInShareMode = true;
    fragment.enterShareMode();
    new BackgroundColorFadeAnimation().start(toolbar, getResources().getColor(R.color.slate_dark));
    new StatusBarColorFadeAnimation(getWindow(), getResources()).start(getResources().getColor(R.color.slate_dark));
  }

  @Subscribe public void onTitleSet(SetTitleEvent event) {
    getSupportActionBar().setTitle(event.getTitle());
  }

  @Subscribe public void onPhotoSavedToDisk(PhotoSavedToDiskEvent photoSavedToDiskEvent) {
    exitShareMode();
    Toast.makeText(this, getString(R.string.photos_saved_to_device), Toast.LENGTH_SHORT).show();
  }

  @Subscribe public void onPhotoSavedToDiskError(PhotoSavedToDiskErrorEvent photoSavedToDiskErrorEvent) {
    exitShareMode();
    Toast.makeText(this, getString(R.string.photos_saved_to_device_error), Toast.LENGTH_SHORT).show();
  }

  @Subscribe public void onStartActivityForResult(StartActivityForResultEvent startActivityForResultEvent) {
    startActivityForResult(startActivityForResultEvent.getIntent(), REQUEST_SHARE_PHOTO);
  }

  @Subscribe public void onZoomModeEntered(ZoomModeEnteredEvent event) {
    hideSystemUi();
    isInZoomMode = true;
  }

  @Subscribe public void onZoomModeExited(ZoomModeExitedEvent event) {
    showSystemUi();
    isInZoomMode = false;
  }

  /**
   * Back undoes the most recent overlay state first. Share mode takes priority over zoom mode, and
   * the activity only closes when neither is active.
   */
  @Override public void onBackPressed() {
    if (isInShareMode) {
      exitShareMode();
    } else if (isInZoomMode) {
      exitZoomMode();
    } else {
      super.onBackPressed();
    }
  }

  private void exitShareMode() {
    fragment.exitShareMode();
    isInShareMode = false;
    new BackgroundColorFadeAnimation().start(toolbar, getResources().getColor(android.R.color.transparent));
    new StatusBarColorFadeAnimation(getWindow(), getResources()).start(getResources().getColor(android.R.color.transparent));
  }

  private void exitZoomMode() {
    fragment.exitZoomMode();
    isInZoomMode = false;
  }

  /**
   * Only the share request is handled here, and it always leaves share mode; every other request
   * code goes to the superclass.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == REQUEST_SHARE_PHOTO) {
      exitShareMode();
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }
}
