/*
 * Runs the share-photo opening sequence as a chain of animators linked by end listeners. start
 * moves the game image by the top bar height, squares its height, and slides the share button
 * toward the photo view's footer, recoloring it if a color animator is available. When that slide
 * ends, a circular reveal grows the photo view from the button's center. When the reveal ends, the
 * photo's inner views are shown at a slower pace. The reveal and inner-view animators are built
 * only when the slide ends, so the reveal reads the button's position after it has moved.
 */
package com.syranor.app.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.syranor.app.R;
import com.syranor.app.listener.LegacyAnimatorListener;
import com.syranor.app.listener.SimpleAnimatorListener;
import com.syranor.app.ui.widgets.AnimatingFloatingActionButton;
import com.syranor.app.ui.widgets.GameImageView;
import com.syranor.app.ui.widgets.SharePhotoView;
import com.syranor.util.PositionUtil;

import io.codetail.animation.SupportAnimator;
import io.codetail.animation.ViewAnimationUtils;

public class DisplaySharePhotoAnimation {

    private final SharePhotoView sharePhotoView;
    private final AnimatingFloatingActionButton shareButton;
    private final int topBarHeight;
    private final GameImageView gameImageView;
    private ObjectAnimator shareButtonFadeColorAnimator;
    private ObjectAnimator shareButtonTranslateAnimator;
    private SupportAnimator sharePhotoRevealAnimator;
    private Animator sharePhotoDisplayAnimator;
    private int animationDuration;
    private final int slowAnimationDuration;

    public DisplaySharePhotoAnimation(
            GameImageView gameImageView,
            AnimatingFloatingActionButton shareButton,
            SharePhotoView sharePhotoView,
            Resources resources, int topBarHeight) {
        this.gameImageView = gameImageView;
        this.shareButton = shareButton;
        this.sharePhotoView = sharePhotoView;
        this.topBarHeight = topBarHeight;

        // Both durations use integer division of the medium animation time: a medium time of 400
        // ms gives 133 ms for each step and 200 ms for the inner views.
        animationDuration = resources.getInteger(android.R.integer.config_mediumAnimTime) / 3;
        slowAnimationDuration = resources.getInteger(android.R.integer.config_mediumAnimTime) / 2;
    }

    public void start() {
        createShareButtonAnimators();
        // Must follow createShareButtonAnimators, since it adds a listener to
        // shareButtonTranslateAnimator, and must come before that animator starts so its end is
        // caught.
        applySharePhotoRevealAfterTranslation();

        new TranslateAnimation()
                .start(gameImageView, 0, topBarHeight, animationDuration);
        gameImageView.animateHeightToSquare(animationDuration);
        shareButtonTranslateAnimator.start();
        // The button may supply no color animator, in which case only the slide runs.
        if (shareButtonFadeColorAnimator != null) {
            shareButtonFadeColorAnimator.start();
        }
    }

    private void applySharePhotoRevealAfterTranslation() {
        shareButtonTranslateAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                createSharePhotoRevealAnimator();
                createSharePhotoDisplayViewsAnimator();
                // Chaining needs both the reveal and display animators, so it comes after the two
                // create calls.
                applyDisplayViewsAfterReveal();

                // The button is hidden and the photo view shown just before the reveal starts from
                // the button's center, so the circle takes over where the button was.
                shareButton.setVisibility(View.INVISIBLE);
                sharePhotoView.setVisibility(View.VISIBLE);
                startSharePhotoAnimators();
            }
        });
    }

    private void applyDisplayViewsAfterReveal() {
        // The reveal wrapper holds either a platform Animator or a nineoldandroids one, and each
        // needs its own listener type, hence the branch.
        if (sharePhotoRevealAnimator.isNativeAnimator()) {
            Animator supportAnimator = (Animator) sharePhotoRevealAnimator.get();
            supportAnimator.addListener(new SimpleAnimatorListener() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    sharePhotoDisplayAnimator.start();
                }

            });
        } else {
            com.nineoldandroids.animation.ObjectAnimator legacyAnimator =
                    (com.nineoldandroids.animation.ObjectAnimator) sharePhotoRevealAnimator.get();
            legacyAnimator.addListener(new LegacyAnimatorListener() {

                @Override
                public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                    sharePhotoDisplayAnimator.start();
                }

            });
        }

    }

    private void startSharePhotoAnimators() {
        sharePhotoRevealAnimator.start();
    }

    private void createShareButtonAnimators() {
        shareButtonFadeColorAnimator = shareButton.getFadeColorAnimator(R.color.slate_dark);
        shareButtonTranslateAnimator = shareButton.getTranslateToViewCenterAnimation(
                sharePhotoView.getFooter());

        if (shareButtonFadeColorAnimator != null) {
            shareButtonFadeColorAnimator.setInterpolator(new AccelerateInterpolator());
            shareButtonFadeColorAnimator.setDuration(animationDuration);
        }
        shareButtonTranslateAnimator.setInterpolator(new AccelerateInterpolator());
        shareButtonTranslateAnimator.setDuration(animationDuration);
    }

    private void createSharePhotoRevealAnimator() {
        View revealableView = sharePhotoView.getRevealableView();
        // The reveal center is in the revealable view's own coordinates: a button center at screen
        // x 500 over a view starting at x 40 gives 460.
        int centerX =
                PositionUtil.getOnScreenCenterX(shareButton)
                        - PositionUtil.getOnScreenStartX(revealableView);
        int centerY =
                PositionUtil.getOnScreenCenterY(shareButton)
                        - PositionUtil.getOnScreenStartY(revealableView);
        // Half the button width uses integer division, so an odd width of 57 starts the circle at
        // radius 28.
        float startRadius = shareButton.getWidth() / 2;
        // The view's diagonal covers the whole view from any center inside it; a 300 by 400 view
        // gives 500.
        float finalRadius =
                (float) Math.hypot(
                        revealableView.getWidth(),
                        revealableView.getHeight());

        sharePhotoRevealAnimator = ViewAnimationUtils.createCircularReveal(revealableView,
                centerX, centerY,
                startRadius,
                finalRadius);
        sharePhotoRevealAnimator.setInterpolator(new LinearInterpolator());
        sharePhotoRevealAnimator.setDuration(animationDuration);
    }

    private void createSharePhotoDisplayViewsAnimator() {
        sharePhotoDisplayAnimator = sharePhotoView.getShowViewsAnimation();
        sharePhotoDisplayAnimator.setDuration(slowAnimationDuration);

        sharePhotoDisplayAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                // The overlay is shown when the inner views begin, but only if the photo view has
                // it enabled.
                if (sharePhotoView.isOverlayEnabled()) {
                    sharePhotoView.displayOverlay();
                }
            }
        });
    }

}
