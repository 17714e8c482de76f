package com.syranor.service.notification;

import android.content.res.Resources;
import android.os.Bundle;

import com.syranor.app.R;
import com.urbanairship.push.PushMessage;

import java.io.Serializable;

/**
 * UrbanAirship pushMessage.getPushBundle().get() returns the following JSON.
 *
 * {
 *     "UA_AK": "YOUR_APP_KEY",
 *     "UA_RI": "YOUR_RICH_PUSH_ID",
 *     "game_venue": "TD Bank Garden",
 *     "type": "newPhotos",
 *     "UA_A": "",
 *     "com.urbanairship.push.ALERT": "Checkout the unforgettable event photos now on Syranor. Go take a look bro.",
 *     "UA_Q": "EALQ-UA-ANDROID-DEFAULT",
 *     "UA_MI": "YOUR_MESSAGE_ID",
 *     "UA_SC": "YOUR_SC_ID",
 *     "game_id": "45292",
 *     "UA_SI": "YOUR_SEND_ID"
 * }
 */
public class NotificationExtras {

    public static final String KEY_TYPE = "type";

    private final PushMessage pushMessage;
    private final Resources resources;
    private boolean isSuppressed;

    public NotificationExtras(PushMessage pushMessage, Resources resources) {
        this.pushMessage = pushMessage;
        this.resources = resources;
    }

    /**
     * "type" is upper-cased and matched to a constant name, e.g. "free_text" or "freeText" becomes
     * FREE_TEXT. A missing value throws NullPointerException, and an unknown name throws
     * IllegalArgumentException.
     */
    public Type getType() {
        String typeExtra = getStringParam(KEY_TYPE);
        return Type.fromString(typeExtra);
    }

    public String getTitle() {
        String title = pushMessage.getTitle();
        if (title == null) {
            title = resources.getString(R.string.notification_title);
        }
        return title;
    }

    /**
     * False until a builder sets it.
     */
    public boolean isSuppressed() {
        return isSuppressed;
    }

    /**
     * Set value of notification suppression
     * @param suppressed If the notification will be suppressed
     */
    public void setSuppressed(boolean suppressed) {
        isSuppressed = suppressed;
    }

    public enum Type {
        FREE_TEXT,
        NEW_PHOTOS;

        public static Type fromString(String string) throws IllegalArgumentException {
            // camelCase, as in the sample above, is split at its capitals: "newPhotos" gives
            // NEW_PHOTOS.
            return Type.valueOf(string.replaceAll("([a-z])([A-Z])", "$1_$2").toUpperCase());
        }
    }

    public CharSequence getText() {
        return getStringParam(PushMessage.EXTRA_ALERT);
    }

    public int getIntParam(String key) {
        Bundle extras = pushMessage.getPushBundle();
        String unparsedParam = extras.getString(key);
        // For example, "45292" becomes 45292. A missing key throws NumberFormatException.
        return Integer.valueOf(unparsedParam);
    }


    public String getStringParam(String key) {
        Bundle extras = pushMessage.getPushBundle();
        return extras.getString(key);
    }

    public void putSerializableParam(String key, Serializable serializable) {
        // Writes into the push message's own bundle, so later reads through any holder of this
        // message see the value.
        pushMessage.getPushBundle().putSerializable(key, serializable);
    }

    public Serializable getSerializableParam(String key) {
        return pushMessage.getPushBundle().getSerializable(key);
    }

}
