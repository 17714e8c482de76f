/*
 * Legacy view Animation that pulls a FrameLayout out of view by driving its LinearLayout bottom
 * margin, height and left margin toward the negative of its size, requesting layout on every
 * frame. The constructor captures the starting margins and the current width and height. It
 * therefore needs a laid-out view whose params are LinearLayout.LayoutParams, or the cast fails.
 */
package com.syranor.app.ui.animation;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class ScaleDismissAnimation extends Animation {

    private FrameLayout layout;
    private LinearLayout.LayoutParams layoutParams;
    private int marginBottomStart;
    private int marginBottomEnd;
    private int marginLeftStart;
    private int marginLeftEnd;

    public ScaleDismissAnimation(FrameLayout layout, int duration) {
        setDuration(duration);
        this.layout = layout;
        this.layoutParams = (LinearLayout.LayoutParams) layout.getLayoutParams();
        this.marginBottomStart = layoutParams.bottomMargin;
        this.marginBottomEnd = -layout.getHeight();
        this.marginLeftStart = layoutParams.leftMargin;
        this.marginLeftEnd = -layout.getWidth();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        // The frame at exactly 1.0 is skipped, so the params keep the values from the last frame
        // below 1.
        if (interpolatedTime < 1.0f) {
            // Bottom margin and height share one interpolated value. Example: starting margin 0
            // and view height 200 give -100 for both at time 0.5.
            final int totalSize = marginBottomStart + (int)((marginBottomEnd - marginBottomStart) * interpolatedTime);
            layoutParams.bottomMargin = totalSize;
            layoutParams.height = totalSize;
            layoutParams.leftMargin = marginLeftStart + (int)((marginLeftEnd - marginLeftStart) * interpolatedTime);
            layout.requestLayout();
        }
    }
}
