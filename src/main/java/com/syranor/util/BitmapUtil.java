package com.syranor.util;

import android.graphics.Bitmap;

public final class BitmapUtil {

    private BitmapUtil() {
    }

    /** The bitmap scaled by the factor, at least one pixel each way. */
    public static Bitmap createScaledBitmap(Bitmap bitmap, double scale) {
        int width = Math.max(1, (int) (bitmap.getWidth() * scale));
        int height = Math.max(1, (int) (bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
