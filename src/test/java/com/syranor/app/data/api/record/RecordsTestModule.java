package com.syranor.app.data.api.record;

import dagger.Module;

/** Adds RecordsTest to the app's graph as a class that may be injected. */
@Module(injects = RecordsTest.class, library = true, complete = false)
public class RecordsTestModule {
}
