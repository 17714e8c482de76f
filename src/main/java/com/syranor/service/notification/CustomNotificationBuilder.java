package com.syranor.service.notification;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.syranor.app.R;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.urbanairship.push.PushMessage;

/**
 * Subclasses fill in the content intent and decide suppression; this class adds the shared
 * defaults, posts the result and returns null.
 */
abstract public class CustomNotificationBuilder {

    private final Context context;
    protected final NotificationExtras extras;
    protected NotificationSettings notificationSettings;
    protected NotificationManagerCompat notificationManager;

    protected CustomNotificationBuilder(
        Context context,
        NotificationExtras extras,
        NotificationSettings notificationSettings
    ) {
        this.context = context;
        this.extras = extras;
        this.notificationSettings = notificationSettings;
        this.notificationManager = NotificationManagerCompat.from(context);
    }

    /**
     * Build and display the notification to the user
     * @return Always null, the notification is displayed here instead
     */
    public Notification build() {
        NotificationCompat.Builder builder = createBuilderWithDefaultValues();
        // The subclass build step must run before the suppression check, because that is where it
        // sets the suppressed flag on the extras.
        Notification notification = build(builder);
        if (!shouldSuppressNotification()) {
            // Every notification is posted with the fixed id 0, so a new one replaces the one
            // already shown under that id.
            notificationManager.notify(0, notification);
        }
        // Returns null even when a notification is posted, because it has already been shown here.
        return null;
    }

    /**
     * Whether to hide the final notification
     * @return Suppressed boolean
     */
    private boolean shouldSuppressNotification() {
        return extras.isSuppressed();
    }

    /**
     * Create the Android notification builder
     * @return Notification builder
     */
    private NotificationCompat.Builder createBuilderWithDefaultValues() {
        // This runs before the subclass build step, so getWearableExtender is called before any
        // subclass data has been loaded.
        return new NotificationCompat.Builder(context)
            .setContentTitle(getTitle())
            .setContentText(getText())
            .setSmallIcon(R.drawable.ic_notification)
            .setDefaults(getDefaults())
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)
            .extend(getWearableExtender());
    }

    /**
     * Get the title to be displayed in the notification
     * @return Title
     */
    private String getTitle() {
        String title = extras.getTitle();
        if (title == null) {
            // Used when the push has no title, with the same string resource as
            // NotificationExtras.getTitle.
            title = context.getResources().getString(R.string.notification_title);
        }
        return title;
    }

    /**
     * Get the text to be displayed in the notification
     * @return Text
     */
    protected CharSequence getText() {
        return getStringParam(PushMessage.EXTRA_ALERT);
    }

    /**
     * Get the default parameters used in the notification
     *      i.e. sound and vibrate
     * @return Bitwise combination of <code>Notification.DEFAULT_*</code>
     */
    private int getDefaults() {
        // Lights are always on; sound and vibration follow the user's settings. For example, sound
        // on and vibrate off gives DEFAULT_LIGHTS | DEFAULT_SOUND.
        int defaults = Notification.DEFAULT_LIGHTS;
        if (notificationSettings.isSoundEnabled()) {
            defaults |= Notification.DEFAULT_SOUND;
        }
        if (notificationSettings.isVibrationEnabled()) {
            defaults |= Notification.DEFAULT_VIBRATE;
        }
        return defaults;
    }

    /**
     * Get the extended notification configuration for wearable
     *      devices like Android wear.
     * @return CompatWearableExtender
     */
    protected NotificationCompat.WearableExtender getWearableExtender() {
        NotificationCompat.WearableExtender extender = new NotificationCompat.WearableExtender();
        extender.setBackground(getWearableBackground());
        return extender;
    }

    /**
     * Get the background image displayed on Android wear
     * @return Bitmap background
     */
    protected Bitmap getWearableBackground() {
        return BitmapFactoryInstrumentation.decodeResource(
            context.getResources(),
            R.drawable.wearable_background
        );
    }

    /**
     * Retrieve a parameter as an integer from the notification
     * @param key Key of the parameter
     * @return Integer value of the parameter
     */
    protected int getIntParam(String key) {
        String unparsedParam = extras.getStringParam(key);
        // Integer.valueOf throws NumberFormatException when the key is missing (null) or its value
        // is not numeric.
        return Integer.valueOf(unparsedParam);
    }

    /**
     * Retrieve a parameter as a string from the notification
     * @param key Key of the parameter
     * @return String value of the parameter
     */
    protected String getStringParam(String key) {
        return extras.getStringParam(key);
    }

    /**
     * Retrieve the notification type
     * @return String representing the type e.g. "NEW_PHOTOS"
     */
    protected String getType() {
        // Returns the enum constant name, e.g. "NEW_PHOTOS", not the raw "type" value from the
        // push.
        return extras.getType().toString();
    }

    /**
     * Retrieve the application context
     * @return Context
     */
    protected Context getContext() {
        return context;
    }

    /**
     * Perform the building of the Notification itself
     * @param builder Compat builder initialised with default values
     * @return Notification built
     */
    abstract protected Notification build(NotificationCompat.Builder builder);

}
