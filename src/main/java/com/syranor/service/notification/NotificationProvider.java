package com.syranor.service.notification;

import android.app.Activity;
import android.app.Application;

import com.syranor.app.data.api.model.User;
import com.urbanairship.AirshipConfigOptions;
import com.urbanairship.UAirship;
import com.urbanairship.google.PlayServicesUtils;
import com.urbanairship.push.notifications.NotificationFactory;

public class NotificationProvider {

    private final Application app;
    private final User user;
    private NotificationFactory notificationFactory;

    public NotificationProvider(Application app, User user, NotificationFactory notificationFactory) {
        this.app = app;
        this.user = user;
        this.notificationFactory = notificationFactory;
    }

    /**
     * Sets up <code>UAirship</code> on the given app and starts notifications.
     * <p>
     * Note that this will only creates a shared instance of <code>UAirship</code>
     * which must be referenced for future actions.
     */
    public void activate() {
        // Order matters: takeOff must run before any UAirship.shared() call, and the factory is
        // attached before notifications are enabled.
        AirshipConfigOptions options = createOptions();

        // Initializes the static UAirship.shared() object
        UAirship.takeOff(app, options);

        // Sets the custom notification factory on the push manager.
        attachCustomNotificationBuilder();

        // Assign the user's named user ID and enable notifications
        enable();
    }

    private void attachCustomNotificationBuilder() {
        UAirship.shared().getPushManager().setNotificationFactory(notificationFactory);
    }

    private AirshipConfigOptions createOptions() {
        AirshipConfigOptions options = AirshipConfigOptions.loadDefaultOptions(app);
        // This overrides whatever the default options file sets.
        options.inProduction = true;
        return options;
    }

    /**
     * For a logged in user, stores device first and then enables push notifications.
     * <p>
     * Ensures the syranor user ID is stored.
     */
    private void enable() {
        // Logged-out users get no named user, and notifications are not switched on for them.
        if (user.isLoggedIn()) {
            // The named user is set before notifications are enabled.
            storeDeviceFromId();
            UAirship.shared().getPushManager().setUserNotificationsEnabled(true);
        }
	}

    /**
     * Adds the device to Urban Airship by associating it with a syranor user ID.
     */
    private void storeDeviceFromId() {
        String uuid = user.getUuid();
        UAirship.shared().getPushManager().getNamedUser().setId(uuid);
    }

    /**
     * Checks whether or not google play services is available and displays dialogs where necessary.
     * @param activity Activity used to display dialogs
     */
    public void handlePlayServiceAvailability(Activity activity) {
        // Play Services errors are only handled when the Play Store is present.
        if (PlayServicesUtils.isGooglePlayStoreAvailable()) {
            PlayServicesUtils.handleAnyPlayServicesError(activity);
        }
    }

    /**
     * Returns the Urban Airship channel id.
     * @return the channel id string
     */
    public String getId() {
        // Valid only after activate has run takeOff.
        return UAirship.shared().getPushManager().getChannelId();
    }

}
