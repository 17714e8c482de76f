// Stand-in for the Urban Airship SDK (not served by any registry): there is no Play Store here,
// so there is no Play Services error to handle.
package com.urbanairship.google;

import android.app.Activity;

public final class PlayServicesUtils {

    private PlayServicesUtils() {
    }

    public static boolean isGooglePlayStoreAvailable() {
        return false;
    }

    public static void handleAnyPlayServicesError(Activity activity) {
    }
}
