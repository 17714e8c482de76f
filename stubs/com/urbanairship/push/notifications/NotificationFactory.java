// Stand-in for the Urban Airship SDK (not served by any registry; its push service can't be had):
// makes the notification of a push.
package com.urbanairship.push.notifications;

import android.app.Notification;
import android.content.Context;

import com.urbanairship.push.PushMessage;
import com.urbanairship.util.NotificationIDGenerator;

public abstract class NotificationFactory {

    private final Context context;

    public NotificationFactory(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    /** The notification to post under the id, or null when there is none to post. */
    public abstract Notification createNotification(PushMessage message, int notificationId);

    public int getNextId(PushMessage message) {
        return NotificationIDGenerator.nextID();
    }
}
