/*
 * Success event pairing a photo id with a Bitmap result that can be taken out once.
 */
package com.syranor.app.event;

import android.graphics.Bitmap;

import com.syranor.opensource.android.modelrecord.event.SuccessEvent;

public class GameImageLoadedEvent extends SuccessEvent<Bitmap> {

    private final int photoId;

    public GameImageLoadedEvent(int photoId) {
        super();
        this.photoId = photoId;
    }

    public int getPhotoId() {
        return photoId;
    }

    /**
     * Reads the result before calling clearResult, so the returned Bitmap is the one held before
     * clearing; swapping these two steps would lose it.
     */
    public Bitmap popBitmap() {
        Bitmap tempBitmap = getResult();
        clearResult();
        return tempBitmap;
    }
}
