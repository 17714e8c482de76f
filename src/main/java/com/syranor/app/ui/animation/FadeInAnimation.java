/*
 * Fades a view in from fully transparent to opaque, either starting it at once or returning the
 * animator for callers to combine.
 */
package com.syranor.app.ui.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public class FadeInAnimation {

    public void start(View fadeInView) {
        Animator fadeInAnimator = getFadeInAnimator(fadeInView);
        fadeInAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        fadeInAnimator.start();
    }

    public Animator getFadeInAnimator(View fadeInView) {
        Resources resources = fadeInView.getResources();
        int duration = resources.getInteger(android.R.integer.config_shortAnimTime);
        // Uses the platform's short animation time as the default duration.
        return getFadeInAnimator(fadeInView, duration);
    }

    public Animator getFadeInAnimator(View fadeInView, int duration) {
        // Visibility and alpha change as soon as the animator is built, before it starts, so the
        // view stays transparent until the animator runs.
        fadeInView.setVisibility(View.VISIBLE);
        fadeInView.setAlpha(0.0f);
        ObjectAnimator fadeInAnimator = ObjectAnimator
                .ofFloat(fadeInView, View.ALPHA, 1.0f);
        fadeInAnimator.setDuration(duration);
        return fadeInAnimator;
    }

}
