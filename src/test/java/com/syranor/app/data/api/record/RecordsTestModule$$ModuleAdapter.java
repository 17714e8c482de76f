package com.syranor.app.data.api.record;

import dagger.internal.ModuleAdapter;

/** The adapter of RecordsTestModule, written as the app's own are. */
public final class RecordsTestModule$$ModuleAdapter extends ModuleAdapter<RecordsTestModule> {
  private static final String[] INJECTS = { "members/com.syranor.app.data.api.record.RecordsTest" };

  public RecordsTestModule$$ModuleAdapter() {
    super(INJECTS, new Class<?>[0], false /*overrides*/, new Class<?>[0], false /*complete*/, true /*library*/);
  }

  @Override public RecordsTestModule newModule() {
    return new RecordsTestModule();
  }
}
