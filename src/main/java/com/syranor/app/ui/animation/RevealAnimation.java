/*
 * Shows or hides a view with a circular reveal centred on a given point, or with a plain alpha
 * fade when VersionUtils.isPreLollipop() is true. Both directions run for config_shortAnimTime
 * with an accelerate-decelerate curve. startShow makes the view visible before animating it in.
 * startHide marks the view invisible only after its animation ends.
 */
package com.syranor.app.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.syranor.util.TrigUtil;
import com.syranor.util.VersionUtils;

public class RevealAnimation {

    private static final float HIDDEN = 0f;
    private static final float VISIBLE = 1f;

    public void startShow(final View view, int centerX, int centerY) {
        final int opacityDuration = view.getResources().getInteger(android.R.integer.config_shortAnimTime);
        final Animator animator = createShowAnimator(view, centerX, centerY);
        // The view must be visible while the animator runs, or the growing circle or rising alpha
        // would have nothing on screen to reveal.
        view.setVisibility(View.VISIBLE);

        animator.setDuration(opacityDuration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }

    public void startHide(final View view, int centerX, int centerY) {
        final int opacityDuration = view.getResources().getInteger(android.R.integer.config_shortAnimTime);
        final Animator animator = createHideAnimator(view, centerX, centerY);

        animator.setDuration(opacityDuration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Neither the fade nor the shrinking circle changes visibility, so the view is
                // marked INVISIBLE only once the hide has finished.
                view.setVisibility(View.INVISIBLE);
            }
        });
        animator.start();
    }

    private Animator createShowAnimator(final View view, int centerX, int centerY) {
        return VersionUtils.isPreLollipop() ? createFadeAnimator(view, HIDDEN, VISIBLE) : createCircularRevealAnimator(view, centerX, centerY);
    }

    private Animator createHideAnimator(View view, int centerX, int centerY) {
        return VersionUtils.isPreLollipop() ? createFadeAnimator(view, VISIBLE, HIDDEN) : createCircularHideAnimator(view, centerX, centerY);
    }

    /**
     * The start alpha is applied at once, while the animator is still being built. The animator
     * holds only the end value, so it picks up that current alpha as its starting point.
     */
    private ObjectAnimator createFadeAnimator(final View view, float startAlpha, float endAlpha) {
        final ObjectAnimator opacityFadeIn = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.ALPHA, endAlpha));
        view.setAlpha(startAlpha);
        return opacityFadeIn;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private Animator createCircularRevealAnimator(View view, int centerX, int centerY) {
        // The end radius comes from TrigUtil.pythagorean applied to the view's current width and
        // height, cast to int. A view that has not been laid out yet reports 0 for both.
        return ViewAnimationUtils.createCircularReveal(view, centerX, centerY, HIDDEN, (int)TrigUtil.pythagorean(view.getWidth(), view.getHeight()));
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private Animator createCircularHideAnimator(View view, int centerX, int centerY) {
        final double finalRadius = TrigUtil.pythagorean(view.getWidth(), view.getHeight());
        // Hiding runs the same circle in reverse, shrinking from that radius down to HIDDEN, which
        // is used here as a radius of 0.
        return ViewAnimationUtils.createCircularReveal(view, centerX, centerY, (int)finalRadius, HIDDEN);
    }
}
