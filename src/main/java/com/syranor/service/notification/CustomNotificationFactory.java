package com.syranor.service.notification;

import android.app.Notification;
import android.content.Context;

import com.syranor.app.SyranorApp;
import com.syranor.app.data.api.record.AttendanceRecord;
import com.syranor.app.data.api.record.EventRecord;
import com.syranor.app.ui.LocalyticsManager;
import com.squareup.picasso.Picasso;
import com.urbanairship.push.PushMessage;
import com.urbanairship.push.notifications.NotificationFactory;
import com.urbanairship.util.NotificationIDGenerator;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Entry point for incoming pushes: it picks a CustomNotificationBuilder by push type and sends one
 * analytics event per push received.
 */
public class CustomNotificationFactory extends NotificationFactory {

    @Inject protected AttendanceRecord attendanceRecord;
    @Inject protected EventRecord eventRecord;
    @Inject protected NotificationSettings notificationSettings;
    @Inject protected LocalyticsManager localyticsManager;
    @Inject protected Picasso picasso;

    public CustomNotificationFactory(Context context) {
        super(context);

        // The injected fields stay null until the application graph injects them here, so nothing
        // may use them before this line.
        SyranorApp app = (SyranorApp) context.getApplicationContext();
        app.inject(this);
    }

    @Override
    public Notification createNotification(PushMessage pushMessage, int notificationId) {

        NotificationExtras extras = new NotificationExtras(pushMessage, getContext().getResources());
        // getType throws on a missing or unknown "type", so neither analytics nor a notification
        // happens for such pushes.
        sendNotificationAnalytics(extras.getType());

        // The builder posts the notification itself, so this returns null.
        return getBuilder(extras).build();
    }

    /**
     * Retrieve the correct notification class by its type
     * @param extras Extras from the notification for managing the notifications state
     * @return Custom notification builder
     */
    private CustomNotificationBuilder getBuilder(NotificationExtras extras) {
        CustomNotificationBuilder builder;

        switch (extras.getType()) {
            case NEW_PHOTOS:
                builder = new NewEventsNotificationBuilder(
                    getContext(),
                    extras,
                    notificationSettings,
                    attendanceRecord,
                    eventRecord,
                    picasso
                );
                break;

            case FREE_TEXT:
                builder = new TextNotificationBuilder(getContext(), extras, notificationSettings);
                break;

            // Only reached if Type gains a constant without a matching builder here.
            default:
                throw new IllegalArgumentException("notification type not supported");
        }

        return builder;
    }

    /**
     * Send an analytics event to localytics for counting the number of notification
     * received by our users.
     *
     * @param notificationType Notification type
     */
    private void sendNotificationAnalytics(NotificationExtras.Type notificationType) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("Notification Type", notificationType.toString());
        localyticsManager.tagRequestSuccess("Notification Received", params);
    }

    /**
     * Overrides the parent implementation using the library default NotificationIDGenerator.
     *
     * @param message the message
     * @return the id
     */
    @Override
    public int getNextId(PushMessage message) {
        // Every push gets a fresh id from the library generator, regardless of the message
        // content.
        return NotificationIDGenerator.nextID();
    }

}
