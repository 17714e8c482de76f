/*
 * Builds free-text notifications whose tap opens the welcome screen with its back stack, passing
 * along that it came from a notification and its type. build always clears suppression, so
 * CustomNotificationBuilder.build displays each one.
 */
package com.syranor.service.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.syranor.app.ui.activity.BaseActivity;
import com.syranor.app.ui.activity.WelcomeActivity;

public class TextNotificationBuilder extends CustomNotificationBuilder {

    private static final int REQUEST_OPEN = 0;

    public TextNotificationBuilder(Context context, NotificationExtras extras, NotificationSettings notificationSettings) {
        super(context, extras, notificationSettings);
    }

    @Override
    protected Notification build(NotificationCompat.Builder builder) {
        builder.setContentIntent(createOpenIntent());
        // Reset to false because the base build checks suppression only after this call returns
        // and posts the notification when it is false.
        extras.setSuppressed(false);
        return builder.build();
    }

    private PendingIntent createOpenIntent() {
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(getContext());
        stackBuilder.addParentStack(WelcomeActivity.class);
        stackBuilder.addNextIntent(getMainIntent());
        // FLAG_UPDATE_CURRENT with a fixed request code reuses one PendingIntent and replaces its
        // extras each time.
        return stackBuilder.getPendingIntent(REQUEST_OPEN, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private Intent getMainIntent() {
        Intent intent = new Intent(getContext(), WelcomeActivity.class);
        intent.putExtra(BaseActivity.EXTRA_IS_FROM_NOTIFICATION, true);
        intent.putExtra(BaseActivity.EXTRA_NOTIFICATION_TYPE, getType());
        return intent;
    }

}
