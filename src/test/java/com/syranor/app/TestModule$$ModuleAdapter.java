package com.syranor.app;

import dagger.internal.ModuleAdapter;

/** The adapter of TestModule, written as the app's own are. */
public final class TestModule$$ModuleAdapter extends ModuleAdapter<TestModule> {
  private static final String[] INJECTS = {
      "members/com.syranor.app.data.api.record.RecordsTest",
      "members/com.syranor.app.ui.AddGameScreensTest"
  };

  public TestModule$$ModuleAdapter() {
    super(INJECTS, new Class<?>[0], false /*overrides*/, new Class<?>[0], false /*complete*/, true /*library*/);
  }

  @Override public TestModule newModule() {
    return new TestModule();
  }
}
