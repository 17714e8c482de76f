/*
 * Shows the events (photos) of one attendance as pages in a swipeable pager, with a title, a
 * refresh spinner and a menu for reporting a photo, changing seat and refreshing. loadPhotos or
 * refreshSeats asks eventRecord for the list, and the answer comes back on the bus to
 * onPhotosLoaded or onPhotosLoadFailed. Those handlers then choose between the pager, a processing
 * view, a game-not-started view and the keep-old-pages case. The adapter's page count is the
 * shared state: a count of zero marks a load as fresh. isLoading ties the refresh spinner to
 * whatever load is in flight. Share mode clears the menu and stops paging from changing the title.
 */
package com.syranor.app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.syranor.app.R;
import com.syranor.app.adapter.EventsPagerAdapter;
import com.syranor.app.data.api.model.Attendance;
import com.syranor.app.data.api.model.Event;
import com.syranor.app.data.api.record.EventRecord;
import com.syranor.app.event.EventsLoadedEvent;
import com.syranor.app.event.LeaveShareModeEvent;
import com.syranor.app.event.PhotosLoadFailedEvent;
import com.syranor.app.event.SetTitleEvent;
import com.syranor.app.ui.LocalyticsManager;
import com.syranor.app.ui.UserVoiceManager;
import com.syranor.app.ui.activity.SeatSelectionActivity;
import com.syranor.app.ui.animation.AccelerateDecelerateWithoutStopInterpolator;
import com.syranor.app.ui.widgets.EventView;
import com.syranor.app.ui.widgets.PhotoScalableViewPager;
import com.syranor.util.ViewTreeUtil;
import com.squareup.otto.Subscribe;
import com.uservoice.uservoicesdk.Config;
import com.uservoice.uservoicesdk.UserVoice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class EventsFragment extends BaseFragment {

  public static final String TAG = "PHOTOS FRAGMENT";

  /**
   * Created in onCreateView; every display, title and analytics path reads pages and counts from
   * it.
   */
  public EventsPagerAdapter eventsPagerAdapter;
  @InjectView(R.id.pager) public PhotoScalableViewPager viewPager;

  @InjectView(R.id.photos_processing) View photosProcessing;
  @InjectView(R.id.photos_game_not_started) View gameNotStarted;
  @InjectView(R.id.photos_game_loading) View gameLoading;
  /**
   * Both menu items stay null until onCreateOptionsMenu runs, so helpers that touch them check for
   * null first.
   */
  protected MenuItem problemWithPhotoButton;
  protected MenuItem refreshButton;

  @Inject LocalyticsManager localyticsManager;
  @Inject EventRecord eventRecord;
  @Inject UserVoiceManager userVoiceManager;

  /**
   * Comes from saved state or arguments and is replaced after a seat change; loading, titles and
   * analytics dereference its game, so it must be set before loadPhotos runs.
   */
  protected Attendance attendance;

  /**
   * While true, page swipes post no title and the options menu is cleared.
   */
  private boolean isInShareMode;


  /**
   * Kept so that an adapter created after setBarHeights still receives the heights in
   * createAdapter.
   */
  private int navBarHeight;
  private int toolbarHeight;
  /**
   * Last list delivered by a load event; a failed fresh load replaces it with an empty list.
   */
  private List<Event> events;

  /**
   * True from loadPhotos or refreshSeats until a finished or failed load; a menu rebuilt while it
   * is true starts the spinner again.
   */
  private boolean isLoading;
  /**
   * Set only by a user refresh, so the success toast shows once, on the finishing event.
   */
  private boolean isRefreshing;

  public static final String ATTENDANCE_KEY = "attendance";
  private static final String SCREEN_NAME = "View Photos Fragment";
  /**
   * Turns a zero-based pager index into the one-based number in the title (index 2 shows 3), and
   * also serves as the distance to the neighbouring pages.
   */
  private static final int POSITION_OFFSET = 1;
  public static final int REQUEST_CHANGE_SEAT = 0;

  /**
   * Stores the attendance as a serializable argument, which pullAttributes reads when there is no
   * saved state.
   */
  public static EventsFragment newInstance(Attendance attendance) {
    EventsFragment fragment = new EventsFragment();

    Bundle bundle = new Bundle();
    bundle.putSerializable(ATTENDANCE_KEY, attendance);
    fragment.setArguments(bundle);

    return fragment;
  }

  /**
   * pullAttributes must run before loadPhotos, which uses the attendance, and ButterKnife.inject
   * must run before the margin, adapter and load steps, which all touch injected views.
   */
  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    setHasOptionsMenu(true);
    pullAttributes(savedInstanceState);

    View rootView = inflater.inflate(R.layout.fragment_photos, container, false);
    ButterKnife.inject(this, rootView);
    setViewPagerMargin();
    createAdapter();
    loadPhotos();
    return rootView;
  }

  private void setViewPagerMargin() {
    int margin = getResources().getDimensionPixelOffset(R.dimen.margin_x_tiny);
    viewPager.setPageMargin(margin);
  }

  private void createAdapter() {
    eventsPagerAdapter = new EventsPagerAdapter(getActivity());
    eventsPagerAdapter.setBarHeights(navBarHeight, toolbarHeight);
    viewPager.setAdapter(eventsPagerAdapter);
  }

  @Override protected String getScreenName() {
    return SCREEN_NAME;
  }

  /**
   * In share mode the menu is cleared, leaving only what the superclass adds. Otherwise the items
   * are captured, the report item is enabled only when pages exist, and the spinner resumes if a
   * load is still running.
   */
  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    if (isInShareMode) {
      menu.clear();
      super.onCreateOptionsMenu(menu,inflater);
    } else {
      inflater.inflate(R.menu.photo_share, menu);
      problemWithPhotoButton = menu.findItem(R.id.menu_item_issue_with_photo);
      refreshButton = menu.findItem(R.id.menu_item_refresh);
      setupProblemWithPhotoButton();
      startReloadingAnimation();
      super.onCreateOptionsMenu(menu, inflater);
    }
  }

  /**
   * Either the menu or the adapter can exist without the other, so both are checked.
   */
  private void setupProblemWithPhotoButton() {
    if (problemWithPhotoButton != null && eventsPagerAdapter != null) {
      boolean enabled = eventsPagerAdapter.getCount() > 0;
      problemWithPhotoButton.setEnabled(enabled);
    }
  }

  /**
   * Only unknown items reach the superclass; the three handled items always return true.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    boolean handled = true;
    switch (item.getItemId()) {
    case R.id.menu_item_issue_with_photo:
      reportProblemWithPhoto();
      break;
    case R.id.menu_item_change_seat:
      changeSeat();
      break;
    case R.id.menu_item_refresh:
      refreshSeats();
      break;
    default:
      handled = super.onOptionsItemSelected(item);
    }
    return handled;
  }

  /**
   * A load may post partial results before a finished one, and the spinner and refresh toast wait
   * for the finished event. freshLoad is read before setNewlyLoadedViews fills the adapter, so the
   * jump to page 0 happens only on the first fill.
   */
  @Subscribe
  public void onPhotosLoaded(EventsLoadedEvent eventsLoadedEvent) {
    isLoading = !eventsLoadedEvent.hasFinished();
    if (eventsLoadedEvent.hasFinished()) {
      stopReloadingAnimation();
      if (isRefreshing) {
        isRefreshing = false;
        Toast.makeText(getActivity(), getString(R.string.events_refreshed_successfully), Toast.LENGTH_SHORT)
             .show();
      }
    }

    events = eventsLoadedEvent.getPhotos();
    boolean freshLoad = isFreshLoad();
    setNewlyLoadedViews();
    setTitleFromPosition(eventsPagerAdapter.getCurrentPosition() + POSITION_OFFSET);
    if (freshLoad) {
      viewPager.setCurrentItem(0, false);
    }
  }

  /**
   * clearPhotos also empties the adapter, so the load after a seat change counts as fresh.
   */
  private boolean isFreshLoad() {
    return eventsPagerAdapter.getCount() == 0;
  }

  /**
   * Hides the loading view first. An empty list while pages are already shown keeps the old pages
   * and shows an error; an empty list with no pages shows a reason view; otherwise the new list is
   * shown.
   */
  private void setNewlyLoadedViews() {
    gameLoading.setVisibility(View.GONE);

    // A response shouldn't return no photos if we already have some.
    boolean updateFailed = events.isEmpty() && !isFreshLoad();
    if (updateFailed) {
      // A reload hid the pager, so the old events are shown again.
      viewPager.setVisibility(View.VISIBLE);
      displayUpdateFailedError();
    } else if (events.isEmpty()) {
      displayNoPhotoReason();
    } else {
      displayPhotos(events);
    }
  }

  private void displayUpdateFailedError() {
    snackbarManager.showSnackbarAlert(R.string.photos_update_failed_message);
  }

  /**
   * The null action-view check keeps a running spinner from being started twice. The item stays
   * disabled, and the rotation repeats without end, until stopReloadingAnimation.
   */
  private void startReloadingAnimation() {
    if (refreshButton != null && isLoading && refreshButton.getActionView() == null) {
      refreshButton.setEnabled(false);
      ImageView refreshActionView = getRefreshActionView();
      Animation rotation = AnimationUtils.loadAnimation(getActivity(), R.anim.clockwise_refresh);
      rotation.setInterpolator(new AccelerateDecelerateWithoutStopInterpolator());
      rotation.setRepeatCount(Animation.INFINITE);
      refreshActionView.startAnimation(rotation);
      refreshButton.setActionView(refreshActionView);
    }
  }

  /**
   * Re-enables the item even when no spinner was attached, so a failed or finished load always
   * restores the refresh button.
   */
  private void stopReloadingAnimation() {
    if (refreshButton != null) {
      ImageView refreshActionView = (ImageView) refreshButton.getActionView();
      if (refreshActionView != null) {
        refreshButton.getActionView().clearAnimation();
        refreshButton.setActionView(null);
      }

      refreshButton.setEnabled(true);
    }
  }

  /**
   * Returns the item's current action view, or inflates the refresh layout without a parent when
   * there is none.
   */
  private ImageView getRefreshActionView() {
    ImageView refreshActionView = (ImageView) refreshButton.getActionView();
    if (refreshActionView == null) {
      LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      refreshActionView = (ImageView) inflater.inflate(R.layout.animation_action_refresh, null);
    }
    return refreshActionView;
  }

  /**
   * With no photos, a started game means photos are still processing; otherwise the game has not
   * started.
   */
  private void displayNoPhotoReason() {
    if (attendance.game.hasStarted()) {
      showPhotosProcessing();
    } else {
      showGameHasNotStarted();
    }
  }

  /**
   * Pages that already exist are activated at once. The layout listener removes itself, so it
   * fires only once per call. setOnPageChangeListener holds one listener, so each call replaces
   * the earlier one.
   */
  private void displayPhotos(List<Event> events) {
    setupAdapter(events);
    viewPager.setVisibility(View.VISIBLE);
    setupProblemWithPhotoButton();
    setupSwipeListener();
    activateViewAtPosition(eventsPagerAdapter.getCurrentPosition());
    // A first load's page views are made on the pager's next layout, so they are activated then.
    viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override public void onGlobalLayout() {
        ViewTreeUtil.removeOnGlobalLayoutListener(viewPager, this);
        activateViewAtPosition(eventsPagerAdapter.getCurrentPosition());
      }
    });
  }

  private void setupAdapter(List<Event> events) {
    eventsPagerAdapter.setPhotos(attendance, events);
    // Without this notification the pager keeps its old pages after the list changes.
    eventsPagerAdapter.notifyDataSetChanged();
  }

  private void setTitleFromCurrentPosition() {
    int position = eventsPagerAdapter.getCurrentPosition() + POSITION_OFFSET;
    setTitleFromPosition(position);
  }

  /**
   * position is one-based; an empty adapter falls back to the game title.
   */
  private void setTitleFromPosition(int position) {
    final int photosSize = eventsPagerAdapter.getCount();
    if (photosSize > 0) {
      setTitleCount(position, photosSize);
    } else {
      setTitleLocation();
    }
  }

  private void setTitleCount(int position, int photosSize) {
    if (!isInShareMode) {
      String photoPositionFormat = getActivity().getString(R.string.photo_position_format);
      // Locale.US keeps the digits the same on any device; for example, position 3 of 10 passes 3
      // and 10 to the format.
      String photoPositionText = String.format(Locale.US, photoPositionFormat, position, photosSize);
      bus.post(new SetTitleEvent(photoPositionText));
    }
  }

  private void setTitleLocation() {
    if (!isInShareMode) {
      String title = attendance.game.title();
      bus.post(new SetTitleEvent(title));
    }
  }

  /**
   * No share-mode check here, because enterShareMode sets the flag before calling this.
   */
  private void setShareTitle() {
    String title = getResources().getString(R.string.share_activity_title);
    bus.post(new SetTitleEvent(title));
  }

  /**
   * On a fresh load, events becomes empty, so a reason view is shown. Otherwise the previous
   * events are kept and shown again by setNewlyLoadedViews.
   */
  @Subscribe
  public void onPhotosLoadFailed(PhotosLoadFailedEvent event) {
    isLoading = false;
    stopReloadingAnimation();
    snackbarManager.showSnackbarAlert(R.string.photos_failed_message);
    gameLoading.setVisibility(View.GONE);
    if (isFreshLoad()) {
      events = new ArrayList<>();
    }
    setNewlyLoadedViews();
  }

  /**
   * Unlike loadPhotos, this leaves the current views visible and uses refreshListFromAttendance;
   * isRefreshing makes the finished load show a toast.
   */
  private void refreshSeats() {
    isLoading = true;
    isRefreshing = true;
    startReloadingAnimation();
    eventRecord.refreshListFromAttendance(attendance);
  }

  private void changeSeat() {
    Intent intent = new Intent(getActivity(), SeatSelectionActivity.class);
    intent.putExtra(ATTENDANCE_KEY, attendance);
    // The result comes back to onActivityResult under REQUEST_CHANGE_SEAT.
    startActivityForResult(intent, REQUEST_CHANGE_SEAT);
  }

  /**
   * Fills the UserVoice config with fields for the photo on screen, initializes it and opens the
   * contact form, then logs the click.
   */
  private void reportProblemWithPhoto() {
    Event event = getCurrentPhoto();
    Config config = userVoiceManager.getBaseConfig();
    config.setCustomFields(userVoiceManager.getPhotoFields(event, attendance));
    userVoiceManager.initialize(config, getActivity());
    UserVoice.launchContactUs(getActivity());
    sendReportProblemAnalytics();
  }

  private void sendReportProblemAnalytics() {
    Event event = getCurrentPhoto();
    HashMap<String, String> params = new HashMap<>();
    params.put("Photo", Integer.toString(event.getId()));
    params.put("Game ID", attendance.game.id);
    localyticsManager.tagButtonClickWithGame("Photo Carousel Uservoice", params, attendance.game);
  }

  /**
   * Assumes the adapter's event list is indexed the same way as the pager's pages.
   */
  private Event getCurrentPhoto() {
    return eventsPagerAdapter.getEvents().get(viewPager.getCurrentItem());
  }

  /**
   * Saving the attendance lets pullAttributes prefer it over the arguments, so a changed seat
   * survives recreation.
   */
  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putSerializable(ATTENDANCE_KEY, attendance);
  }

  /**
   * When both sources are missing, attendance keeps its current value.
   */
  private void pullAttributes(Bundle savedInstanceState) {
    if (savedInstanceState != null) {
      attendance = (Attendance) savedInstanceState.get(ATTENDANCE_KEY);
    } else if (getArguments() != null) {
      attendance = (Attendance) getArguments().getSerializable(ATTENDANCE_KEY);
    }
  }

  /**
   * A confirmed seat change loads the new attendance; any other result reloads the current one.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == REQUEST_CHANGE_SEAT) {
      if (resultCode == FragmentActivity.RESULT_OK) {
        loadNewAttendance(data);
      } else {
        loadPhotos();
      }
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  /**
   * Clearing first makes the next load fresh, so the pager jumps back to page 0.
   */
  private void loadNewAttendance(Intent data) {
    clearPhotos();
    attendance = (Attendance) data.getSerializableExtra(ATTENDANCE_KEY);
    loadPhotos();
  }

  private void clearPhotos() {
    if (eventsPagerAdapter != null) {
      eventsPagerAdapter.clearPhotos();
    }
  }

  /**
   * isLoading is set before startReloadingAnimation so the spinner can start. Every content view
   * is hidden behind the loading view until a bus result arrives.
   */
  private void loadPhotos() {
    isLoading = true;
    photosProcessing.setVisibility(View.GONE);
    gameNotStarted.setVisibility(View.GONE);
    viewPager.setVisibility(View.GONE);
    gameLoading.setVisibility(View.VISIBLE);
    startReloadingAnimation();
    setTitleLocation();
    eventRecord.loadListFromAttendance(attendance);
  }

  private void setupSwipeListener() {
    viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      // Selecting index 4 deactivates 3 and 5, activates 4 and titles the page 5.
      @Override public void onPageSelected(int position) {
        localyticsManager.tagActionPerformedWithGame("Photo Swipe", attendance.game);
        deactivateViewAtPosition(position - POSITION_OFFSET);
        deactivateViewAtPosition(position + POSITION_OFFSET);
        activateViewAtPosition(position);
        setTitleFromPosition(position + POSITION_OFFSET);
      }

      @Override public void onPageScrollStateChanged(int state) {
      }
    });
  }

  /**
   * The adapter may return no view for pages not yet built or outside range (such as -1), and
   * those are skipped.
   */
  private void activateViewAtPosition(int position) {
    EventView view = eventsPagerAdapter.getViewAtPosition(position);
    if (view != null) {
      view.setAsActive();
    }
  }

  private void deactivateViewAtPosition(int position) {
    EventView view = eventsPagerAdapter.getViewAtPosition(position);
    if (view != null) {
      view.setAsInactive();
    }
  }

  /**
   * Exactly one reason view is left visible, along with the pager hidden.
   */
  private void showGameHasNotStarted() {
    gameNotStarted.setVisibility(View.VISIBLE);
    photosProcessing.setVisibility(View.GONE);
    viewPager.setVisibility(View.GONE);
  }

  private void showPhotosProcessing() {
    photosProcessing.setVisibility(View.VISIBLE);
    gameNotStarted.setVisibility(View.GONE);
    viewPager.setVisibility(View.GONE);
  }

  /**
   * Locks swiping and sets the flag before the title; invalidateOptionsMenu makes
   * onCreateOptionsMenu run again and clear the menu.
   */
  public void enterShareMode() {
    viewPager.setLocked(true);
    isInShareMode = true;
    setShareTitle();
    getActivity().invalidateOptionsMenu();
  }

  /**
   * The flag is cleared before setTitleFromCurrentPosition, because setTitleCount posts nothing
   * while it is set.
   */
  public void exitShareMode() {
    bus.post(new LeaveShareModeEvent());
    isInShareMode = false;
    viewPager.setLocked(false);
    setTitleFromCurrentPosition();
    getActivity().invalidateOptionsMenu();
  }

  public void exitZoomMode() {
    // There is no null check, so the current page's view must already exist.
    EventView eventView = eventsPagerAdapter.getViewAtPosition(viewPager.getCurrentItem());
    eventView.leaveZoomMode();
  }

  /**
   * Stores the heights for a later createAdapter and forwards them at once if the adapter already
   * exists.
   */
  public void setBarHeights(int navBarHeight, int toolbarHeight) {
    this.navBarHeight = navBarHeight;
    this.toolbarHeight = toolbarHeight;
    if (eventsPagerAdapter != null) {
      eventsPagerAdapter.setBarHeights(navBarHeight, toolbarHeight);
    }
  }
}
