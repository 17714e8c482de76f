/*
 * Tracks a page offset passed to setState and calls hooks at its edges. onAnimationEnd fires when
 * the offset reaches exactly 1 after having been elsewhere. onAnimationStartingFromEnd fires when
 * the offset moves away from a previous value of exactly 1. Subclasses override either hook and
 * must call super.setState for this tracking to work.
 */
package com.syranor.app.ui.animation;

public abstract class StateBasedAnimation {

    private static final float END_STATE = 1.f;
    private boolean isRunning = false;
    private float lastState;

    public void setState(float pageOffset) {
        // The comparison is exact, so an offset such as 0.9999 still counts as running and does
        // not end the animation.
        if (pageOffset == END_STATE && isRunning){
            onAnimationEnd();
            isRunning = false;
        } else if (pageOffset != END_STATE) {
            isRunning = true;
        }

        if (lastState == END_STATE && isRunning) {
            onAnimationStartingFromEnd();
        }
        lastState = pageOffset;
    }

    protected void onAnimationEnd() {
    }

    protected void onAnimationStartingFromEnd() {
    }

}
