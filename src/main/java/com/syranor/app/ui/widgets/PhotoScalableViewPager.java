package com.syranor.app.ui.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/** The pager of a game's photos; while locked (zoomed in, sharing) it doesn't page. */
public class PhotoScalableViewPager extends ViewPager {

    private boolean locked;

    public PhotoScalableViewPager(Context context) {
        super(context);
    }

    public PhotoScalableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override public boolean onInterceptTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        try {
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            // A pinch zoom's pointer indices can confuse the pager's drag tracking.
            return false;
        }
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        return !locked && super.onTouchEvent(event);
    }
}
