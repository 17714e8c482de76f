/*
 * Piecewise easing curve that squares the scaled input up to 0.574 and then follows a square-root
 * curve. It returns 1 for any scaled input of 1 or more. Because the input is first multiplied by
 * speedMultiplier, a multiplier above 1 reaches the end early.
 */
package com.syranor.app.ui.animation;

import android.view.animation.Interpolator;

public class ImageFadeInInterpolator implements Interpolator {

    private final float speedMultiplier;

    public ImageFadeInInterpolator(){
        this.speedMultiplier = 1f;
    }

    public ImageFadeInInterpolator(float speedMultiplier){
        this.speedMultiplier = speedMultiplier;
    }

    /**
     * Input value at which the curve switches from accelerating to decelerating.
     */
    private static final float CUTOFF_FOR_DECREASING_ACCELERATION = .574f;

    public float getInterpolation(float input) {
        float output = 1f;
        // With a multiplier of 2, an input of 0.5 becomes 1.0 and falls through both branches, so
        // the output is 1.
        input *= speedMultiplier;

        if (input < CUTOFF_FOR_DECREASING_ACCELERATION){
            output = getAcceleratingInterpolation(input);
        } else if (input >= CUTOFF_FOR_DECREASING_ACCELERATION && input < 1) {
            output = getDeceleratingInterpolation(input);
        }

        return output;
    }

    private float getAcceleratingInterpolation(float input) {
        // Example: 0.5 gives (0.75)², which is 0.5625. At the cutoff, 0.574 gives 0.861², which is
        // about 0.741.
        return (float) Math.pow(input * 1.5, 2);
    }

    private float getDeceleratingInterpolation(float input) {
        // At 0.574 this gives sqrt(0.024) × 0.5 + 0.6645, about 0.742, which meets the
        // accelerating branch. Near 1 it gives about 0.9999, so the curve joins the final value of
        // 1 smoothly.
        return (float) (Math.sqrt(input - .55)* .5 + .6645);
    }
}
