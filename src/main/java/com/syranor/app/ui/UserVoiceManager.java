/*
 * Prepares the UserVoice feedback SDK: a config for the fixed site, the SDK's initialisation, and
 * a map of custom fields. The map describes the injected user, a photo event and the seat of the
 * attendance it belongs to.
 */
package com.syranor.app.ui;

import android.content.Context;

import com.syranor.app.data.api.model.Attendance;
import com.syranor.app.data.api.model.Event;
import com.syranor.app.data.api.model.User;
import com.uservoice.uservoicesdk.Config;
import com.uservoice.uservoicesdk.UserVoice;

import java.util.HashMap;
import java.util.Map;

/** The feedback service's contact form, filled with the user and the photo being reported. */
public class UserVoiceManager {

    private static final String SITE = "syranor.uservoice.com";

    private final User user;

    public UserVoiceManager(User user) {
        this.user = user;
    }

    public Config getBaseConfig() {
        return new Config(SITE);
    }

    /**
     * Each key is a field name. The photo id is the event's numeric id as text, so 42 becomes
     * "42". Section, row and seat are taken from the attendance unchanged.
     */
    public Map<String, String> getPhotoFields(Event event, Attendance attendance) {
        Map<String, String> fields = new HashMap<>();
        fields.put("User", user.getEmail());
        fields.put("Photo", Integer.toString(event.getId()));
        fields.put("Photo URL", event.getContentUrl());
        fields.put("Game", attendance.game.title());
        fields.put("Section", attendance.section);
        fields.put("Row", attendance.row);
        fields.put("Seat", attendance.seat);
        return fields;
    }

    /**
     * Takes a config, typically the one from getBaseConfig, and hands it with the context to the
     * SDK.
     */
    public void initialize(Config config, Context context) {
        UserVoice.init(config, context);
    }
}
