/*
 * Shows an event photo with its details and a share button inside the EventView framework, and
 * runs the share flow. Tapping the share button animates the share options in and sets the mode to
 * SHARE; a LeaveShareModeEvent reverses this and, if nothing was shared, tags a cancel event. A
 * SharePhotoEvent starts a background thread that either saves the image with its overlay to the
 * device or builds a share intent for the chosen app. Results return through events posted on the
 * main thread. photoWasShared links the share analytics to the cancel analytics.
 */
package com.syranor.app.ui.widgets;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewTreeObserver;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.syranor.app.R;
import com.syranor.app.data.api.model.ABVariation;
import com.syranor.app.data.api.model.Event;
import com.syranor.app.data.api.model.ShareActivityInfo;
import com.syranor.app.event.EnteredImmersionModeEvent;
import com.syranor.app.event.EnteredShareModeEvent;
import com.syranor.app.event.ExitedImmersionModeEvent;
import com.syranor.app.event.GameImageLoadedEvent;
import com.syranor.app.event.LeaveShareModeEvent;
import com.syranor.app.event.PhotoSavedToDiskErrorEvent;
import com.syranor.app.event.PhotoSavedToDiskEvent;
import com.syranor.app.event.SharePhotoEvent;
import com.syranor.app.event.StartActivityForResultEvent;
import com.syranor.app.ui.animation.DisplaySharePhotoAnimation;
import com.syranor.app.ui.animation.HideSharePhotoAnimation;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import rx.functions.Action1;

public class EventPhotoView extends EventView {
    @InjectView(R.id.photo_game_image) protected GameImageView gameImageView;
    @InjectView(R.id.photo_fab_share) protected AnimatingFloatingActionButton shareButton;
    @InjectView(R.id.photo_details) protected PhotoDetailsView photoDetailsView;
    @InjectView(R.id.photo_share_options) protected SharePhotoView sharePhotoView;

    /**
     * Set when a share is tagged and cleared when share mode is left, so a share session counts as
     * cancelled only if nothing was shared in it.
     */
    private boolean photoWasShared = false;

    public EventPhotoView(Context context) {
        super(context);
        setup(context);
    }

    public EventPhotoView(Context context, int navBarHeight, int toolbarHeight) {
        super(context);
        setup(context);
        setBarHeights(navBarHeight, toolbarHeight);
        // Fills content right away; setViewContent() does nothing until the event information is
        // set.
        setViewContent();
    }

    @Override
    protected void createViews(Context context) {
        super.setLayoutParams();
        inflate(context, R.layout.widget_photo, this);
        ButterKnife.inject(this);

        layoutCompleted = true;
        // Inherited code that moves the details and the action button acts on these views.
        detailsView = photoDetailsView;
        actionButton = shareButton;
    }

    @Override protected GameImageView getGameImageView() {
        return gameImageView;
    }

    @Override protected SharePhotoView getSharePhotoView() {
        return sharePhotoView;
    }

    @Override protected void setupABTesting() {
        // A variation named "Legacy" or "Text" swaps the share icon; any other name keeps the
        // layout's icon.
        abTestingSubscription = abTestingManager.getTestObservable("Share Icon")
                .subscribe(new Action1<ABVariation>() {
                    @Override public void call(ABVariation abVariation) {
                        switch (abVariation.getName()) {
                            case "Legacy":
                                shareButton.setImageDrawable(
                                        getResources().getDrawable(R.drawable.ic_action_share_legacy));
                                break;
                            case "Text":
                                shareButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_share_text));
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    @Override public void reset() {
        // Hidden here so that displayActionButton() grows it in again for the next photo.
        shareButton.setVisibility(INVISIBLE);
        shareButton.reset();
        gameImageView.reset();
    }

    @Override public void setBarHeights(int navBarHeight, int toolbarHeight) {
        super.setBarHeights(navBarHeight, toolbarHeight);
        setDetailsMargins(photoDetailsView);
    }

    @Override protected void setViewContent() {
        if (layoutCompleted && informationIsSet()) {
            gameImageView.update(event);
            photoDetailsView.display(attendance, event);

            setupShareView();
        }
    }

    private void setupShareView() {
        // The share view is told whether the event has an overlay before it is shown.
        if (event.hasOverlay()) {
            sharePhotoView.setHasOverlay();
        } else {
            sharePhotoView.setNoOverlay();
        }

        setShareViewPhotoHeight();
    }

    private void setShareViewPhotoHeight() {
        gameImageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed first so the padding is set only once, on the first draw after layout,
                // when the image width is known.
                gameImageView.getViewTreeObserver().removeOnPreDrawListener(this);
                // Share options start below the image and the toolbar; for example, a width of
                // 1080 and a toolbar of 168 give a top padding of 1248.
                int height = gameImageView.getWidth() + toolbarHeight;
                sharePhotoView.setTopPadding(height);
                sharePhotoView.setMargins(toolbarHeight, navBarHeight);
                // Returning false skips this draw pass.
                return false;
            }
        });
    }

    @Subscribe
    public void onImmersionModeEnteredTriggered(EnteredImmersionModeEvent event) {
        onImmersionModeEntered(event);
    }

    @Subscribe
    public void onImmersionModeExitedTriggered(ExitedImmersionModeEvent event) {
        onImmersionModeExited(event);
    }

    @Subscribe
    public void displayPhotoTriggered(GameImageLoadedEvent event) {
        displayPhoto(event);
    }

    @Override protected void displayActionButton() {
        // Animates only when the button is not yet visible, so repeated image-loaded events do not
        // replay the grow-in.
        if (shareButton.getVisibility() != VISIBLE) {
            int delay = getResources().getInteger(android.R.integer.config_shortAnimTime);
            shareButton.growIn(delay);
        }
    }

    /**
     * Order matters: the mode becomes SHARE before EnteredShareModeEvent is posted, and
     * onLeaveShareMode acts only in that mode.
     */
    @OnClick(R.id.photo_fab_share) public void enterShareMode() {
        new DisplaySharePhotoAnimation(gameImageView, shareButton,
                sharePhotoView, getResources(), toolbarHeight).start();

        if (event.hasOverlay()) {
            sharePhotoView.setOverlayUrl(event.getOverlayUrl());
        }

        currentMode = Mode.SHARE;

        normalizeGameImageClickEvents();

        sendEnterShareModeAnalytics(event);

        bus.post(new EnteredShareModeEvent());

        abTestingManager.sendEvent("Share Button Clicked");
    }

    private void sendEnterShareModeAnalytics(Event event) {
        HashMap<String, String> params = new HashMap<>();
        // The zoom level at the moment share mode opens is tagged together with the photo id.
        float zoomLevel = gameImageView.getZoomLevel();
        params.put("Photo", Integer.toString(event.getId()));
        params.put("Zoom Level", Float.toString(zoomLevel));
        localyticsManager.tagButtonClickWithGame("Share Photo", params, attendance.game);
    }

    @Subscribe
    public void onLeaveShareMode(LeaveShareModeEvent event) {
        // Leave events outside share mode are ignored, so duplicates don't rerun the cancel
        // analytics or the hide animation.
        if (currentMode == Mode.SHARE) {
            // Reads photoWasShared and then clears it for the next share session.
            sendCancelAnalyticsIfCanceling();
            currentMode = Mode.BROWSE;

            sharePhotoView.resetView();
            gameImageView.enableSingleClicks();

            new HideSharePhotoAnimation(gameImageView, shareButton,
                    sharePhotoView, getResources()).start();
        }
    }

    private void sendCancelAnalyticsIfCanceling() {
        if (!photoWasShared) {
            HashMap<String, String> params = new HashMap<>();
            params.put("Photo", Integer.toString(event.getId()));
            params.put("Game ID", event.getGameId());
            params.put("Zoom Level", Float.toString(gameImageView.getZoomLevel()));
            localyticsManager.tagActionPerformed("Share Photo Cancel", params);
        }

        photoWasShared = false;
    }

    @Subscribe
    public void onSharePhoto(SharePhotoEvent event) {
        // Every view registered on the bus gets this event; only the active one handles it.
        if (!isActive) {
            return;
        }

        // The share view is switched to its loading state before the background work starts.
        sharePhotoView.hideOverlayIfNotLoaded();
        sharePhotoView.displayLoadingView();

        final ShareActivityInfo info = event.getInfo();

        // Saving or building the intent runs on a new thread; its outcomes come back as events
        // through postOnMainThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                sharePhoto(info);
            }
        }).start();
    }

    private void sharePhoto(ShareActivityInfo info) {
        Bitmap overlayBitmap = sharePhotoView.getOverlayBitmap();

        // A chosen package of "com.syranor" means save to the device; any other package gets a
        // share intent.
        if (info.getPackageName().equals("com.syranor")) {
            saveToDevice(info, overlayBitmap);
        } else {
            shareToApps(info, overlayBitmap);
        }
    }

    public void saveToDevice(ShareActivityInfo info, Bitmap overlayBitmap) {
        File savedPhoto = gameImageView.storeImageToPhotosFolder(overlayBitmap);

        // A null file means the save failed: only the error event is posted, and no share
        // analytics are tagged.
        if (savedPhoto != null) {
            sendSharePhotoAnalytics(info);
            postOnMainThread(new PhotoSavedToDiskEvent());
        } else {
            postOnMainThread(new PhotoSavedToDiskErrorEvent());
        }
    }

    public void shareToApps(ShareActivityInfo info, Bitmap overlayBitmap) {
        try {
            Intent intent = gameImageView.getCroppedShareIntentWithOverlay(overlayBitmap);
            intent.putExtra(Intent.EXTRA_TEXT, event.getShareText());

            sendSharePhotoAnalytics(info);

            // Naming the package and activity makes the intent explicit, so it opens exactly the
            // chosen app.
            intent.setClassName(info.getPackageName(), info.getActivityName());

            postOnMainThread(new StartActivityForResultEvent(intent));
        } catch (IOException e) {
            // On an IOException the stack trace is printed and no event is posted.
            e.printStackTrace();
        }
    }

    private void sendSharePhotoAnalytics(ShareActivityInfo info) {
        HashMap<String, String> params = new HashMap<>();
        params.put("Photo", Integer.toString(event.getId()));
        params.put("Game ID", event.getGameId());
        params.put("Shared To", info.getFormattedPackageName());
        params.put("Zoom Level", Float.toString(gameImageView.getZoomLevel()));
        params.put("Overlay Displayed", Boolean.toString(sharePhotoView.isOverlayEnabled()));
        localyticsManager.tagActionPerformed("Share Photo", params);
        // Marks the current share session as shared, which suppresses the cancel event when share
        // mode is left.
        photoWasShared = true;
    }
}
