/*
 * Reverses the share-photo display as a chain of animators linked by end listeners. start moves
 * the game image back, restores its full height and runs the photo view's hide-views animator.
 * When that ends, the photo view shrinks in a circle onto the share button. When the circle
 * closes, the button reappears, slides back to its original position and returns to its ripple
 * color if a color animator is available. Both chain listeners are attached before the first
 * animator starts.
 */
package com.syranor.app.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.syranor.app.listener.LegacyAnimatorListener;
import com.syranor.app.listener.SimpleAnimatorListener;
import com.syranor.app.ui.widgets.AnimatingFloatingActionButton;
import com.syranor.app.ui.widgets.GameImageView;
import com.syranor.app.ui.widgets.SharePhotoView;
import com.syranor.util.PositionUtil;

import io.codetail.animation.SupportAnimator;
import io.codetail.animation.ViewAnimationUtils;

public class HideSharePhotoAnimation {

    private final SharePhotoView sharePhotoView;
    private final AnimatingFloatingActionButton shareButton;
    private final GameImageView gameImageView;
    private ObjectAnimator shareButtonFadeColorAnimator;
    private ObjectAnimator shareButtonTranslateAnimator;
    private SupportAnimator hideSharePhotoAnimation;
    private Animator hideSharePhotoViewsAnimation;
    private int animationDuration;

    public HideSharePhotoAnimation(
            GameImageView gameImageView,
            AnimatingFloatingActionButton shareButton,
            SharePhotoView sharePhotoView,
            Resources resources) {
        this.shareButton = shareButton;
        this.sharePhotoView = sharePhotoView;

        // The medium animation time divided by three, in integer division, times every step,
        // including the button's return.
        animationDuration = resources.getInteger(android.R.integer.config_mediumAnimTime) / 3;
        this.gameImageView = gameImageView;
    }

    public void start() {
        createHideSharePhotoAnimator();
        createHideSharePhotoViewsAnimator();
        sharePhotoView.setVisibility(View.VISIBLE);
        // Passes 0 where the display sequence passes the top bar height.
        new TranslateAnimation()
                .start(gameImageView, 0, 0, animationDuration);
        gameImageView.animateHeightToFullscreen(animationDuration);

        // Both listeners need the animators built at the top of start, and they must be attached
        // before the first animator starts, or the chain stops early.
        applyTranslationAfterHide();
        applyHideAfterHideViews();
        hideSharePhotoViewsAnimation.start();
    }

    private void applyHideAfterHideViews() {
        hideSharePhotoViewsAnimation.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                hideSharePhotoAnimation.start();
            }

        });
    }

    private void applyTranslationAfterHide() {
        // The same branch as for the reveal: the wrapper holds either a platform or a
        // nineoldandroids animator, and each needs its own listener type.
        if (hideSharePhotoAnimation.isNativeAnimator()) {
            Animator supportAnimator = (Animator) this.hideSharePhotoAnimation.get();
            supportAnimator.addListener(new SimpleAnimatorListener() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    startShareButtonAnimations();
                }

            });
        } else {
            com.nineoldandroids.animation.ObjectAnimator legacyAnimator =
                    (com.nineoldandroids.animation.ObjectAnimator) hideSharePhotoAnimation.get();
            legacyAnimator.addListener(new LegacyAnimatorListener() {

                @Override
                public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                    startShareButtonAnimations();
                }
            });
        }

    }

    private void startShareButtonAnimations() {
        // The button animators are only created here, once the circle has closed, not in start.
        createShareButtonAnimators();

        // Swapping the views as the circle reaches half the button width lets the button replace
        // the circle in place.
        shareButton.setVisibility(View.VISIBLE);
        sharePhotoView.setVisibility(View.INVISIBLE);

        shareButtonTranslateAnimator.start();
        if (shareButtonFadeColorAnimator != null) {
            shareButtonFadeColorAnimator.start();
        }
    }

    private void createShareButtonAnimators() {
        // May be null, in which case only the slide back runs.
        shareButtonFadeColorAnimator = shareButton.getReturnToRippleColorAnimator();
        shareButtonTranslateAnimator = shareButton.getTranslateToOriginalPositionAnimation();

        if (shareButtonFadeColorAnimator != null) {
            shareButtonFadeColorAnimator.setInterpolator(new DecelerateInterpolator());
            shareButtonFadeColorAnimator.setDuration(animationDuration);
        }
        shareButtonTranslateAnimator.setInterpolator(new DecelerateInterpolator());
        shareButtonTranslateAnimator.setDuration(animationDuration);
    }

    private void createHideSharePhotoAnimator() {
        View revealableView = sharePhotoView.getRevealableView();
        // The center is converted to the revealable view's coordinates by subtracting its
        // on-screen start from the button's on-screen center.
        int centerX =
                PositionUtil.getOnScreenCenterX(shareButton)
                        - PositionUtil.getOnScreenStartX(revealableView);
        int centerY =
                PositionUtil.getOnScreenCenterY(shareButton)
                        - PositionUtil.getOnScreenStartY(revealableView);
        // The reveal is run in reverse: a 300 by 400 view starts at radius 500 and shrinks to 28
        // for a 57 px wide button.
        float startRadius =
                (float) Math.hypot(
                        revealableView.getWidth(),
                        revealableView.getHeight());
        float finalRadius = shareButton.getWidth() / 2;

        hideSharePhotoAnimation = ViewAnimationUtils.createCircularReveal(revealableView,
                centerX, centerY,
                startRadius, finalRadius);
        hideSharePhotoAnimation.setInterpolator(new LinearInterpolator());
        hideSharePhotoAnimation.setDuration(animationDuration);
    }

    private void createHideSharePhotoViewsAnimator() {
        hideSharePhotoViewsAnimation = sharePhotoView.getHideViewsAnimation();
        hideSharePhotoViewsAnimation.setDuration(animationDuration);
        hideSharePhotoViewsAnimation.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                // The overlay is hidden as the inner views begin hiding, but only if the photo
                // view has it enabled.
                if (sharePhotoView.isOverlayEnabled()) {
                    sharePhotoView.hideOverlay();
                }
            }
        });
    }

}
