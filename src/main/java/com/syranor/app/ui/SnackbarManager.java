package com.syranor.app.ui;

import android.app.Activity;
import android.support.annotation.StringRes;
import android.widget.Toast;

/**
 * Shows short messages and alerts on the activity that is in front. Activities register and
 * unregister themselves as they resume and pause.
 */
public class SnackbarManager {

    private Activity activity;

    public void register(Activity activity) {
        this.activity = activity;
    }

    public void unregister(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
        }
    }

    public void showSnackbarAlert(@StringRes int message) {
        show(message);
    }

    public void showSnackbarMessage(@StringRes int message) {
        show(message);
    }

    public void showSnackbarMessage(String message) {
        if (activity != null) {
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        }
    }

    private void show(int message) {
        if (activity != null) {
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        }
    }
}
