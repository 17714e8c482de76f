/*
 * Draws a circular crop of a bitmap: the bitmap is painted through a shader, so a circle at a set
 * center and radius shows the image beneath it. The bitmap comes from a styled attribute through
 * setPaintFromBitmap during construction. Before the first draw, a scale is computed that fits the
 * image to cover the view. Centers given in view pixels are divided by that scale and stored in
 * image coordinates, and onDraw scales the canvas back so the circle lands where it was set.
 */
package com.syranor.app.ui.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import com.syranor.app.R;

import io.sweers.barber.Barber;

public class CroppableImageView extends View {
    private Paint paint;
    private int centerX;
    private int centerY;
    private int minRadius = 0;
    private float scale;
    private BitmapDrawable imageSource;

    public CroppableImageView(Context context) {
        this(context, null);
    }

    public CroppableImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CroppableImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        Barber.style(this, attrs, R.styleable.CroppableImageView, defStyle);

        // Scale needs the measured size, so it is computed in a one-shot pre-draw listener. The
        // listener removes itself first, and returning false cancels that first draw.
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                getViewTreeObserver().removeOnPreDrawListener(this);
                createDrawMatrix();
                return false;
            }
        });
    }

    private void createDrawMatrix() {
        int drawableWidth = imageSource.getIntrinsicWidth();
        int drawableHeight = imageSource.getIntrinsicHeight();
        int viewWidth = getWidth();
        int viewHeight = getHeight();

        // A cross-multiplied aspect comparison picks the scale that fills the view and crops the
        // other axis. Example: a 200x100 image in a 100x100 view gives 20000 > 10000, so scale is
        // 100/100 = 1 and the width overflows.
        if (drawableWidth * viewHeight > viewWidth * drawableHeight) {
            scale = (float) viewHeight / (float) drawableHeight;
        } else {
            scale = (float) viewWidth / (float) drawableWidth;
        }
    }

    public void setCenterX(int centerX) {
        // Converts view pixels to image pixels; with scale 2, a view x of 300 is stored as 150.
        this.centerX = (int)(centerX / scale);
    }

    public void setCenterY(int centerY) {
        this.centerY = (int)(centerY / scale);
    }

    public void setRadius(int newRadius) {
        // Redraws only when the radius actually changes.
        if(minRadius != newRadius) {
            minRadius = newRadius;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.scale(scale, scale);
        canvas.drawCircle(centerX, centerY, minRadius, paint);
    }

    @Override
    public void setAlpha(float alpha) {
        // Maps the 0–1 view alpha to the paint's 0–255 range, e.g. 0.5 becomes 127. It changes
        // only the paint, not the whole view.
        setAlpha((int) (alpha * 255));
    }

    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidate();
    }

    public void setPaintFromBitmap(Drawable src) {
        // The shader needs the bitmap itself, so any other drawable type is rejected.
        if(!(src instanceof BitmapDrawable)) {
            throw new IllegalArgumentException("src must be a bitmap drawable");
        }

        imageSource = (BitmapDrawable)src;
        Bitmap backgroundBitmap = imageSource.getBitmap();
        createPaint(backgroundBitmap);
    }

    private void createPaint(Bitmap backgroundBitmap) {
        Shader shader = new BitmapShader(backgroundBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
    }

    /**
     * @return center x, in unscaled image coordinates
     */
    public int getCenterX() {
        return centerX;
    }

    /**
     * @return center y, in unscaled image coordinates
     */
    public int getCenterY() {
        return centerY;
    }

    public int getMinRadius() {
        return minRadius;
    }
}
