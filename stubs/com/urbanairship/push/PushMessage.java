// Stand-in for the Urban Airship SDK (not served by any registry; its push service can't be had):
// a push as its extras bundle.
package com.urbanairship.push;

import android.os.Bundle;

public class PushMessage {

    public static final String EXTRA_ALERT = "com.urbanairship.push.ALERT";
    public static final String EXTRA_TITLE = "com.urbanairship.push.TITLE";

    private final Bundle pushBundle;

    public PushMessage(Bundle pushBundle) {
        this.pushBundle = pushBundle;
    }

    public String getTitle() {
        return pushBundle.getString(EXTRA_TITLE);
    }

    public Bundle getPushBundle() {
        return pushBundle;
    }
}
