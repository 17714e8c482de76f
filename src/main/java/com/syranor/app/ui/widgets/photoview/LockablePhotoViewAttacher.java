/*
 * Attacher that can lock dragging and flinging of the image, handing those gestures to the parent
 * view instead, and that derives a fullscreen scale from the view and drawable sizes. The scale is
 * computed once and cached. initializeForFullscreen and setFullScreenAsMediumScale wait for the
 * next pre-draw pass, when the view has been laid out, before computing and applying it.
 */
package com.syranor.app.ui.widgets.photoview;

import android.graphics.drawable.Drawable;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

/**
 * A PhotoViewAttacher that can lock scrolling of the image.
 */
public class LockablePhotoViewAttacher extends PhotoViewAttacher {
    /**
     * Starts locked, so gestures pass to the parent until unlockImageScrolling is called.
     */
    private boolean isImageScrollingLocked = true;
    /**
     * Null until computed with a drawable present; once set it is never recomputed, even if the
     * view or drawable size changes.
     */
    private Float fullscreenScale;

    public LockablePhotoViewAttacher(ImageView imageView) {
        super(imageView);
    }

    public LockablePhotoViewAttacher(ImageView imageView, boolean zoomable) {
        super(imageView, zoomable);
    }

    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
        if(isImageScrollingLocked) {
            // Allowing the parent to intercept lets an enclosing scrollable take over the gesture
            // while the image stays put.
            getImageView().getParent().requestDisallowInterceptTouchEvent(false);
        } else {
            super.onFling(startX, startY, velocityX, velocityY);
        }
    }

    @Override
    public void onDrag(float dx, float dy) {
        if(isImageScrollingLocked) {
            getImageView().getParent().requestDisallowInterceptTouchEvent(false);
        } else {
            super.onDrag(dx, dy);
        }
    }

    public void initializeForFullscreen() {
        final ImageView imageView = getImageView();
        final ViewTreeObserver observer = imageView.getViewTreeObserver();

        observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if(imageView != null) {
                    // Removed from the window's observer even when the view has left the window
                    // since; a listener left there would cancel every later frame.
                    (observer.isAlive() ? observer : imageView.getViewTreeObserver()).removeOnPreDrawListener(this);

                    calculateFullscreenScale(imageView);

                    if(fullscreenScale != null) {
                        setScale(fullscreenScale);
                        setMediumScale(fullscreenScale);
                    }
                }

                // Returning false cancels this one drawing pass, so the frame is redrawn with the
                // new scale.
                return false;
            }
        });
    }

    public void lockImageScrolling() {
        isImageScrollingLocked = true;
    }

    public void unlockImageScrolling() {
        isImageScrollingLocked = false;
    }

    private void calculateFullscreenScale(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();

        if (fullscreenScale == null && drawable != null) {
            float imageViewHeight = imageView.getHeight();
            float imageViewWidth = imageView.getWidth();
            float drawableHeight = drawable.getIntrinsicHeight();
            float drawableWidth = drawable.getIntrinsicWidth();

            // make sure that both width and height are covered
            float initialWidthRatio = imageViewWidth / drawableWidth;

            drawableHeight = drawableHeight * initialWidthRatio;
            drawableWidth = drawableWidth * initialWidthRatio;

            // The drawable was first scaled to the view width, so the width ratio is 1 and the
            // result is the larger of 1 and the height ratio. Example: a 1080x1920 view and a
            // 1000x1000 drawable give a width ratio of 1.08, a scaled drawable of 1080x1080 and a
            // scale of 1920/1080, about 1.78; a 500x2000 drawable scales to 1080x4320 and gives 1.
            float finalHeightRatio = imageViewHeight / drawableHeight;
            float finalWidthRatio = imageViewWidth / drawableWidth;

            if(finalHeightRatio > finalWidthRatio) {
                fullscreenScale = finalHeightRatio;
            } else {
                fullscreenScale = finalWidthRatio;
            }
        }
    }

    public void animateToDefaultSize() {
        // Does nothing when no drawable is set and no scale was cached earlier.
        calculateFullscreenScale(getImageView());

        if(fullscreenScale != null) {
            setScale(fullscreenScale, true);
        }
    }

    /**
     * Works like initializeForFullscreen but only sets the medium scale, leaving the current zoom
     * as it is.
     */
    public void setFullScreenAsMediumScale() {
        final ImageView imageView = getImageView();
        final ViewTreeObserver observer = imageView.getViewTreeObserver();

        observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if(imageView != null) {
                    (observer.isAlive() ? observer : imageView.getViewTreeObserver()).removeOnPreDrawListener(this);

                    calculateFullscreenScale(imageView);

                    if(fullscreenScale != null) {
                        setMediumScale(fullscreenScale);
                    }
                }

                return false;
            }
        });
    }
}
