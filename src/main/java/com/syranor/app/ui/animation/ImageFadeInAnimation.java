/*
 * Shows a bitmap in an ImageView by fading it from fully transparent to opaque while its colour
 * saturation rises from 0.2 to 1. start sets the bitmap, hides it with alpha 0, makes it visible,
 * and then builds two animators. The opacity animator runs for config_mediumAnimTime and the
 * saturation animator runs for twice that. Both use ImageFadeInInterpolator, so they share the
 * same curve. They are grouped in one AnimatorSet so they run together.
 */
package com.syranor.app.ui.animation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.widget.ImageView;

public class ImageFadeInAnimation {

    public void start(final ImageView imageView, Bitmap image) {
        imageView.setImageBitmap(image);

        // Alpha is zeroed before the view becomes visible so the new bitmap never shows at full
        // opacity before the first animation frame.
        imageView.setAlpha(0.0f);
        imageView.setVisibility(View.VISIBLE);

        final AnimatorSet set = new AnimatorSet();
        final ObjectAnimator opacityFadeIn = createOpacityFadeIn(imageView);
        final ValueAnimator saturationFadeIn = createSaturationFadeIn(imageView);

        set.play(opacityFadeIn).with(saturationFadeIn);
        opacityFadeIn.start();
        saturationFadeIn.start();
        set.start();
    }

    private ObjectAnimator createOpacityFadeIn(final ImageView imageView) {
        final int opacityDuration = imageView.getResources().getInteger(android.R.integer.config_mediumAnimTime);

        final ObjectAnimator opacityFadeIn = ObjectAnimator.ofPropertyValuesHolder(imageView,
                PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f));
        opacityFadeIn.setDuration(opacityDuration);
        opacityFadeIn.setInterpolator(new ImageFadeInInterpolator());

        return opacityFadeIn;
    }


    private ValueAnimator createSaturationFadeIn(final ImageView imageView) {
        // Saturation lasts twice as long as the opacity fade, so colour keeps returning after the
        // image is opaque. If the medium time were 400 ms, saturation would run for 800 ms.
        final int doubleOpacityDuration = 2 * imageView.getResources().getInteger(android.R.integer.config_mediumAnimTime);
        final ValueAnimator saturationFadeIn = ValueAnimator.ofFloat(0.2f, 1.0f);
        saturationFadeIn.setInterpolator(new ImageFadeInInterpolator());
        saturationFadeIn.setDuration(doubleOpacityDuration);

        saturationFadeIn.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Each frame builds a fresh ColorMatrix for the current saturation and replaces
                // the view's colour filter. At 0.2 the image is nearly grey, and the last frame
                // leaves a filter at saturation 1.
                final Float frame = (Float) valueAnimator.getAnimatedValue();
                final ColorMatrix matrix = new ColorMatrix();
                matrix.setSaturation(frame);
                imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
            }
        });
        return saturationFadeIn;
    }
}
