package com.syranor.app.ui.widgets.photoview;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import com.syranor.app.listener.SimpleAnimatorListener;

/**
 * PhotoView's attacher, which does the gesture and zoom work, with a listener told once when a
 * zoom that was asked for ends: at once for a plain zoom, when the animation ends for an animated
 * one. Animated zooms run here, step by step through PhotoView's plain zoom, so their end is known.
 */
public class PhotoViewAttacher extends uk.co.senab.photoview.PhotoViewAttacher {

    private static final int DEFAULT_ZOOM_DURATION = 200;

    private OnZoomFinishListener singleRunOnZoomFinishListener;
    private int zoomDuration = DEFAULT_ZOOM_DURATION;
    private ValueAnimator zoom;

    public PhotoViewAttacher(ImageView imageView) {
        super(imageView);
    }

    public PhotoViewAttacher(ImageView imageView, boolean zoomable) {
        super(imageView, zoomable);
    }

    /** The listener runs when the next zoom ends, then is dropped. */
    public void setSingleRunOnZoomFinishListener(OnZoomFinishListener listener) {
        singleRunOnZoomFinishListener = listener;
    }

    @Override public void setZoomTransitionDuration(int milliseconds) {
        super.setZoomTransitionDuration(milliseconds);
        zoomDuration = milliseconds < 0 ? DEFAULT_ZOOM_DURATION : milliseconds;
    }

    @Override public void setScale(float scale, final float focalX, final float focalY, boolean animate) {
        if (zoom != null) {
            // A zoom asked for during another takes over: the earlier one ends without finishing.
            zoom.removeAllListeners();
            zoom.cancel();
        }
        if (!animate) {
            super.setScale(scale, focalX, focalY, false);
            finishZoom();
            return;
        }
        zoom = ValueAnimator.ofFloat(getScale(), scale);
        zoom.setDuration(zoomDuration);
        zoom.setInterpolator(new AccelerateDecelerateInterpolator());
        zoom.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override public void onAnimationUpdate(ValueAnimator animation) {
                PhotoViewAttacher.super.setScale((Float) animation.getAnimatedValue(), focalX, focalY, false);
            }
        });
        zoom.addListener(new SimpleAnimatorListener() {
            @Override public void onAnimationEnd(Animator animation) {
                zoom = null;
                finishZoom();
            }
        });
        zoom.start();
    }

    private void finishZoom() {
        OnZoomFinishListener listener = singleRunOnZoomFinishListener;
        singleRunOnZoomFinishListener = null;
        if (listener != null) {
            listener.onZoomFinish();
        }
    }
}
