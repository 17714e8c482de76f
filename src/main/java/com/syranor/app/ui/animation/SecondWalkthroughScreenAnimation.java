/*
 * Fades the background view as the page offset grows. Its alpha is 1 minus the offset, so offset 0
 * shows it fully and 1 hides it. setFanBackground must be called before the first setState, while
 * super.setState keeps the start and end tracking.
 */
package com.syranor.app.ui.animation;

import android.view.View;

public class SecondWalkthroughScreenAnimation extends StateBasedAnimation {

    private View background;

    @Override
    public void setState(float pageOffset) {
        super.setState(pageOffset);

        final float inversePageOffset = 1.f - pageOffset;

        // View alpha ranges from 0 to 1
        background.setAlpha(inversePageOffset);
    }

    public void setFanBackground(View background) {
        this.background = background;
    }
}
