/*
 * Dagger module that creates one shared single-thread executor and passes it to the
 * video-downloading process queue; both are singletons, so the queue always gets that same
 * executor.
 */
package com.syranor.app.module;

import com.syranor.util.ProcessQueue;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.inject.Named;
import javax.inject.Singleton;

@Module(library = true)
public final class ThreadingModule {

    @Provides @Singleton @Named("single instance") Executor provideSingleInstanceExecutor() {
        return Executors.newSingleThreadExecutor();
    }

    /**
     * The named qualifier picks the single-thread executor provided above.
     */
    @Provides @Singleton @Named("video downloading") ProcessQueue provideVideoDownloadingProcessQueue(
            @Named("single instance") Executor executor) {
        return new ProcessQueue(executor);
    }
}
