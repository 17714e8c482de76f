/*
 * Fades one view out while fading another in, both at the same time, over the platform's short
 * animation time with accelerate-decelerate easing. start stores the duration in a field before
 * building the two animators, which read that field.
 */
package com.syranor.app.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public class CrossfadeAnimation {
    /**
     * Set only in start, so calling either getter directly before start yields animators with
     * duration 0.
     */
    private int duration;

    public void start(View fadeOutView, View fadeInView) {
        AnimatorSet animatorSet = new AnimatorSet();
        Resources resources = fadeOutView.getResources();
        duration = resources.getInteger(android.R.integer.config_shortAnimTime);
        Animator fadeOutAnimator = getFadeOutAnimator(fadeOutView);
        Animator fadeInAnimator = getFadeInAnimator(fadeInView);
        // with makes both fades run together rather than one after the other.
        animatorSet.play(fadeOutAnimator).with(fadeInAnimator);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.start();
    }

    public Animator getFadeOutAnimator(final View fadeOutView) {
        ObjectAnimator fadeOutAnimator = ObjectAnimator
                .ofPropertyValuesHolder(fadeOutView,
                        PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f));
        fadeOutAnimator.setDuration(duration);
        return fadeOutAnimator;
    }

    public Animator getFadeInAnimator(View fadeInView) {
        // The incoming view is shown at alpha 0 right away, so it doesn't appear at full opacity
        // before its fade begins.
        fadeInView.setVisibility(View.VISIBLE);
        fadeInView.setAlpha(0.0f);
        ObjectAnimator fadeInAnimator = ObjectAnimator
                .ofPropertyValuesHolder(fadeInView,
                        PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f));
        fadeInAnimator.setDuration(duration);
        return fadeInAnimator;
    }

}
