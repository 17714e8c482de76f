/*
 * Attacher for advertisements with a square mode that, once set, cannot be cleared. In square mode
 * the fullscreen setup is skipped, and animateToDefaultSize animates to the minimum scale instead
 * of the fullscreen scale. setSquareMode must therefore precede initializeForFullscreen to take
 * effect.
 */
package com.syranor.app.ui.widgets.photoview;

import android.widget.ImageView;

/**
 * A lockable PhotoViewAttacher used for placing advertisements inside the PhotoView.
 */
public class AdvertisementAttacher extends LockablePhotoViewAttacher {
    private boolean isInSquareMode;

    public AdvertisementAttacher(ImageView imageView) {
        super(imageView);
    }

    public AdvertisementAttacher(ImageView imageView, boolean zoomable) {
        super(imageView, zoomable);
    }

    @Override
    public void initializeForFullscreen() {
        if(!isInSquareMode) {
            super.initializeForFullscreen();
        }
    }

    @Override
    public void animateToDefaultSize() {
        if(isInSquareMode) {
            setScale(getMinimumScale(), true);
        } else {
            super.animateToDefaultSize();
        }
    }

    public void setSquareMode() {
        isInSquareMode = true;
    }
}
