/*
 * Overrides the parent easing with a shifted, scaled cosine curve, so input 0 maps to about 0.003
 * and input 1 to about 1.0002.
 */
package com.syranor.app.ui.animation;

import android.view.animation.AccelerateDecelerateInterpolator;

public class AccelerateDecelerateWithoutStopInterpolator
        extends AccelerateDecelerateInterpolator {

    @Override
    public float getInterpolation(float input) {
        
        return (float) (Math.cos((input + 1.175) * 2.825) / 1.98f) + 0.5f;
    }

}
