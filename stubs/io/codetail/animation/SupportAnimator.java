// Stand-in for CircularReveal (io.codetail, not served by any registry): the software reveal's
// animator, a nineoldandroids ObjectAnimator that moves the RevealFrameLayout's clip radius.
package io.codetail.animation;

import android.view.animation.Interpolator;

import com.nineoldandroids.animation.ObjectAnimator;

public class SupportAnimator {

    private final ObjectAnimator animator;

    SupportAnimator(ObjectAnimator animator) {
        this.animator = animator;
    }

    /** Never the platform's animator: the reveal is done in software. */
    public boolean isNativeAnimator() {
        return false;
    }

    public Object get() {
        return animator;
    }

    public void setInterpolator(Interpolator interpolator) {
        animator.setInterpolator(interpolator);
    }

    public void setDuration(int duration) {
        animator.setDuration(duration);
    }

    public void start() {
        animator.start();
    }
}
