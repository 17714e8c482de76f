package com.syranor.app.module;

import com.syranor.app.listener.WalkthroughPageChangeListener;
import com.syranor.app.ui.animation.GrowInAnimation;
import com.syranor.app.ui.animation.ImageFadeInAnimation;

import dagger.Module;
import dagger.Provides;

/**
 * The animations the views and fragments are injected with. Unscoped: every view animates with its
 * own instance.
 */
@Module(complete = true, library = true)
public class AnimationModule {

    @Provides GrowInAnimation provideGrowInAnimation() {
        return new GrowInAnimation();
    }

    @Provides ImageFadeInAnimation provideImageFadeInAnimation() {
        return new ImageFadeInAnimation();
    }

    @Provides WalkthroughPageChangeListener provideWalkthroughPageChangeListener() {
        return new WalkthroughPageChangeListener();
    }
}
