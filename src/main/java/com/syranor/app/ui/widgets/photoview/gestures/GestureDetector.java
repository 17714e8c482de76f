/*
 * Contract for a detector that takes MotionEvents, reports drag or scale state, and notifies a
 * listener.
 */
package com.syranor.app.ui.widgets.photoview.gestures;

import android.view.MotionEvent;

public interface GestureDetector {

    boolean onTouchEvent(MotionEvent ev);

    boolean isDragging();

    boolean isScaling();

    void setOnGestureListener(OnGestureListener listener);

}
