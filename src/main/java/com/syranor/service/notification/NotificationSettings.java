package com.syranor.service.notification;

import com.urbanairship.UAirship;
import com.urbanairship.push.PushManager;

public class NotificationSettings {

    /**
     * Filled lazily; UAirship must have taken off before the first settings call.
     */
    protected PushManager pushManager;

    public boolean isSoundEnabled() {
        return getPushManager().isSoundEnabled();
    }

    public boolean isVibrationEnabled() {
        return getPushManager().isVibrateEnabled();
    }

    public boolean isEnabled() {
        return getPushManager().isPushEnabled();
    }

    /**
     * Toggle the state of whether notifications are enabled or not
     */
    public void togglePushEnabled() {
        // Each toggle reads the current value, then writes its inverse.
        getPushManager().setPushEnabled(!isEnabled());
    }

    /**
     * Toggle the state of whether the notification sound is enabled or not
     */
    public void toggleSoundEnabled() {
        getPushManager().setSoundEnabled(!isSoundEnabled());
    }

    /**
     * Toggle the state of whether the notification vibrator is on or not
     */
    public void toggleVibrationEnabled() {
        getPushManager().setVibrateEnabled(!isVibrationEnabled());
    }

    /**
     * Reset the values of the settings to their defaults
     */
    public void clear() {
        // The default is all three enabled.
        getPushManager().setPushEnabled(true);
        getPushManager().setSoundEnabled(true);
        getPushManager().setVibrateEnabled(true);
    }

    private PushManager getPushManager() {
        if (pushManager == null) {
            pushManager = UAirship.shared().getPushManager();
        }
        return pushManager;
    }

}
