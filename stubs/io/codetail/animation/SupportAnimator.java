// Stand-in for CircularReveal (io.codetail, not served by any registry): wraps the platform's
// circular reveal animator.
package io.codetail.animation;

import android.animation.Animator;
import android.view.animation.Interpolator;

public class SupportAnimator {

    private final Animator animator;

    SupportAnimator(Animator animator) {
        this.animator = animator;
    }

    /** Always the platform's animator here: the app runs on API 21 and later. */
    public boolean isNativeAnimator() {
        return true;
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
