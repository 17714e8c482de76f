/*
 * Shows one event's image inside a frame, loads it with Picasso once the view is both attached to
 * a window and given an event, and makes it zoomable through a photo-view attacher. Load results
 * arrive as bus events, and the one whose id matches the current event either builds a fresh
 * attacher (an advertisement or a standard variant) or shows the failure view. The attacher
 * carries the tap, double-tap and scale callbacks, while the gesture and single-click flags decide
 * what reaches outside listeners during a programmatic zoom. The view can also crop the visible
 * region, add an overlay, and save or share the result.
 */
package com.syranor.app.ui.widgets;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.syranor.app.SyranorApp;
import com.syranor.app.R;
import com.syranor.app.data.api.model.Event;
import com.syranor.app.data.api.model.GameImage;
import com.syranor.app.data.provider.UriManager;
import com.syranor.app.data.storage.ImageFolder;
import com.syranor.app.data.storage.SaveImageFolder;
import com.syranor.app.data.storage.ShareImageFolder;
import com.syranor.app.event.GameImageLoadFailedEvent;
import com.syranor.app.event.GameImageLoadedEvent;
import com.syranor.app.listener.GameImageLoadCallback;
import com.syranor.app.listener.SimpleAnimatorListener;
import com.syranor.app.ui.LocalyticsManager;
import com.syranor.app.ui.animation.ImageFadeInAnimation;
import com.syranor.app.ui.animation.ViewSizeAnimation;
import com.syranor.app.ui.widgets.photoview.AdvertisementAttacher;
import com.syranor.app.ui.widgets.photoview.FullscreenToggleDoubleTapListener;
import com.syranor.app.ui.widgets.photoview.LockablePhotoViewAttacher;
import com.syranor.app.ui.widgets.photoview.OnZoomFinishListener;
import com.syranor.app.ui.widgets.photoview.PhotoViewAttacher;
import com.syranor.app.ui.widgets.photoview.PreZoomStartListener;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

/**
 * A {@link FrameLayout} for displaying an Event image, made zoomable
 * through a {@link PhotoViewAttacher}.
 */
public class GameImageView extends FrameLayout implements PhotoViewAttacher.OnScaleChangeListener {
	/**
	 * Bundle keys: PHOTO_KEY holds the event and SUPER_KEY holds the parent's saved state.
	 */
	private static final String PHOTO_KEY = "photo";
	private static final String SUPER_KEY = "super";

    protected SyranorApp app;
    /**
     * Null until the first matching load succeeds, replaced on every later success, and set back
     * to null on detach; getZoomLevel, animateToFullScreen, animateHeightToSquare and the share
     * path read it directly, so they need a loaded image.
     */
    protected LockablePhotoViewAttacher attacher;

    /**
     * Filled by app.inject in onFinishInflate; bus and picasso are used as soon as the view
     * attaches.
     */
    @Inject Bus bus;
    @Inject LocalyticsManager localyticsManager;
    @Inject ImageFadeInAnimation imageFadeInAnimation;
    @Inject Picasso picasso;

    /**
     * Bound by ButterKnife.inject right after the layout is inflated into this frame.
     */
    @InjectView(R.id.photo_image) ImageView imageView;
    @InjectView(R.id.photo_progress_bar) ProgressBar progressView;
    @InjectView(R.id.photo_processing) View imageFailedView;
    @InjectView(R.id.photo_content_frame) View imageHolder;

    private View.OnClickListener onClickListener;
    /**
     * Cleared while a programmatic zoom runs so that taps and scale changes are not forwarded to
     * outside listeners; the zoom-finish listener sets it again.
     */
    private boolean gesturesAreEnabled = true;
    /**
     * Gates only forwarded taps, independently of gesturesAreEnabled; both must be true for a
     * click to go out.
     */
    private boolean singleClickEventsEnabled = true;
    /**
     * Null until update or a state restore sets it; the load and both bus handlers check it before
     * use.
     */
    public Event event;
    private PhotoViewAttacher.OnScaleChangeListener onScaleChangeListener;
    /**
     * Mirrors window attachment so that setViewContent loads only while the view is attached.
     */
    protected boolean isAttachedToWindow = false;
    /**
     * Height saved by animateHeightToSquare and restored by animateHeightToFullscreen; it stays 0
     * if the first was never called.
     */
    private int originalHeight;
	/**
	 * Rebuilt with each attacher, so toggle changes apply only to the current attacher and do
	 * nothing before the first load.
	 */
	private FullscreenToggleDoubleTapListener doubleTapListener;

    public GameImageView(Context context, AttributeSet attributeSet, int style) {
        super(context, attributeSet, style);
    }

    public GameImageView(Context context) {
        this(context, null);
    }

    public GameImageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Dependencies are injected here, before the child layout is inflated; onAttachedToWindow
        // relies on bus already being set.
        app = (SyranorApp) getContext().getApplicationContext();
        app.inject(this);
        createViews();
    }

    private void createViews() {
        // Inflates the layout as children of this frame, which ButterKnife.inject then looks up by
        // id.
        inflate(getContext(), R.layout.widget_game_image, this);
        ButterKnife.inject(this);
    }

    private boolean informationIsSet() {
        return event != null;
    }

    private void setViewContent() {
        // Called from both update and onAttachedToWindow, so whichever of the two happens last
        // starts the load. The callback receives the bus and the event id, and onLoadSuccess and
        // onLoadFailure compare that id with the current event to ignore results for any other id.
        if (isAttachedToWindow && informationIsSet()) {
            picasso.load(event.getContentUrl()).into(imageView, new GameImageLoadCallback(bus, event.getId()));
        }
    }

    private void setupAttacher() {
        // The previous attacher is cleaned before it is replaced; event must be non-null here,
        // which onLoadSuccess ensures.
        if (attacher != null) {
            attacher.cleanup();
        }

        if (event.isAdvertisement()) {
            createAdvertisementAttacher();
        }
        else {
            createStandardAttacher();
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // The listener is kept here rather than given to the frame, and is routed through the
        // attacher's view-tap callback; both attacher factories call attachOnClickListener again,
        // so a listener set before the first load still takes effect.
        this.onClickListener = listener;
        attachOnClickListener();
    }

    private void attachOnClickListener() {
        if (attacher != null && onClickListener != null) {
            attacher.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    // A tap reaches the listener only when both gestures and single clicks are
                    // enabled.
                    if (gesturesAreEnabled && singleClickEventsEnabled) {
                        onClickListener.onClick(view);
                    }
                }
            });
        }
    }

    @Subscribe
    public void onLoadSuccess(GameImageLoadedEvent event) {
        // A view attached before update() has no event yet, so no load is its own.
        if (this.event != null && event.getPhotoId() == this.event.getId()) {
            // The attacher is built only after Picasso has set the drawable, because the
            // advertisement variant measures that drawable in imageIsSquare.
            setupAttacher();
            progressView.setVisibility(View.GONE);
            imageFailedView.setVisibility(View.GONE);
            imageHolder.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
            // The scale read before update() is set again afterwards, so recomputing for the new
            // drawable keeps the current zoom level.
            float scale = attacher.getScale();
            attacher.update();
            attacher.setScale(scale);
        }
    }

    private boolean imageIsSquare() {
        Drawable imageDrawable = imageView.getDrawable();
        // Compares intrinsic sizes: for example, 800 by 800 is square and 800 by 600 is not. The
        // drawable must be set, which holds after a successful load.
        return imageDrawable.getIntrinsicHeight() == imageDrawable.getIntrinsicWidth();
    }

    private void createAdvertisementAttacher() {
        // A square advertisement gets square mode with full-screen as its medium scale; any other
        // advertisement is locked and starts at full-screen size.
        attacher = new AdvertisementAttacher(imageView);
        if (imageIsSquare()) {
            ((AdvertisementAttacher)attacher).setSquareMode();
            attacher.setFullScreenAsMediumScale();
        }
        else {
            attacher.lockImageScrolling();
            attacher.initializeForFullscreen();
        }
        // Must follow the attacher assignment, because the listener wraps the current attacher.
        createDoubleTapListener();
        attacher.setOnDoubleTapListener(doubleTapListener);
        attacher.setOnScaleChangeListener(this);
        attacher.setAllowParentInterceptOnEdge(false);
        attachOnClickListener();
    }

	private void createDoubleTapListener() {
		doubleTapListener = new FullscreenToggleDoubleTapListener(attacher);
		// The pre-zoom hook disables gestures, and the finish hook, built with no caller listener,
		// re-enables them, locks scrolling and restores toggle mode.
		doubleTapListener.setOnToggleZoomFinishListener(createZoomFinishListener(null));
		doubleTapListener.setOnTogglePreZoomStartListener(createPreZoomStartListener());
	}

	private void createStandardAttacher() {
        // Standard images start at full-screen size with scrolling locked.
        attacher = new LockablePhotoViewAttacher(imageView);
		createDoubleTapListener();
        attacher.initializeForFullscreen();
        attacher.lockImageScrolling();
        attacher.setOnScaleChangeListener(this);
        attacher.setAllowParentInterceptOnEdge(false);
		attacher.setOnDoubleTapListener(doubleTapListener);
        attachOnClickListener();
    }

    @Subscribe
    public void onLoadFailure(GameImageLoadFailedEvent event) {
        if (this.event != null && event.getPhotoId() == this.event.getId()) {
            // The progress bar is left as it is; only the holder is hidden and the failure view
            // shown.
            imageHolder.setVisibility(GONE);
            imageFailedView.setVisibility(VISIBLE);
        }
    }

    /**
     * The super state is kept in the Bundle under its own key, beside the event.
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        // The parent's own state goes in the Bundle too, for the parent to restore from it.
        Bundle bundle = new Bundle();
        bundle.putParcelable(SUPER_KEY, super.onSaveInstanceState());
        // The event is stored as a Parcelable; restoring it does not by itself reload the image.
        bundle.putParcelable(PHOTO_KEY, this.event);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Only a Bundle comes from onSaveInstanceState; for any other object the parent gets the
        // empty state instead of the unknown one.
        if (state instanceof Bundle) {
            // The event is restored but not loaded here; the load starts when the view next
            // attaches.
            event = ((Bundle)state).getParcelable(PHOTO_KEY);
            super.onRestoreInstanceState(((Bundle) state).getParcelable(SUPER_KEY));
        }
        else {
            super.onRestoreInstanceState(BaseSavedState.EMPTY_STATE);
        }
    }

    public void update(Event event) {
        // If the view is not attached yet, the load waits for onAttachedToWindow.
        this.event = event;
        setViewContent();
    }

    public void resetZoom() {
        if (attacher != null) {
            // Returns the image to full-screen size with scrolling locked; without an attacher
            // nothing happens.
            attacher.initializeForFullscreen();
            attacher.lockImageScrolling();
        }
    }

    public Event getEvent() {
        return event;
    }

    private void clearImageView() {
        if (imageView != null) {
            // Clearing the drawable and cache, then cleaning and nulling the attacher, lets the
            // null checks elsewhere skip it until the next successful load.
            imageView.setImageDrawable(null);
            imageView.destroyDrawingCache();
        }
	    if(attacher != null) {
			attacher.cleanup();
			attacher = null;
	    }
    }

    public Intent getCroppedShareIntentWithOverlay(Bitmap overlay) throws IOException {
        // Fails with IOException when the image cannot be fetched or the file cannot be stored.
        Bitmap shareImage = getPhotoBitmapForShare(overlay);
        return getShareIntent(shareImage);
    }

    private Intent getShareIntent(Bitmap image) throws IOException {
        final Uri uri = storeImageToShare(image);
        // storeImageToShare reports failure as null, which is turned into an exception here.
        if (uri == null) {
            throw new IOException("The share image could not be stored");
        }
        return ImageFolder.createIntentForSharing(uri.toString());
    }

    private Uri storeImageToShare(Bitmap image) {
        Uri uri = null;
        // Storage and URI errors are printed and swallowed, leaving the result null.
        try {
            File file = new ShareImageFolder().storeImage(image);
            uri = new UriManager().buildFileUriFromPath(file.getAbsolutePath());
        }
        catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        return uri;
    }

    public File storeImageToPhotosFolder(Bitmap overlay) {
        File file = null;
        // Returns null when any step throws IOException.
        try {
            SaveImageFolder saveImageFolder = new SaveImageFolder();
            file = saveImageFolder.storeImage(getPhotoBitmapForShare(overlay), event.getId());
            // The media scanner broadcast asks the system to index the new file so that media apps
            // can list it.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file));
            getContext().getApplicationContext().sendBroadcast(intent);
        }
        catch (IOException ignored) {

        }
        return file;
    }

    private Bitmap getPhotoBitmapForShare(Bitmap overlay) throws IOException {
        // Picasso's get() fetches synchronously and refuses to run on the main thread, so the
        // share and save methods must be called from a background thread.
        Bitmap bitmap = Picasso.with(getContext()).load(this.event.getContentUrl()).get();
        if (bitmap == null) throw new IOException();
        // Crops using the attacher's current display rectangle and the view's width and height,
        // then applies the overlay.
        return GameImage.create(bitmap).cropToRectangle(attacher.getDisplayRect(), imageView.getWidth(), imageView.getHeight()).applyOverlay(overlay).getBitmap();
    }

    public float getZoomLevel() {
        // Requires an attacher, that is, a completed load.
        return attacher.getScale();
    }

    public void setOnScaleChangeListener(PhotoViewAttacher.OnScaleChangeListener onScaleChangeListener) {
        this.onScaleChangeListener = onScaleChangeListener;
    }

    @Override
    public void onScaleChange(float scaleFactor, float focusX, float focusY) {
        // Scale changes are forwarded only while gestures are enabled, so changes caused by a
        // programmatic zoom are not passed on.
        if (onScaleChangeListener != null && gesturesAreEnabled) {
            onScaleChangeListener.onScaleChange(scaleFactor, focusX, focusY);
        }
    }

    public void lock() {
        if (attacher != null) {
            attacher.lockImageScrolling();
        }
    }

    public void unlock() {
        if (attacher != null) {
            attacher.unlockImageScrolling();
        }
    }

	public void setToggleOnDoubleTap() {
		if(doubleTapListener != null) {
			doubleTapListener.enableToggleMode();
		}
	}

	public void disableToggleOnDoubleTap() {
		if(doubleTapListener != null) {
			doubleTapListener.disableToggleMode();
		}
	}

	public void animateToFullScreen() {
		animateToFullScreen(null);
	}

    public void animateToFullScreen(OnZoomFinishListener onZoomFinishListener) {
        // Gestures are disabled before the zoom starts. The single-run finish listener then
        // re-enables them, locks scrolling, turns on double-tap toggling and finally calls the
        // caller's listener, which may be null.
        final OnZoomFinishListener zoomFinishListener = createZoomFinishListener(onZoomFinishListener);
        PreZoomStartListener preZoomStartListener = createPreZoomStartListener();
	    preZoomStartListener.onPreZoomStart();
        attacher.setSingleRunOnZoomFinishListener(zoomFinishListener);
        attacher.animateToDefaultSize();
    }

    private PreZoomStartListener createPreZoomStartListener() {
        return new PreZoomStartListener() {
			@Override
			public void onPreZoomStart() {
				disableGestureListeners();
			}
		};
    }

    /**
     * Wraps an optional listener; the wrapping steps run first, so the caller already sees
     * gestures enabled.
     */
    private OnZoomFinishListener createZoomFinishListener(final OnZoomFinishListener onZoomFinishListener) {
        return new OnZoomFinishListener() {
            @Override
            public void onZoomFinish() {
                enableGestureListeners();
                lock();
	            setToggleOnDoubleTap();
                if(onZoomFinishListener != null) {
                    onZoomFinishListener.onZoomFinish();
                }
            }
        };
    }

    public void disableGestureListeners() {
        gesturesAreEnabled = false;
    }

    public void enableGestureListeners() {
        gesturesAreEnabled = true;
    }

    public void animateHeightToSquare(final int duration) {
        // Example: a view 1080 wide and 1920 high records 1920, zooms to minimum scale, and only
        // when that zoom ends animates its height down to 1080.
        originalHeight = getHeight();
        final OnZoomFinishListener listener = new OnZoomFinishListener() {
            @Override
            public void onZoomFinish() {
                ViewSizeAnimation sizeAnimation = new ViewSizeAnimation();
                ValueAnimator animator = sizeAnimation.getHeightAnimation(GameImageView.this,
                        getWidth()).setDuration(duration);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.start();
            }
        };
        attacher.setSingleRunOnZoomFinishListener(listener);
        attacher.setScale(attacher.getMinimumScale(), true);
    }

    public void animateHeightToFullscreen(final int duration) {
        ViewSizeAnimation sizeAnimation = new ViewSizeAnimation();
        // Animates back to the height recorded by animateHeightToSquare, then zooms to full-screen
        // once done; without an earlier square call the target height is 0.
        ValueAnimator animator = sizeAnimation.getHeightAnimation(GameImageView.this, originalHeight).setDuration(duration);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // A view detached meanwhile has no attacher until its next load.
                if (attacher != null) {
                    animateToFullScreen();
                }
            }
        });
        animator.start();
    }

    public void disableSingleClicks() {
        // Stops forwarded taps without affecting gestures or zoom.
        singleClickEventsEnabled = false;
    }

    public void enableSingleClicks() {
        singleClickEventsEnabled = true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration comes before setViewContent so that the view is subscribed before any load
        // it starts.
        bus.register(this);
        isAttachedToWindow = true;
        setViewContent();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The flag is cleared first so that no new load starts; after unregistering, no load
        // result reaches this view.
        isAttachedToWindow = false;
        bus.unregister(this);
        clearImageView();
    }

    public void reset() {
        // INVISIBLE keeps the space of the image and failure views in the layout while only the
        // progress bar shows.
        imageFailedView.setVisibility(INVISIBLE);
        imageView.setVisibility(INVISIBLE);
        progressView.setVisibility(VISIBLE);
    }

}
