package com.syranor.app.ui.widgets.photoview;

import android.widget.ImageView;

/**
 * PhotoView's attacher, which does the gesture and zoom work, with a listener told once when a
 * zoom that was asked for ends: at once for a plain zoom, at the last step of an animated one.
 */
public class PhotoViewAttacher extends uk.co.senab.photoview.PhotoViewAttacher {

    private static final float SCALE_TOLERANCE = 0.001f;

    private OnZoomFinishListener singleRunOnZoomFinishListener;
    private Float targetScale;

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

    @Override public void setScale(float scale, float focalX, float focalY, boolean animate) {
        targetScale = scale;
        super.setScale(scale, focalX, focalY, animate);
        if (!animate) {
            finishZoom();
        }
    }

    @Override public void onScale(float scaleFactor, float focusX, float focusY) {
        super.onScale(scaleFactor, focusX, focusY);
        if (targetScale != null && Math.abs(getScale() - targetScale) < SCALE_TOLERANCE) {
            finishZoom();
        }
    }

    private void finishZoom() {
        targetScale = null;
        OnZoomFinishListener listener = singleRunOnZoomFinishListener;
        singleRunOnZoomFinishListener = null;
        if (listener != null) {
            listener.onZoomFinish();
        }
    }
}
