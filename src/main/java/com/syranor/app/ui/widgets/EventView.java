/*
 * Base layout for showing one event's game image alongside a details view and an action button,
 * with subclasses supplying the views, content and A/B setup. setup() injects the bus, analytics,
 * animation and A/B dependencies, then calls the subclass hooks in a fixed order. A small mode
 * machine (BROWSE, ZOOM, TRANSITIONING) is driven by image clicks, pinch scaling and immersion
 * changes, and each zoom change is announced on the bus. The view is registered with the bus only
 * while attached to a window, and the attendance and event are kept across state save and restore
 * in a Bundle.
 */
package com.syranor.app.ui.widgets;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.OnClick;

import com.syranor.app.SyranorApp;
import com.syranor.app.R;
import com.syranor.app.data.api.model.Attendance;
import com.syranor.app.data.api.model.Event;
import com.syranor.app.event.EnteredImmersionModeEvent;
import com.syranor.app.event.ExitedImmersionModeEvent;
import com.syranor.app.event.GameImageLoadedEvent;
import com.syranor.app.event.ZoomModeEnteredEvent;
import com.syranor.app.event.ZoomModeExitedEvent;
import com.syranor.app.ui.ABTestingManager;
import com.syranor.app.ui.LocalyticsManager;
import com.syranor.app.ui.animation.FadeInAnimation;
import com.syranor.app.ui.animation.FadeOutAnimation;
import com.syranor.app.ui.animation.ImageFadeInAnimation;
import com.syranor.app.ui.widgets.photoview.OnZoomFinishListener;
import com.syranor.app.ui.widgets.photoview.PhotoViewAttacher;
import com.squareup.otto.Bus;

import javax.inject.Inject;

import rx.Subscription;

public abstract class EventView extends RelativeLayout {

  //~ Fields -----------------------------------------------------------------------------------------

  private static final String ATTENDANCE_KEY = "attendance";
  private static final String PHOTO_KEY = "photo";
  private static final String SUPER_KEY = "super";

  /**
   * Set in setup() from the application context, which also acts as the injector.
   */
  protected SyranorApp app;
  @Inject
  protected Bus bus;
  // Styling
  protected boolean layoutCompleted = false;
  /**
   * Zero until setBarHeights() is called, so setDetailsMargins() adds nothing before then.
   */
  protected int navBarHeight = 0;
  protected int toolbarHeight = 0;
  public Event event;
  @Inject
  protected LocalyticsManager localyticsManager;
  @Inject
  protected ImageFadeInAnimation imageFadeInAnimation;
  @Inject
  protected ABTestingManager abTestingManager;
  protected Attendance attendance;
  protected View actionButton;
  protected View detailsView;
  protected GameImageView gameImageView;
  protected SharePhotoView sharePhotoView;
  protected boolean isActive;
  protected enum Mode {
    BROWSE,
    ZOOM,
    SHARE,
    TRANSITIONING
  }

  /**
   * A click while TRANSITIONING goes to leaveZoomMode(), which ignores it because the mode is not
   * ZOOM.
   */
  protected Mode currentMode = Mode.BROWSE;
  /**
   * Not assigned here; onDetachedFromWindow() unsubscribes it only if a subclass has set it and it
   * is still live.
   */
  protected Subscription abTestingSubscription;

  //~ Constructors -----------------------------------------------------------------------------------

  public EventView(Context context) {
    super(context);
  }

  //~ Methods ----------------------------------------------------------------------------------------

  /**
   * THIS METHOD MUST BE CALLED IN THE SUBCLASS'S CONSTRUCTOR.
   */
  protected void setup(Context c) {
    // The cast requires the application object to be a SyranorApp; injecting first means the bus
    // and managers exist before any subclass hook runs.
    app = (SyranorApp) c.getApplicationContext();
    app.inject(this);

    // Order matters: the getters in setSubclassVars() return views built by createViews(), and
    // addScaleChangeListener() dereferences gameImageView, so it must come after both.
    createViews(c);
    setSubclassVars();
    addScaleChangeListener();
    setupABTesting();
  }

  protected void setSubclassVars() {
    gameImageView = getGameImageView();
    sharePhotoView = getSharePhotoView();
  }

  public void setBarHeights(int navBarHeight, int toolbarHeight) {
    this.navBarHeight = navBarHeight;
    this.toolbarHeight = toolbarHeight;
  }

  protected void setDetailsMargins(View viewToSet) {
    // set proper bottom margin
    ViewGroup.MarginLayoutParams params = (MarginLayoutParams) viewToSet.getLayoutParams();
    // Existing margins are kept and only the bottom grows; for example, bottom 16 with
    // navBarHeight 48 becomes 64, and each further call adds 48 again.
    int left = params.leftMargin;
    int top = params.topMargin;
    int right = params.rightMargin;
    int bottom = params.bottomMargin;
    params.setMargins(left, top, right, bottom + navBarHeight);
    viewToSet.setLayoutParams(params);
    viewToSet.invalidate();
  }

  protected void setLayoutParams() {
    LayoutParams params =
        new LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT);
    setLayoutParams(params);
  }

  abstract protected void setViewContent();

  /**
   * Only the event is checked; attendance may still be null.
   */
  protected boolean informationIsSet(){
    return event != null;
  }

  @Override
  protected Parcelable onSaveInstanceState() {
    // The parent's own state goes in the Bundle too, for the parent to restore from it.
    Bundle bundle = new Bundle();
    bundle.putParcelable(SUPER_KEY, super.onSaveInstanceState());
    // Keys must match those read in onRestoreInstanceState(); attendance is serialized while the
    // event is stored as a Parcelable.
    bundle.putSerializable(ATTENDANCE_KEY, attendance);
    bundle.putParcelable(PHOTO_KEY, event);
    return bundle;
  }

  @Override
  protected void onRestoreInstanceState(Parcelable state) {
    // For a state that is not a Bundle, the parent gets EMPTY_STATE and attendance and event keep
    // their current values.
    if (state instanceof Bundle) {
      Bundle bundle = (Bundle) state;
      attendance = (Attendance) bundle.getSerializable(ATTENDANCE_KEY);
      event = (Event) bundle.getParcelable(PHOTO_KEY);
      super.onRestoreInstanceState(bundle.getParcelable(SUPER_KEY));
    } else {
      super.onRestoreInstanceState(BaseSavedState.EMPTY_STATE);
    }
  }

  public void update(Attendance a, Event p) {
    this.attendance = a;
    this.event = p;

    // Both fields are assigned before the subclass renders, so setViewContent() sees the new pair.
    setViewContent();
  }

  public void resetZoom() {
    gameImageView.resetZoom();
  }

  public abstract void reset();

  protected void onImmersionModeEntered(EnteredImmersionModeEvent event) {
    // While the image is animating back, the details and button are left as they are.
    if (currentMode != Mode.TRANSITIONING) {
      new FadeOutAnimation().start(detailsView);
      new FadeOutAnimation().start(actionButton);
    }
  }

  protected void onImmersionModeExited(ExitedImmersionModeEvent event) {
    new FadeInAnimation().start(actionButton);
    new FadeInAnimation().start(detailsView);
    // Has no effect unless the view is currently in ZOOM.
    leaveZoomMode();
  }

  public void displayPhoto(GameImageLoadedEvent event) {
    // Requires this.event to be set; the action button appears only for the matching photo and
    // only after layout has completed.
    if (event.getPhotoId() == this.event.getId() && layoutCompleted) {
      displayActionButton();
    }
  }

  abstract protected void displayActionButton();

  public void addScaleChangeListener() {
    gameImageView.setOnScaleChangeListener(new PhotoViewAttacher.OnScaleChangeListener() {
      @Override
      public void onScaleChange(float scaleFactor, float focusX, float focusY) {
        // Pinching while browsing enters zoom without any click.
        if (currentMode == Mode.BROWSE) {
          enterZoomMode();
        }
      }
    });
  }

  @OnClick(R.id.photo_game_image)
  public void onGameImageClicked() {
    if(currentMode == Mode.BROWSE) {
      enterZoomMode();
    }
    else {
      leaveZoomMode();
    }
  }

  /**
   * The bus is notified before the image is unlocked; the mode is switched last.
   */
  public void enterZoomMode(){
    bus.post(new ZoomModeEnteredEvent());
    gameImageView.unlock();
    gameImageView.disableToggleOnDoubleTap();

    currentMode = Mode.ZOOM;
  }

  public void leaveZoomMode() {
    if(currentMode == Mode.ZOOM) {
      // Marking TRANSITIONING before the animation blocks repeated exits; the mode returns to
      // BROWSE only when the zoom animation reports it has finished.
      currentMode = Mode.TRANSITIONING;
      bus.post(new ZoomModeExitedEvent());
      gameImageView.animateToFullScreen(new OnZoomFinishListener() {
        @Override
        public void onZoomFinish() {
          currentMode = Mode.BROWSE;
        }
      });
    }
  }

  /**
   * Unlike enterZoomMode(), this also disables single clicks, and it neither changes the mode nor
   * posts an event.
   */
  protected void normalizeGameImageClickEvents() {
    gameImageView.disableToggleOnDoubleTap();
    gameImageView.disableSingleClicks();
    gameImageView.unlock();
  }

  abstract protected GameImageView getGameImageView();

  abstract protected SharePhotoView getSharePhotoView();

  public Event getEvent() {
    return this.event;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Paired with unregister in onDetachedFromWindow(), so bus events reach this view only while
    // it is attached.
    bus.register(this);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    bus.unregister(this);

    if (abTestingSubscription != null && !abTestingSubscription.isUnsubscribed()) {
      abTestingSubscription.unsubscribe();
    }
  }

  abstract protected void setupABTesting();

  abstract protected void createViews(Context context);

  protected void postOnMainThread(final Object event){
    // Because the Handler is bound to the main looper, the post always runs on the main thread,
    // queued after the current work rather than immediately.
    Handler handler = new Handler(getContext().getMainLooper());
    handler.post(new Runnable() {
      @Override
      public void run() {
        bus.post(event);
      }
    });
  }

  public void setAsInactive() {
    isActive = false;
  }

  public void setAsActive(){
    isActive = true;
  }
}
