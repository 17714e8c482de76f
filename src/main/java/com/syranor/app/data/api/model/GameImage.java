package com.syranor.app.data.api.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.jni.bitmap_operations.JniBitmapHolder;

/**
 * Provides wrapper around the utilities provided to manage the common manipulations
 * and utility callbacks from a set of Bitmaps, such as a local game image, or the
 * overlay which will enhance that image.
 */
public class GameImage {

    private Bitmap image;
    private int width;
    /**
     * Upper bound in pixels for the side of the square share image.
     */
    protected static final int MAX_DIMEN = 900;
    private static final float left = 0;
    private float bottom;

    private GameImage(Bitmap image) {
        this.image = image;
        setDimensions();
    }

    /**
     * Simplify getting a Bitmap into a loadable GameImage with the necessary
     * results.
     *
     * @param image to load
     * @return a GameImage object loaded with that image
     */
    public static GameImage create(Bitmap image) {
        return new GameImage(image);
    }

    public GameImage applyOverlay(Bitmap overlay) {
        // Canvas needs a mutable bitmap, so drawing happens on an ARGB_8888 copy and the source
        // bitmap is not modified.
        Bitmap workingBitmap = image.copy(Bitmap.Config.ARGB_8888, true);
        Bitmap scaledOverlay = createScaledOverlay(overlay);
        Canvas canvas = new Canvas(workingBitmap);
        // Anchors the overlay to the bottom-left corner: y is the image height minus the overlay
        // height.
        canvas.drawBitmap(scaledOverlay, left, bottom - scaledOverlay.getHeight(), null);
        image = workingBitmap;
        System.gc();
        setDimensions();
        return this;
    }

    private Bitmap createScaledOverlay(Bitmap overlay) {
        // Keeps the overlay's aspect ratio at the image width. A 300x100 overlay on a 900-wide
        // image gets height 300; integer division truncates.
        int overlayScale = (overlay.getHeight() * width) / overlay.getWidth();

        JniBitmapHolder bitmapHolder = new JniBitmapHolder(overlay);
        bitmapHolder.scaleBitmap(width, overlayScale, JniBitmapHolder.ScaleMethod.NearestNeighbour);
        // Releases the native copy; the holder must not be used after this.
        return bitmapHolder.getBitmapAndFree();
    }

    /**
     * Create a square image centered within the current bounds,
     * or the current image if the image is already square.
     */
    public GameImage centerCropImage() {
        int imageWidth = image.getWidth();
        int imageHeight = image.getHeight();

        if ( imageWidth != imageHeight ) {
            int cropDimension = Math.min(imageWidth, imageHeight);
            int xOverflow = imageWidth - cropDimension;
            int yOverflow = imageHeight - cropDimension;
            // For 1200x800, the crop is 800, xPos 200, yPos 0.
            int xPos = xOverflow / 2;
            int yPos = yOverflow / 2;

            setBitmap(Bitmap.createBitmap(image, xPos, yPos, cropDimension, cropDimension));
        }
        return this;
    }

    private void setDimensions() {
        width = image.getWidth();
        bottom = image.getHeight();
    }

    public GameImage cropToRectangle(RectF viewPort, float finalWidth, float finalHeight) {
        int shareSize = getShareSize();

        // Converts viewport units to bitmap pixels; the viewport offsets are taken as absolute
        // values.
        float scale = getCropDimensionScale(viewPort);
        int left = (int) (Math.abs(viewPort.left) * scale);
        int top = (int) (Math.abs(viewPort.top) * scale);
        int finalRight = (int) (finalWidth * scale);
        int finalBottom = (int) (finalHeight * scale);
        JniBitmapHolder bitmapHolder = new JniBitmapHolder(image);
        bitmapHolder.cropBitmap(left, top, left + finalRight, top + finalBottom);
        // Output is always square, shareSize on each side.
        bitmapHolder.scaleBitmap(shareSize, shareSize, JniBitmapHolder.ScaleMethod.BilinearInterpolation);
        setBitmap(bitmapHolder.getBitmapAndFree());

        return this;
    }

    protected float getCropDimensionScale(RectF rectangle) {
        // Float division, so a zero-width rectangle yields infinity rather than an exception.
        return width / rectangle.width();
    }

    protected int getShareSize() {
        int size = image.getWidth();
        // A 1200-wide image gives 900; a 600-wide image gives 600.
        if ( size > MAX_DIMEN ) {
            size = MAX_DIMEN;
        }
        return size;
    }

    public Bitmap getBitmap() {
        return image;
    }

    public void setBitmap(Bitmap bitmap) {
        this.image = bitmap;
        setDimensions();
    }
}
