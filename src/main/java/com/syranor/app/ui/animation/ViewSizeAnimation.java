/*
 * Builds a ValueAnimator that steps a view's layout height from its current height to a target. It
 * reapplies the layout params on every frame so the view is laid out again.
 */
package com.syranor.app.ui.animation;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/** Animates a view's layout height. */
public class ViewSizeAnimation {

    public ValueAnimator getHeightAnimation(final View view, int endHeight) {
        // The start height is read when the animator is built, not when it starts.
        ValueAnimator animator = ValueAnimator.ofInt(view.getHeight(), endHeight);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                // Only the height changes; setLayoutParams then requests the new layout.
                params.height = (Integer) animation.getAnimatedValue();
                view.setLayoutParams(params);
            }
        });
        return animator;
    }
}
