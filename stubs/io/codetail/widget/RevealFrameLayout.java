// Stand-in for CircularReveal (io.codetail, not served by any registry): the frame a circular
// reveal is shown in; while a reveal runs it clips the revealed child to the animated circle.
package io.codetail.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class RevealFrameLayout extends FrameLayout {

    private final Path clip = new Path();
    private View target;
    private float centerX;
    private float centerY;
    private float radius;
    private boolean revealing;

    public RevealFrameLayout(Context context) {
        super(context);
    }

    public RevealFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RevealFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The child to reveal and the circle's centre, relative to that child. */
    public void setTarget(View target, float centerX, float centerY) {
        this.target = target;
        this.centerX = centerX;
        this.centerY = centerY;
    }

    public void setRevealing(boolean revealing) {
        this.revealing = revealing;
        invalidate();
    }

    /** Set by the reveal's animator on each frame. */
    public void setRevealRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    @Override protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if (!revealing || child != target) {
            return super.drawChild(canvas, child, drawingTime);
        }
        int saved = canvas.save();
        clip.reset();
        clip.addCircle(child.getLeft() + centerX, child.getTop() + centerY, radius, Path.Direction.CW);
        canvas.clipPath(clip);
        boolean more = super.drawChild(canvas, child, drawingTime);
        canvas.restoreToCount(saved);
        return more;
    }
}
