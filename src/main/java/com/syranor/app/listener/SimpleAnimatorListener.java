/*
 * Gives empty bodies to all four callbacks of the platform android.animation listener, so a
 * subclass overrides only those it needs.
 */
package com.syranor.app.listener;

import android.animation.Animator;

/** An animator listener whose callbacks do nothing unless overridden. */
public class SimpleAnimatorListener implements Animator.AnimatorListener {

    @Override public void onAnimationStart(Animator animation) {
    }

    @Override public void onAnimationEnd(Animator animation) {
    }

    @Override public void onAnimationCancel(Animator animation) {
    }

    @Override public void onAnimationRepeat(Animator animation) {
    }
}
