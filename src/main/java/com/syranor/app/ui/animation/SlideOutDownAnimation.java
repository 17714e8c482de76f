/*
 * Slides a view down from translation 0 to one view-height below its laid-out position, then marks
 * it INVISIBLE. The duration is read from an integer resource id. createAnimator returns the
 * animator unstarted, and start simply creates and runs it.
 */
package com.syranor.app.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

public class SlideOutDownAnimation {

    public void start(View view, int durationResource){
        final ObjectAnimator slideDown = createAnimator(view, durationResource);
        slideDown.start();
    }

    public ObjectAnimator createAnimator(final View view, int durationResource) {
        final int durationAnimation = view.getResources().getInteger(durationResource);
        final ObjectAnimator slideDown = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, view.getHeight())
        );
        slideDown.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Translation is reset to 0 at start, so the slide always begins from the resting
                // position even if an earlier slide left the view shifted.
                view.setTranslationY(0.f);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The view stays visible at its shifted position until the end callback hides it.
                view.setVisibility(View.INVISIBLE);
            }
        });
        slideDown.setDuration(durationAnimation);

        return slideDown;
    }
}
