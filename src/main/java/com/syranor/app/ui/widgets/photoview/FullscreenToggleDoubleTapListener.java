/*
 * Double-tap handler that either flips the attached photo between its medium and minimum scales
 * or, with toggle mode disabled, falls back to the inherited double-tap behaviour. Optional
 * listeners are notified before each toggle and once its zoom animation ends.
 */
package com.syranor.app.ui.widgets.photoview;

import android.view.MotionEvent;

/**
 * A DefaultOnDoubleTapListener that toggles between fullscreen and minimum scale.
 */
public class FullscreenToggleDoubleTapListener extends DefaultOnDoubleTapListener {
    /**
     * Kept here as well as in the parent so toggle can reach the attacher. It is null until
     * setPhotoViewAttacher runs, and while it is null double taps are reported as unhandled.
     */
    private PhotoViewAttacher photoViewAttacher;

    private OnZoomFinishListener onToggleZoomFinishListener;
    private PreZoomStartListener onTogglePreZoomStartListener;

    private boolean shouldToggle = true;

    public FullscreenToggleDoubleTapListener(PhotoViewAttacher photoViewAttacher) {
        super(photoViewAttacher);
    }

    @Override
    public void setPhotoViewAttacher(PhotoViewAttacher newPhotoViewAttacher) {
        photoViewAttacher = newPhotoViewAttacher;

        super.setPhotoViewAttacher(newPhotoViewAttacher);
    }

    public void enableToggleMode() {
        shouldToggle = true;
    }

    public void disableToggleMode() {
        shouldToggle = false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent ev) {
        boolean handled = false;

        if(photoViewAttacher == null) {
            return handled;
        }

        if(shouldToggle) {
            toggle();
        } else {
            super.onDoubleTap(ev);
        }
        handled = true;

        return handled;
    }

    private void toggle() {
        if (onTogglePreZoomStartListener != null) {
            onTogglePreZoomStartListener.onPreZoomStart();
        }

        // Registered before setScale so the single-run listener catches the animation that starts
        // next.
        if (onToggleZoomFinishListener != null) {
            photoViewAttacher.setSingleRunOnZoomFinishListener(onToggleZoomFinishListener);
        }

        // Example: with minimum 1.0 and medium 2.0, a scale of 1.3 animates up to 2.0, while 2.0
        // or anything larger animates back to 1.0.
        if (photoViewAttacher.getScale() < photoViewAttacher.getMediumScale()) {
            photoViewAttacher.setScale(photoViewAttacher.getMediumScale(), true);
        } else {
            photoViewAttacher.setScale(photoViewAttacher.getMinimumScale(), true);
        }
    }

    public void setOnToggleZoomFinishListener(OnZoomFinishListener onToggleZoomFinishListener) {
        this.onToggleZoomFinishListener = onToggleZoomFinishListener;
    }

    public void setOnTogglePreZoomStartListener(PreZoomStartListener onTogglePreZoomStartListener) {
        this.onTogglePreZoomStartListener = onTogglePreZoomStartListener;
    }
}
