/*
 * Slides a view up from one view-height below its laid-out position back to translation 0, over a
 * duration read from an integer resource id. createAnimator shifts the view down immediately, and
 * the view becomes visible only when the animator actually starts.
 */
package com.syranor.app.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

public class SlideInUpAnimation {

    public void start(View view, int durationResource) {
       final ObjectAnimator slideUp = createAnimator(view, durationResource);
       slideUp.start();
    }

    public ObjectAnimator createAnimator(final View view, int durationResource) {
        final int durationAnimation = view.getResources().getInteger(durationResource);
        // Example: a view 120 px tall jumps to translationY 120 and then animates to 0. A view not
        // yet laid out has height 0 and does not move.
        view.setTranslationY(view.getHeight());

        final ObjectAnimator slideUp = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0.f)
        );
        slideUp.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Visibility waits for the start callback, so a delayed or unstarted animator
                // never shows the view sitting at its shifted position.
                view.setVisibility(View.VISIBLE);
            }
        });
        slideUp.setDuration(durationAnimation);

        return slideUp;
    }
}
