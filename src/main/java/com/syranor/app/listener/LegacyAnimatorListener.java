package com.syranor.app.listener;

import com.nineoldandroids.animation.Animator;

/** A NineOldAndroids animator listener whose callbacks do nothing unless overridden. */
public class LegacyAnimatorListener implements Animator.AnimatorListener {

    @Override public void onAnimationStart(Animator animation) {
    }

    @Override public void onAnimationEnd(Animator animation) {
    }

    @Override public void onAnimationCancel(Animator animation) {
    }

    @Override public void onAnimationRepeat(Animator animation) {
    }
}
