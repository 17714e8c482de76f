/*
 * Drives a circular crop on the fan background from a progress value, growing its radius from a
 * small circle around a fixed point out to one that covers the whole image. On the background's
 * first pre-draw, its size fixes the center and both radii, and then the pin and stats views are
 * sized and positioned around that center. The pin and stats views must be set before that first
 * pre-draw, and setState gives radius 0 until it has run. The overrides of the base class's end
 * callbacks hide or show the pin, stats and stadium background.
 */
package com.syranor.app.ui.animation;

import android.view.View;
import android.view.ViewTreeObserver.OnPreDrawListener;
import android.widget.ImageView;
import android.widget.RelativeLayout.LayoutParams;

import com.syranor.app.ui.widgets.CroppableImageView;
import com.syranor.util.SizeUtils;

public class FirstWalkthroughScreenAnimation extends StateBasedAnimation {

    /**
     * Padding in dp added to the circle diameter to size the pin, converted to pixels in
     * setBackgroundViewsPosition.
     */
    private static final int PIN_PADDING = 35;
    private static final double BACKGROUND_FACE_WIDTH_PERCENTAGE = 0.65;
    private static final double BACKGROUND_FACE_PERCENTAGE = 0.12;
    private static final double BACKGROUND_FACE_HEIGHT_PERCENTAGE = 0.22;
    private static final double PIN_CIRCLE_OFFSET = 0.75;
    private int centerX;
    private int centerY;
    private View pin;
    private CroppableImageView croppableFanBackground;
    private View stats;
    private int minRadius;
    private int maxRadius;
    private View stadiumBackground;

    @Override
    public void setState(float animationState) {
        super.setState(animationState);
        float deltaX = maxRadius - minRadius;
        // The radius is linear between the two radii: with minRadius 120, maxRadius 1887 and state
        // 0.5, the radius is 1003.
        float animatedRadius = minRadius + (deltaX * animationState);
        croppableFanBackground.setRadius((int) animatedRadius);
    }

    public void setPin(View pin) {
        this.pin = pin;
    }

    public void setCroppableFanBackground(CroppableImageView fanBackground) {
        this.croppableFanBackground = fanBackground;

        fanBackground.getViewTreeObserver().addOnPreDrawListener(new OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener is removed at once so it runs a single time; returning false
                // cancels this draw so the next frame uses the new crop and layout.
                fanBackground.getViewTreeObserver().removeOnPreDrawListener(this);
                setCenter(fanBackground.getHeight(), fanBackground.getWidth());
                setMaxRadius(fanBackground.getHeight(), fanBackground.getWidth());
                setBackgroundViewsPosition();
                return false;
            }
        });

    }

    private void setCenter(int height, int width) {
        // For a 1000 by 1600 background this gives center 650, 352 and a minimum radius of 120.
        centerX = (int) (width * BACKGROUND_FACE_WIDTH_PERCENTAGE);
        centerY = (int) (height * BACKGROUND_FACE_HEIGHT_PERCENTAGE);
        minRadius = (int) (width * BACKGROUND_FACE_PERCENTAGE);
        croppableFanBackground.setRadius(minRadius);

        croppableFanBackground.setCenterX(centerX);
        croppableFanBackground.setCenterY(centerY);
    }

    private void setBackgroundViewsPosition() {
        int pinSize = minRadius * 2 + SizeUtils.fromDptoPx(
                croppableFanBackground.getResources(), PIN_PADDING);
        LayoutParams pinLayoutParams = new LayoutParams(pinSize, LayoutParams.WRAP_CONTENT);
        pin.setLayoutParams(pinLayoutParams);

        // The pin's size is only known after layout with the new params, so its translation waits
        // for its own pre-draw.
        pin.getViewTreeObserver().addOnPreDrawListener(new OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                pin.getViewTreeObserver().removeOnPreDrawListener(this);
                // Centers the pin on the circle's x and raises it by a fraction of half its
                // height: a 300 px tall pin at center y 352 gets 239.
                int pinTranslationX = centerX - (pin.getWidth() / 2);
                int pinTranslationY = (int) (centerY - (pin.getHeight() * PIN_CIRCLE_OFFSET / 2));
                setPinTranslation(pinTranslationX, pinTranslationY);
                return false;
            }
        });

        stats.getViewTreeObserver().addOnPreDrawListener(new OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                stats.getViewTreeObserver().removeOnPreDrawListener(this);
                // Translation is the center x minus the full width and the center y minus half the
                // height; a 200 by 100 stats view at center 650, 352 gets 450, 302.
                int translationX = centerX - stats.getWidth();
                int translationY = centerY - stats.getHeight() / 2;
                setStatsTranslation(translationX, translationY);
                return false;
            }
        });
    }

    private void setPinTranslation(int pinTranslationX, int pinTranslationY) {
        pin.setTranslationX(pinTranslationX);
        pin.setTranslationY(pinTranslationY);
    }

    private void setStatsTranslation(int translationX, int translationY) {
        stats.setTranslationX(translationX);
        stats.setTranslationY(translationY);
    }

    private void setMaxRadius(int height, int width) {
        // The diagonal, rounded up, covers the whole view from any center inside it; 1000 by 1600
        // gives 1887.
        double maxRadius = Math.hypot(height, width);
        this.maxRadius = (int) Math.ceil(maxRadius);
    }

    @Override
    protected void onAnimationEnd() {
        pin.setVisibility(View.INVISIBLE);
        stats.setVisibility(View.INVISIBLE);
        stadiumBackground.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onAnimationStartingFromEnd() {
        pin.setVisibility(View.VISIBLE);
        stats.setVisibility(View.VISIBLE);
        stadiumBackground.setVisibility(View.VISIBLE);
    }

    public void setStats(View stats) {
        this.stats = stats;
    }

    public void setStadiumBackground(ImageView stadiumBackground) {
        this.stadiumBackground = stadiumBackground;
    }

}
