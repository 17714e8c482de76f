// Stand-in for the Urban Airship SDK (not served by any registry; its push service can't be had):
// the manifest's entry for pushes. A broadcast of RECEIVED, its extras being the push, reaches
// the installed notification factory off the main thread, as a push from the service would.
package com.urbanairship.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.urbanairship.UAirship;
import com.urbanairship.push.notifications.NotificationFactory;

public class PushReceiver extends BroadcastReceiver {

    public static final String ACTION_RECEIVED = "com.urbanairship.push.RECEIVED";

    @Override public void onReceive(final Context context, Intent intent) {
        final PushManager pushManager = UAirship.shared().getPushManager();
        final NotificationFactory factory = pushManager.getNotificationFactory();
        if (!pushManager.isPushEnabled() || factory == null) {
            return;
        }
        final PushMessage message = new PushMessage(intent.getExtras() == null ? new Bundle() : intent.getExtras());
        final PendingResult result = goAsync();
        new Thread(new Runnable() {
            @Override public void run() {
                try {
                    int id = factory.getNextId(message);
                    Notification notification = factory.createNotification(message, id);
                    if (notification != null) {
                        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        manager.notify(id, notification);
                    }
                } finally {
                    result.finish();
                }
            }
        }, "push").start();
    }
}
