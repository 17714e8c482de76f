/*
 * Shows a photo with an optional data overlay, a watermark and a scrollable share list. A switch,
 * driven by clicks on its container, moves between the loaded overlay and the watermark. A failed
 * overlay load turns the switch off and shows a snackbar. The share list's starting position is
 * recomputed on the next pre-draw whenever the overlay's height or presence changes, and the show
 * and hide animations include the toggle only when there is an overlay. getOverlayBitmap gives the
 * image to share: the overlay when it is on and loaded, else the watermark.
 */
package com.syranor.app.ui.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.syranor.app.SyranorApp;
import com.syranor.app.R;
import com.syranor.app.ui.SnackbarManager;
import com.syranor.app.ui.animation.FadeInAnimation;
import com.syranor.app.ui.animation.FadeOutAnimation;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

import io.codetail.widget.RevealFrameLayout;

import javax.inject.Inject;

public class SharePhotoView extends RevealFrameLayout
        implements PhotoOverlayView.OverlayLoadFailedListener {

    @InjectView(R.id.revealable_view)
    protected View revealableView;

    @InjectView(R.id.photo_overlay)
    protected PhotoOverlayView photoOverlayView;

    @InjectView(R.id.share_footer)
    protected View footer;

    @InjectView(R.id.share_overlay_toggle_view)
    protected View overlayToggleView;

    @InjectView(R.id.share_overlay_toggle_button)
    protected SwitchCompat overlayToggleButton;

    @InjectView(R.id.scrollable_share_view)
    protected ScrollableShareView scrollableShareView;

    @InjectView(R.id.photo_watermark)
    View watermarkView;

    @Inject
    SnackbarManager snackbarManager;

    /**
     * Set by setHasOverlay and setNoOverlay. It decides whether the toggle counts toward the share
     * list's position and takes part in the animations.
     */
    private boolean hasOverlay;

    public SharePhotoView(Context context) {
        this(context, null);
    }

    public SharePhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SharePhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        createViews(context);
    }

    /**
     * Views must be bound before the listener is registered, because photoOverlayView is null
     * until then. The application context must be a SyranorApp or the cast fails; that inject call
     * fills snackbarManager.
     */
    private void createViews(Context context) {
        inflate(context, R.layout.widget_share_photo, this);
        ButterKnife.inject(this);

        ((SyranorApp) getContext().getApplicationContext()).inject(this);

        photoOverlayView.setOverlayLoadFailedListener(this);
    }

    /**
     * Heights are read in a pre-draw callback so they reflect the current layout. The listener
     * removes itself so that it runs once. Returning false cancels that frame, so the next frame
     * is drawn with the new position.
     */
    private void setScrollableShareViewStartPosition() {
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override public boolean onPreDraw() {
                getViewTreeObserver().removeOnPreDrawListener(this);
                setStartShareViewPosition();
                return false;
            }
        });
    }

    /**
     * The list starts below the overlay, below the toggle when there is an overlay, and a medium
     * margin further down. Example: an overlay 600 px high and a toggle at y 40 that is 48 px
     * high, with a 16 px margin, give 600 + 88 + 16 = 704. A toggle bottom of 0 falls back to the
     * extra-large margin.
     */
    private void setStartShareViewPosition() {
        float margin = getResources().getDimension(R.dimen.margin_medium);
        int overlayOffset = 0;
        if (hasOverlay) {
            overlayOffset = (int) overlayToggleView.getY() + overlayToggleView.getHeight();
            if (overlayOffset == 0) {
                overlayOffset =
                        getResources().getDimensionPixelSize(R.dimen.margin_xx_large);
            }
        }
        int maxScrollableShareViewPosition =
                photoOverlayView.getHeight() + overlayOffset + (int) margin;
        scrollableShareView.setShareListStartingPosition(maxScrollableShareViewPosition);
    }

    public View getRevealableView() {
        return revealableView;
    }

    public View getFooter() {
        return footer;
    }

    /**
     * Posting to the main looper lets callers on any thread ask for progress mode. The change runs
     * later, even when the call comes from the main thread.
     */
    public void displayLoadingView() {
        Handler mainHandler = new Handler(getContext().getMainLooper());

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                scrollableShareView.setProgressMode();
            }
        };

        mainHandler.post(runnable);
    }

    /**
     * Posted the same way as displayLoadingView, so the two requests run in the order they were
     * made.
     */
    public void resetView() {
        Handler mainHandler = new Handler(getContext().getMainLooper());

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                scrollableShareView.resetView();
            }
        };

        mainHandler.post(runnable);
    }

    /**
     * Returns an unstarted set for the caller to start. Views become visible in onAnimationStart,
     * so they aren't hidden while they slide or fade in. The toggle fade runs alongside the list
     * slide only when there is an overlay.
     */
    public Animator getShowViewsAnimation() {
        AnimatorSet set = new AnimatorSet();
        Animator shareListAnimator = scrollableShareView.getSlideInAnimation();
        if (hasOverlay) {
            Animator overlayToggleButtonFade =
                    ObjectAnimator.ofFloat(overlayToggleView, "alpha", 0f, 1f);
            overlayToggleButtonFade.setInterpolator(new AccelerateDecelerateInterpolator());
            set.play(overlayToggleButtonFade).with(shareListAnimator);
            set.addListener(new AnimatorListenerAdapter() {
                @Override public void onAnimationStart(Animator animation) {
                    overlayToggleView.setVisibility(VISIBLE);
                    scrollableShareView.setVisibility(VISIBLE);
                }
            });
        } else {
            set.play(shareListAnimator);
            set.addListener(new AnimatorListenerAdapter() {
                @Override public void onAnimationStart(Animator animation) {
                    scrollableShareView.setVisibility(VISIBLE);
                }
            });
        }
        return set;
    }

    /**
     * The reverse of getShowViewsAnimation: visibility turns INVISIBLE only in onAnimationEnd, so
     * the slide and fade stay in view, and INVISIBLE keeps the views' layout space.
     */
    public Animator getHideViewsAnimation() {
        AnimatorSet set = new AnimatorSet();
        Animator shareListAnimator = scrollableShareView.getSlideOutAnimation();
        if (hasOverlay) {
            Animator overlayToggleButtonFade =
                    ObjectAnimator.ofFloat(overlayToggleView, "alpha", 1f, 0f);
            overlayToggleButtonFade.setInterpolator(new AccelerateDecelerateInterpolator());
            set.play(overlayToggleButtonFade).with(shareListAnimator);
            set.addListener(new AnimatorListenerAdapter() {
                @Override public void onAnimationEnd(Animator animation) {
                    overlayToggleView.setVisibility(INVISIBLE);
                    scrollableShareView.setVisibility(INVISIBLE);
                }
            });
        } else {
            set.play(shareListAnimator);
            set.addListener(new AnimatorListenerAdapter() {
                @Override public void onAnimationEnd(Animator animation) {
                    scrollableShareView.setVisibility(INVISIBLE);
                }
            });
        }
        return set;
    }

    @OnClick(R.id.share_overlay_toggle_view)
    public void toggleOverlay() {
        if (overlayToggleButton.isChecked()) {
            overlayToggleButton.setChecked(false);
            hideOverlay();
        } else {
            overlayToggleButton.setChecked(true);
            displayOverlay();
        }
    }

    /**
     * The watermark fades in here and fades out in displayOverlay, so the watermark and the
     * overlay alternate.
     */
    public void hideOverlay() {
        photoOverlayView.hideOverlay();
        new FadeInAnimation().start(watermarkView);
    }

    /**
     * Turns the switch off only when it is on and the overlay hasn't finished loading. This covers
     * a failure that onOverlayLoadFailed skipped while this view wasn't visible.
     */
    public void hideOverlayIfNotLoaded() {
        if (!photoOverlayView.hasLoaded() && overlayToggleButton.isChecked()) {
            toggleOverlay();
        }
    }

    public void displayOverlay() {
        photoOverlayView.displayOverlay();
        new FadeOutAnimation().start(watermarkView);
    }

    /**
     * Sets the overlay's height, not a padding, and the layout params must be RelativeLayout
     * params or the cast fails. The list's start depends on this height, so it is recomputed on
     * the next pre-draw.
     */
    public void setTopPadding(int height) {
        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) photoOverlayView.getLayoutParams();
        params.height = height;
        photoOverlayView.setLayoutParams(params);
        photoOverlayView.invalidate();

        setScrollableShareViewStartPosition();
    }

    /**
     * Left and right margins are kept. Top and bottom become the large base margin plus the given
     * values; a base of 24 px with 10 and 0 gives 34 and 24.
     */
    public void setMargins(int topMargin, int bottomMargin) {

        int baseMargin = getResources().getDimensionPixelSize(R.dimen.margin_large);

        // get the info of previous margin
        ViewGroup.MarginLayoutParams scrollableViewParams =
                ((ViewGroup.MarginLayoutParams) scrollableShareView.getLayoutParams());

        int marginLeft = scrollableViewParams.leftMargin;
        int marginRight = scrollableViewParams.rightMargin;
        scrollableViewParams.setMargins(marginLeft, baseMargin + topMargin, marginRight,
                baseMargin + bottomMargin);
        scrollableShareView.setLayoutParams(scrollableViewParams);
    }

    /**
     * Loading is delegated, and a failure comes back through onOverlayLoadFailed.
     */
    public void setOverlayUrl(String url) {
        photoOverlayView.loadOverlay(url);
    }

    public boolean isOverlayEnabled() {
        return overlayToggleButton.isChecked();
    }

    /**
     * Needs both the switch on and a finished load, so an overlay that is switched on but still
     * loading shares the watermark instead.
     */
    public boolean shouldAttachDataOverlayOnShare() {
        return overlayToggleButton.isChecked() && photoOverlayView.hasLoaded();
    }

    /**
     * Acts only when the switch is on and this view is visible. Toggling turns the switch off and
     * brings the watermark back before the snackbar appears; otherwise the switch stays on.
     */
    @Override
    public void onOverlayLoadFailed() {
        boolean visible = getVisibility() == VISIBLE;

        if (overlayToggleButton.isChecked() && visible) {
            toggleOverlay();
            displayOverlayLoadFailedMessage();
        }
    }

    private void displayOverlayLoadFailedMessage() {
        snackbarManager.showSnackbarAlert(R.string.overlay_load_failed);
    }

    /**
     * Only sets the flag and leaves the toggle's visibility alone. The share list's start is
     * recomputed with the toggle offset.
     */
    public void setHasOverlay() {
        hasOverlay = true;
        setScrollableShareViewStartPosition();
    }

    /**
     * Unchecks the switch directly rather than through toggleOverlay, so
     * photoOverlayView.hideOverlay is not called. The toggle leaves the layout and the watermark
     * shows at once.
     */
    public void setNoOverlay() {
        hasOverlay = false;
        overlayToggleButton.setChecked(false);
        overlayToggleView.setVisibility(GONE);
        watermarkView.setVisibility(VISIBLE);

        setScrollableShareViewStartPosition();
    }

    /**
     * When the overlay isn't used, each call decodes a new watermark bitmap.
     */
    public Bitmap getOverlayBitmap() {
        return shouldAttachDataOverlayOnShare()
                ? photoOverlayView.getOverlayBitmap()
                : loadWatermarkBitmap();
    }

    private Bitmap loadWatermarkBitmap() {
        return BitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.watermark);
    }

}
