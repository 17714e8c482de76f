/*
 * Animates the window's status bar colour from its current value to a given colour over
 * config_mediumAnimTime. When VersionUtils.isPreLollipop() is true, start does nothing.
 */
package com.syranor.app.ui.animation;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.res.Resources;
import android.os.Build;
import android.view.Window;

import com.syranor.util.VersionUtils;

public class StatusBarColorFadeAnimation {

    private final Window window;
    private final Resources resources;

    public StatusBarColorFadeAnimation(Window window, Resources resources) {
        this.window = window;
        this.resources = resources;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void start(int statusBarColor) {
        if (!VersionUtils.isPreLollipop()) {
            final int animationDuration = resources.getInteger(android.R.integer.config_mediumAnimTime);
            final int startColor = window.getStatusBarColor();
            // ObjectAnimator sets the "statusBarColor" property by name through the window's
            // setter on each frame. ArgbEvaluator blends each alpha, red, green and blue channel
            // separately rather than interpolating the packed int.
            ObjectAnimator.ofObject(window, "statusBarColor", new ArgbEvaluator(), startColor, statusBarColor)
                    .setDuration(animationDuration)
                    .start();
        }
    }
}
