// Stand-in for the Urban Airship SDK (not served by any registry; its push service can't be had):
// keeps the push settings in the app's preferences and the installed notification factory.
package com.urbanairship.push;

import android.content.Context;
import android.content.SharedPreferences;

import com.urbanairship.push.notifications.NotificationFactory;

import java.util.UUID;

public class PushManager {

    private static final String PUSH = "push_enabled";
    private static final String SOUND = "sound_enabled";
    private static final String VIBRATE = "vibrate_enabled";
    private static final String USER_NOTIFICATIONS = "user_notifications_enabled";
    private static final String CHANNEL = "channel_id";

    private final SharedPreferences preferences;
    private final NamedUser namedUser = new NamedUser();
    private NotificationFactory notificationFactory;

    public PushManager(Context context) {
        preferences = context.getSharedPreferences("com.urbanairship.push", Context.MODE_PRIVATE);
    }

    public void setNotificationFactory(NotificationFactory factory) {
        notificationFactory = factory;
    }

    public NotificationFactory getNotificationFactory() {
        return notificationFactory;
    }

    public boolean isPushEnabled() {
        return preferences.getBoolean(PUSH, true);
    }

    public void setPushEnabled(boolean enabled) {
        preferences.edit().putBoolean(PUSH, enabled).apply();
    }

    public boolean isSoundEnabled() {
        return preferences.getBoolean(SOUND, true);
    }

    public void setSoundEnabled(boolean enabled) {
        preferences.edit().putBoolean(SOUND, enabled).apply();
    }

    public boolean isVibrateEnabled() {
        return preferences.getBoolean(VIBRATE, true);
    }

    public void setVibrateEnabled(boolean enabled) {
        preferences.edit().putBoolean(VIBRATE, enabled).apply();
    }

    public void setUserNotificationsEnabled(boolean enabled) {
        preferences.edit().putBoolean(USER_NOTIFICATIONS, enabled).apply();
    }

    public NamedUser getNamedUser() {
        return namedUser;
    }

    /** This device's id with the push service, made on first use. */
    public String getChannelId() {
        String channel = preferences.getString(CHANNEL, null);
        if (channel == null) {
            channel = UUID.randomUUID().toString();
            preferences.edit().putString(CHANNEL, channel).apply();
        }
        return channel;
    }

    /** The app's user that pushes are addressed to. */
    public static class NamedUser {
        private String id;

        public void setId(String id) {
            this.id = id;
        }
    }
}
