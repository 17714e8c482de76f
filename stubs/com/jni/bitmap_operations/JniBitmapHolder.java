// Stand-in for the native JniBitmapOperations library (not served by any registry): scales and
// crops a bitmap, in Java.
package com.jni.bitmap_operations;

import android.graphics.Bitmap;

public class JniBitmapHolder {

    public enum ScaleMethod { NearestNeighbour, BilinearInterpolation }

    private Bitmap bitmap;

    public JniBitmapHolder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void scaleBitmap(int width, int height, ScaleMethod method) {
        bitmap = Bitmap.createScaledBitmap(bitmap, width, height, method == ScaleMethod.BilinearInterpolation);
    }

    public void cropBitmap(int left, int top, int right, int bottom) {
        bitmap = Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }

    public Bitmap getBitmapAndFree() {
        Bitmap result = bitmap;
        bitmap = null;
        return result;
    }
}
