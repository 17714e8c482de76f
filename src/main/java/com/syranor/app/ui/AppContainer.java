package com.syranor.app.ui;

import android.app.Activity;
import android.view.ViewGroup;

/** Gives an activity the container its content is put in. */
public interface AppContainer {

    ViewGroup get(Activity activity);

    /** The activity's own content view. */
    AppContainer DEFAULT = new AppContainer() {
        @Override public ViewGroup get(Activity activity) {
            return (ViewGroup) activity.findViewById(android.R.id.content);
        }
    };
}
