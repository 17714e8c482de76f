/*
 * Button that plays an injected grow-in animation at most once per reset cycle. Each constructor
 * asks the application object to fill growInAnimation, so the application context must be a
 * SyranorApp. growIn then starts the animation with the given delay and records that it ran, and
 * reset clears that record so the next growIn animates again.
 */
package com.syranor.app.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.syranor.app.SyranorApp;
import com.syranor.app.ui.animation.GrowInAnimation;

import javax.inject.Inject;

/**
 * Small wrapper for use with grow-in animations.
 */
public class SimpleAnimatingSyranorButton extends Button {
    @Inject protected GrowInAnimation growInAnimation;

    private boolean hasGrownIn = false;

    public SimpleAnimatingSyranorButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ((SyranorApp)context.getApplicationContext()).inject(this);
    }

    public SimpleAnimatingSyranorButton(Context context) {
        this(context, null);
        ((SyranorApp)context.getApplicationContext()).inject(this);
    }

    public SimpleAnimatingSyranorButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        ((SyranorApp)context.getApplicationContext()).inject(this);
    }

    public void growIn(int delay) {
        if(!hasGrownIn) {
            growInAnimation.startWithDelay(this, delay);
            hasGrownIn = true;
        }
    }

    public void reset() {
        hasGrownIn = false;
    }
}
