/*
 * Fades a view's background from its current solid color to a target color over the platform's
 * medium animation time.
 */
package com.syranor.app.ui.animation;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

public class BackgroundColorFadeAnimation {

    @SuppressWarnings("ResourceAsColor")
    public void start(View view, int color) {
        // The background must be a ColorDrawable: any other drawable throws ClassCastException,
        // and a null background fails on getColor.
        ColorDrawable backgroundColorDrawable = (ColorDrawable) view.getBackground();
        ObjectAnimator colorFade = createAnimator(
                view,
                backgroundColorDrawable.getColor(),
                color);
        Resources resources = view.getResources();
        int duration = resources.getInteger(android.R.integer.config_mediumAnimTime);
        colorFade.setDuration(duration);
        colorFade.start();
    }

    public ObjectAnimator createAnimator(View view, int fromColor, int toColor) {
        // Animates the backgroundColor property through its setter, with ArgbEvaluator blending
        // each color channel between the two ARGB ints.
        return ObjectAnimator.ofObject(view, "backgroundColor", new ArgbEvaluator(), fromColor, toColor);
    }

}
