package com.syranor.error;

import android.graphics.Bitmap;

/**
 * Error thrown when the bitmap overlay image fails to be loaded
 * e.g. if it's corrupt
 */
public class OverlayLoadFailedError extends Throwable {

    /**
     * Store the image that was able to load
     */
    private final Bitmap image;

    /**
     * Carries the base image that did load, so callers can still show it without the overlay.
     */
    public OverlayLoadFailedError(Bitmap image) {
        this.image = image;
    }

    public Bitmap getImage() {
        return image;
    }

}
