/*
 * Moves a view to absolute translationX and translationY targets by running an X animator and a Y
 * animator together in one AnimatorSet. The overload without a duration uses config_shortAnimTime.
 * Targets are offsets from the layout position, not additions to the current translation. For
 * example, a view at translationX 50 with target 20 moves 30 px left.
 */
package com.syranor.app.ui.animation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

public class TranslateAnimation {

    public void start(View view, int translateX, int translateY) {
        final int duration = view.getResources().getInteger(android.R.integer.config_shortAnimTime);
        start(view, translateX, translateY, duration);
    }

    public void start(View view, int translateX, int translateY, int duration) {
        final AnimatorSet set = new AnimatorSet();
        final ObjectAnimator xAnimator = createXAnimator(view, translateX);
        final ObjectAnimator yAnimator = createYAnimator(view, translateY);

        // A duration set on the AnimatorSet applies to both child animators.
        set.setDuration(duration)
                .play(xAnimator)
                .with(yAnimator);

        set.start();
    }

    /**
     * Only the end value is given, so the start is taken from the view's translation when the
     * animation begins.
     */
    public ObjectAnimator createXAnimator(final View view, int translateX) {
        final ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, translateX)
        );
        return animator;
    }

    public ObjectAnimator createYAnimator(final View view, int translateY) {
        final ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, translateY)
        );
        return animator;
    }

}
