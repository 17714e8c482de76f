// Stand-in for CircularReveal (io.codetail, not served by any registry): a circular reveal done in
// software by the revealed view's parent, which must be a RevealFrameLayout.
package io.codetail.animation;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;

import io.codetail.widget.RevealFrameLayout;

public final class ViewAnimationUtils {

    private ViewAnimationUtils() {
    }

    /** The circle is centred on (centerX, centerY) of the view and grows or shrinks between the radii. */
    public static SupportAnimator createCircularReveal(View view, int centerX, int centerY, float startRadius, float endRadius) {
        final RevealFrameLayout layout = (RevealFrameLayout) view.getParent();
        layout.setTarget(view, centerX, centerY);
        ObjectAnimator animator = ObjectAnimator.ofFloat(layout, "revealRadius", startRadius, endRadius);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationStart(Animator animation) {
                layout.setRevealing(true);
            }

            @Override public void onAnimationEnd(Animator animation) {
                layout.setRevealing(false);
            }
        });
        return new SupportAnimator(animator);
    }
}
