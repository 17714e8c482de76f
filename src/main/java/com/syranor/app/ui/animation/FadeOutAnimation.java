/*
 * Fades a view out from opaque to transparent and then hides it, either starting at once or
 * returning the animator for callers to combine.
 */
package com.syranor.app.ui.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.syranor.app.listener.SimpleAnimatorListener;

public class FadeOutAnimation {

    public void start(final View fadeOutView) {
        Animator fadeOutAnimator = getFadeOutAnimator(fadeOutView);
        fadeOutAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        fadeOutAnimator.start();
    }

    public Animator getFadeOutAnimator(final View fadeOutView) {
        Resources resources = fadeOutView.getResources();
        int duration = resources.getInteger(android.R.integer.config_shortAnimTime);
        return getFadeOutAnimator(fadeOutView, duration);
    }

    private Animator getFadeOutAnimator(final View fadeOutView, int duration) {
        // Forcing the view visible at alpha 1 first makes the fade always start from full opacity,
        // whatever the view's prior state.
        fadeOutView.setVisibility(View.VISIBLE);
        fadeOutView.setAlpha(1.0f);
        ObjectAnimator fadeOutAnimator = ObjectAnimator
                .ofFloat(fadeOutView, View.ALPHA, 0.0f);
        fadeOutAnimator.setDuration(duration);
        fadeOutAnimator.addListener(new SimpleAnimatorListener() {

            @Override
            public void onAnimationEnd(Animator animator) {
                // After the fade the view is made INVISIBLE and its alpha is restored to 1, so
                // later setting it VISIBLE shows it opaque again.
                fadeOutView.setVisibility(View.INVISIBLE);
                fadeOutView.setAlpha(1.0f);
            }

        });
        return fadeOutAnimator;
    }
}
