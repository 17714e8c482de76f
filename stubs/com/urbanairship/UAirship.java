// Stand-in for the Urban Airship SDK (not served by any registry; its push service can't be had):
// holds the push manager of the app that took off.
package com.urbanairship;

import android.app.Application;

import com.urbanairship.push.PushManager;

public class UAirship {

    private static UAirship shared;

    private final PushManager pushManager;

    private UAirship(Application app) {
        pushManager = new PushManager(app);
    }

    public static synchronized void takeOff(Application app, AirshipConfigOptions options) {
        shared = new UAirship(app);
    }

    public static synchronized UAirship shared() {
        if (shared == null) {
            throw new IllegalStateException("takeOff must be called first");
        }
        return shared;
    }

    public PushManager getPushManager() {
        return pushManager;
    }
}
