/*
 * Drives two state-based animations from ViewPager scroll progress through a walkthrough. Between
 * pages 0 and 1 the first animation follows the offset from 0 to 1, and between pages 1 and 2 the
 * second one does. Pages beyond that are ignored. Both setters must be called before the pager
 * scrolls, since each case calls its animation directly.
 */
package com.syranor.app.listener;

import android.support.v4.view.ViewPager;

import com.syranor.app.ui.animation.StateBasedAnimation;

public class WalkthroughPageChangeListener implements ViewPager.OnPageChangeListener {

    private static final int FIRST_SCREEN_TRANSITION = 0;
    private static final int SECOND_SCREEN_TRANSITION = 1;
    private static final int THIRD_SCREEN_TRANSITION = 2;

    private static final float START_POSITION = 0;
    private static final float END_POSITION = 1;

    private StateBasedAnimation firstScreenTransitionAnimation;
    private StateBasedAnimation secondScreenTransitionAnimation;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        switch (position) {
            case FIRST_SCREEN_TRANSITION:
                firstScreenTransitionAnimation.setState(positionOffset);
                break;
            case SECOND_SCREEN_TRANSITION:
                // Settling exactly on page 1 reports position 1 with offset 0, not position 0 with
                // offset 1, so the first animation is set to its end state here.
                if (positionOffset == START_POSITION) {
                    firstScreenTransitionAnimation.setState(END_POSITION);
                }

                secondScreenTransitionAnimation.setState(positionOffset);
                break;
            case THIRD_SCREEN_TRANSITION:
                // Likewise, settling on page 2 sets the second animation to its end state.
                if (positionOffset == START_POSITION) {
                    secondScreenTransitionAnimation.setState(END_POSITION);
                }
                break;
        }


    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void setFirstScreenTransitionAnimation(StateBasedAnimation firstScreenTransitionAnimation) {
        this.firstScreenTransitionAnimation = firstScreenTransitionAnimation;
    }

    public void setSecondScreenTransitionAnimation(StateBasedAnimation secondScreenTransitionAnimation) {
        this.secondScreenTransitionAnimation = secondScreenTransitionAnimation;
    }
}
