/*
 * A slide-in image overlay that downloads one bitmap from a URL with Ion and shows it over a
 * loading placeholder and a progress bar. loadOverlay(String) records the URL and starts a
 * download. displayOverlay slides the views up and also starts a download if none has succeeded or
 * is running. The Ion callback clears the loading flag, then either stores the bitmap, marks the
 * view loaded and shows it, or reports the failure to the optional listener. Once a bitmap has
 * loaded, no further download starts, even for a new URL.
 */
package com.syranor.app.ui.widgets;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.syranor.app.R;
import com.syranor.app.ui.animation.CrossfadeAnimation;
import com.syranor.app.ui.animation.SlideInUpAnimation;
import com.syranor.app.ui.animation.SlideOutDownAnimation;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;

public class PhotoOverlayView extends RelativeLayout {
    @InjectView(R.id.photo_overlay_loading_image)
    protected ImageView overlayLoadingImage;
    @InjectView(R.id.photo_overlay_image)
    protected ImageView overlayImage;
    @InjectView(R.id.photo_overlay_progress)
    protected ProgressBar overlayProgress;
    /**
     * hasLoaded and loading together gate every download: a request starts only when both are
     * false, so repeated calls neither duplicate a running download nor replace a loaded image.
     */
    private boolean hasLoaded = false;
    private boolean loading;

    private OverlayLoadFailedListener failureListener;
    private String url;
    private Bitmap overlayBitmap;

    public PhotoOverlayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        createViews(context);
    }

    public PhotoOverlayView(Context context) {
        this(context,null);
    }

    public PhotoOverlayView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    private void createViews(Context context) {
        inflate(context, R.layout.widget_photo_overlay, this);
        ButterKnife.inject(this);
    }

    public void setOverlayLoadFailedListener(OverlayLoadFailedListener listener) {
        failureListener = listener;
    }

    /**
     * All three views slide down together regardless of their current visibility, so the
     * placeholder and progress bar leave along with the image.
     */
    public void hideOverlay() {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator overlayImageAnimator = new SlideOutDownAnimation().createAnimator(overlayImage,android.R.integer.config_shortAnimTime);
        ObjectAnimator overlayLoadingAnimator = new SlideOutDownAnimation().createAnimator(overlayLoadingImage,android.R.integer.config_shortAnimTime);
        ObjectAnimator progressAnimator = new SlideOutDownAnimation().createAnimator(overlayProgress,android.R.integer.config_shortAnimTime);
        set.play(overlayLoadingAnimator)
                .with(overlayImageAnimator)
                .with(progressAnimator);
        set.start();
    }

    /**
     * The download is requested before animating. If no bitmap has loaded yet, the placeholder and
     * progress bar slide in alongside the image; once loaded, only the image slides.
     */
    public void displayOverlay() {
        loadOverlay();
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator overlayAnimator = new SlideInUpAnimation().createAnimator(overlayImage, android.R.integer.config_shortAnimTime);
        if(hasLoaded) {
            set.play(overlayAnimator);
        } else {
            ObjectAnimator overlayLoadingAnimator = new SlideInUpAnimation().createAnimator(overlayLoadingImage,android.R.integer.config_shortAnimTime);
            ObjectAnimator progressAnimator = new SlideInUpAnimation().createAnimator(overlayProgress, android.R.integer.config_shortAnimTime);
            set.play(overlayLoadingAnimator)
                    .with(overlayAnimator)
                    .with(progressAnimator);
        }
        set.start();
    }

    public void loadOverlay(String url) {
        this.url = url;
        loadOverlay();
    }

    private void loadOverlay() {
        if(!loading && !hasLoaded) {
            loading = true;
            loadImage();
        }
    }

    /**
     * A null bitmap counts as failure; the exception e is never inspected.
     */
    private void loadImage() {
        Ion.with(getContext().getApplicationContext())
                .load(url).asBitmap().setCallback(new FutureCallback<Bitmap>() {
            @Override
            public void onCompleted(Exception e, Bitmap bitmap) {
                // loading is cleared on both outcomes, so after a failure the next loadOverlay or
                // displayOverlay call retries the download.
                loading = false;
                if(bitmap != null) {
                    hasLoaded = true;
                    overlayBitmap = bitmap;
                    displayBitmap();
                } else {
                    displayError();
                }
            }
        });
    }

    /**
     * If the placeholder is still visible, the image crossfades over it and the progress bar fades
     * out. Otherwise both are made invisible at once, without animation.
     */
    private void displayBitmap() {
        overlayImage.setImageBitmap(overlayBitmap);
        if(overlayLoadingImage.getVisibility() == View.VISIBLE) {
            CrossfadeAnimation animation = new CrossfadeAnimation();
            animation.start(overlayLoadingImage, overlayImage);
            animation.getFadeOutAnimator(overlayProgress).start();
        } else {
            overlayLoadingImage.setVisibility(View.INVISIBLE);
            overlayProgress.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * With no listener set, a failed download produces no visible effect.
     */
    private void displayError() {
        if(failureListener != null) {
            failureListener.onOverlayLoadFailed();
        }
    }

    public boolean hasLoaded() {
        return hasLoaded;
    }

    /**
     * Stays null until a download has succeeded.
     */
    public Bitmap getOverlayBitmap() {
        return overlayBitmap;
    }

    public interface OverlayLoadFailedListener {
        void onOverlayLoadFailed();
    }
}
