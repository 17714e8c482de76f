package com.syranor.app;

import dagger.Module;

/** Adds the tests that are injected from the app's graph to it. */
@Module(injects = {com.syranor.app.data.api.record.RecordsTest.class, com.syranor.app.ui.AddGameScreensTest.class},
        library = true, complete = false)
public class TestModule {
}
