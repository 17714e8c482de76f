/*
 * Scales a view up from nothing to full size on both axes over the short animation time,
 * optionally after a delay in milliseconds.
 */
package com.syranor.app.ui.animation;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

public class GrowInAnimation {

    public void start(View view) {
        startWithDelay(view, 0);
    }

    public void startWithDelay(View view, int delay) {
        int duration = view.getResources().getInteger(android.R.integer.config_shortAnimTime);
        // Scale is zeroed before the view is made visible, so it doesn't flash at full size during
        // the delay.
        view.setScaleX(0.0f);
        view.setScaleY(0.0f);
        view.setVisibility(View.VISIBLE);

        ObjectAnimator growAnimator =
                ObjectAnimator.ofPropertyValuesHolder(view,
                        PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f),
                        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f));
        growAnimator.setDuration(duration);
        growAnimator.setStartDelay(delay);

        growAnimator.start();
    }
}
