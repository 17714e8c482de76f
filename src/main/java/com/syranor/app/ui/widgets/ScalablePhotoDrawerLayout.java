/*
 * A DrawerLayout whose touch interception returns false instead of propagating an
 * ArrayIndexOutOfBoundsException thrown by the parent's onInterceptTouchEvent, so such an event is
 * not intercepted.
 */
package com.syranor.app.ui.widgets;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ScalablePhotoDrawerLayout extends DrawerLayout {

    public ScalablePhotoDrawerLayout(Context context) {
        super(context);
    }

    public ScalablePhotoDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScalablePhotoDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //swallowing failure of onInterceptTouch
        boolean result = false;
        // Only that exception is caught and any other still propagates; when it fires, result
        // keeps its initial false.
        try {
            result = super.onInterceptTouchEvent(ev);
        } catch (ArrayIndexOutOfBoundsException e) {
            //swallow on purpose
        }

        return result;
    }
}
