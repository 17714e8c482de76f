/*
 * Dagger module for UI helpers: singleton app container, snackbar and user-voice managers, and
 * unscoped scroll objects. It is marked incomplete because Resources and User come from other
 * modules in the graph.
 */
package com.syranor.app.module;

import android.content.res.Resources;

import com.syranor.app.R;
import com.syranor.app.data.api.model.User;
import com.syranor.app.listener.ScrollMonitor;
import com.syranor.app.listener.ScrollTouchProcessor;
import com.syranor.app.ui.AppContainer;
import com.syranor.app.ui.SnackbarManager;
import com.syranor.app.ui.UserVoiceManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        complete = false,
        library = true,
        includes = {
                AnimationModule.class
        }
)
public class UiModule {

    @Provides @Singleton AppContainer provideAppContainer() {
        return AppContainer.DEFAULT;
    }

    @Provides @Singleton SnackbarManager provideSnackbarManager() {
        return new SnackbarManager();
    }

    // Not scoped, so each injection, including each ScrollTouchProcessor, gets a new monitor.
    @Provides ScrollMonitor provideScrollMonitor() {
        return new ScrollMonitor();
    }

    @Provides ScrollTouchProcessor provideScrollProcessor(ScrollMonitor scrollMonitor, Resources resources) {
        // Both distances are converted to whole pixels for the current display density.
        int minimumSnapDistance = resources.getDimensionPixelSize(R.dimen.minimum_snap_distance);
        int maxClickDistance = resources.getDimensionPixelSize(R.dimen.max_click_event_distance);
        return new ScrollTouchProcessor(scrollMonitor, resources, minimumSnapDistance, maxClickDistance);
    }

    // One manager is kept per graph and bound to the User injected here.
    @Provides @Singleton UserVoiceManager provideUserVoiceManager(User user) {
        return new UserVoiceManager(user);
    }
}
