// Stand-in for the Urban Airship SDK (not served by any registry; its push service can't be had).
package com.urbanairship;

import android.content.Context;

public class AirshipConfigOptions {

    public boolean inProduction;

    public static AirshipConfigOptions loadDefaultOptions(Context context) {
        return new AirshipConfigOptions();
    }
}
