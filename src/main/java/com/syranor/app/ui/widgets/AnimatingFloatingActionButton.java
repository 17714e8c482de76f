/*
 * Floating action button with three extra animations: a one-time grow-in, a curved secondary
 * translation toward another view's center and back, and a background color fade with a return to
 * the normal color. The secondary translation is an offset from a base translation, saved the
 * first time either path animator is built. The animators drive the secondaryTranslation property
 * reflectively with PathPoint values. The fade records the original background and a faded flag,
 * and the return animator needs both, so a fade must run before a return.
 */
package com.syranor.app.ui.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.syranor.app.SyranorApp;
import com.syranor.app.ui.animation.AnimatorPath;
import com.syranor.app.ui.animation.BackgroundColorFadeAnimation;
import com.syranor.app.ui.animation.GrowInAnimation;
import com.syranor.app.ui.animation.PathEvaluator;
import com.syranor.app.ui.animation.PathPoint;
import com.syranor.util.PositionUtil;
import com.syranor.util.VersionUtils;
import com.melnykov.fab.FloatingActionButton;

import javax.inject.Inject;

public class AnimatingFloatingActionButton extends FloatingActionButton {
    @Inject
    protected GrowInAnimation growInAnimation;
    /**
     * Makes growIn run its animation only once, until reset clears it.
     */
    private boolean hasGrownIn = false;

    // used for secondary translation
    private float baseTranslationX;
    private float baseTranslationY;
    /**
     * Set once the base has been saved, so later path animators measure from the same base and not
     * from a mid-animation position.
     */
    private boolean positionIsSet;
    /**
     * True from the start of a fade until the return animation ends; while it is false,
     * getReturnToRippleColorAnimator returns null.
     */
    private boolean isFaded;
    /**
     * Captured only at the first fade start and restored when the return animation ends.
     */
    private Drawable originalBackground;

    public AnimatingFloatingActionButton(Context context) {
        super(context);
        ((SyranorApp) context.getApplicationContext()).inject(this);
    }

    public AnimatingFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((SyranorApp) context.getApplicationContext()).inject(this);
    }

    public AnimatingFloatingActionButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ((SyranorApp) context.getApplicationContext()).inject(this);
    }

    /**
     * Does a grow in animation the button if it hasn't been grown in yet.
     * Starts after the delay (use 0 for no delay).
     * @param delay delay before animation starts, in ms
     */
    public void growIn(int delay) {
        if(!hasGrownIn) {
            growInAnimation.startWithDelay(this, delay);
            hasGrownIn = true;
        }
    }

    /**
     * The secondary animation translates the view in a secondary direction,
     * allowing it both it's path animation and another which can occur
     * concurrently.
     */
    public void saveCurrentTranslationAsBase() {
        baseTranslationX = getTranslationX();
        baseTranslationY = getTranslationY();
    }

    public void setSecondaryTranslation(float x, float y) {
        // Example: base 10,0 with offset 30,-20 puts the button at translation 40,-20.
        setTranslationX(baseTranslationX + x);
        setTranslationY(baseTranslationY + y);
    }

    public ObjectAnimator getTranslateToViewCenterAnimation(View view) {
        if(!positionIsSet) {
            saveCurrentTranslationAsBase();
            positionIsSet = true;
        }

        int startXTranslation = 0;
        int startYTranslation = 0;
        // The end offset is the distance between the two on-screen centers, e.g. target center x
        // 500 minus this center x 200 gives 300.
        int endXTranslation = PositionUtil.getOnScreenCenterX(view) - PositionUtil.getOnScreenCenterX(this);
        int endYTranslation = PositionUtil.getOnScreenCenterY(view) - PositionUtil.getOnScreenCenterY(this);

        // Half-distance control points bend the path so it moves along y first, then along x. For
        // end 300,400, the curve runs from 0,0 through controls 0,200 and 150,400 to 300,400.
        float controlXTranslation = endXTranslation * 0.5f;
        float controlYTranslation = endYTranslation * 0.5f;

        AnimatorPath path = new AnimatorPath();
        path.moveTo(startXTranslation, startYTranslation);
        path.curveTo(startXTranslation, controlYTranslation, controlXTranslation, endYTranslation, endXTranslation, endYTranslation);

        return ObjectAnimator.ofObject(this, "secondaryTranslation", new PathEvaluator(), path.getPoints().toArray());
    }

    public ObjectAnimator getTranslateToOriginalPositionAnimation() {
        if(!positionIsSet) {
            saveCurrentTranslationAsBase();
            positionIsSet = true;
        }

        // The path starts at the current offset from the saved base, truncated to int, so it
        // begins where the button is now.
        int startXTranslation = (int)(getTranslationX() - baseTranslationX);
        int startYTranslation = (int)(getTranslationY() - baseTranslationY);
        int endXTranslation = 0;
        int endYTranslation = 0;

        float controlXTranslation = startXTranslation * 0.5f;
        float controlYTranslation = startYTranslation * 0.5f;

        AnimatorPath path = new AnimatorPath();
        path.moveTo(startXTranslation, startYTranslation);
        // Mirrors the outbound curve: x first, then y. From 300,400 it passes controls 150,400 and
        // 0,200 and ends at offset 0,0, which is the saved base.
        path.curveTo(controlXTranslation, startYTranslation, endXTranslation, controlYTranslation, endXTranslation, endYTranslation);

        return ObjectAnimator.ofObject(this, "secondaryTranslation", new PathEvaluator(), path.getPoints().toArray());
    }

    // Method name must match the prop name used in the object animator so it can be found reflectively.
    public void setSecondaryTranslation(PathPoint newLoc) {
        setSecondaryTranslation(newLoc.mX, newLoc.mY);
    }

    public ObjectAnimator getFadeColorAnimator(int endColor) {
        // Returns null before Lollipop, so callers must check for null.
        if(VersionUtils.isPreLollipop()) { return null; }

        ObjectAnimator objectAnimator =
                new BackgroundColorFadeAnimation().createAnimator(this, getColorPressed(), getResources().getColor(endColor));

        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(final Animator animation) {
                // Only the first fade saves the background, so a second fade before a return keeps
                // the original rather than the faded one.
                if (originalBackground == null) {
                    originalBackground = getBackground();
                }
                isFaded = true;
            }
        });
        return objectAnimator;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public ObjectAnimator getReturnToRippleColorAnimator() {
        if(!isFaded || VersionUtils.isPreLollipop()) { return null; }

        // The cast expects the fade to have left a ColorDrawable as the background; the return
        // fades from that current color to the normal color.
        ColorDrawable viewBackground = (ColorDrawable) this.getBackground();
        ObjectAnimator objectAnimator = new BackgroundColorFadeAnimation()
                .createAnimator(this, viewBackground.getColor(), getColorNormal());

        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(final Animator animation) {
                isFaded = false;
                // Restore the background saved when the fade started.
                setBackground(originalBackground);
            }
        });
        return objectAnimator;
    }

    public void reset() {
        // Clears only the grow-in guard; the saved base translation and the fade state are kept.
        hasGrownIn = false;
    }
}
