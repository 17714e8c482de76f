/*
 * Every overload ends in tag, which copies the caller's attributes and adds the event Type. When a
 * game is passed, tag also adds the game's id under "Game". It then sends the event on the
 * injected session. The overloads that take no map pass a fresh empty one, so tag always has a map
 * to copy.
 */
package com.syranor.app.ui;

import com.localytics.android.LocalyticsSession;
import com.syranor.app.data.api.model.Game;

import java.util.HashMap;
import java.util.Map;

/**
 * Tags the app's analytics events on the Localytics session, with a "Type" attribute that tells
 * button clicks, actions and request results apart, and the game's attributes where one is given.
 */
public class LocalyticsManager {

    private final LocalyticsSession session;

    public LocalyticsManager(LocalyticsSession session) {
        this.session = session;
    }

    public void tagButtonClick(String name) {
        tagButtonClick(name, new HashMap<String, String>());
    }

    public void tagButtonClick(String name, Map<String, String> attributes) {
        tag(name, "Button Click", attributes, null);
    }

    public void tagButtonClickWithGame(String name, Map<String, String> attributes, Game game) {
        tag(name, "Button Click", attributes, game);
    }

    public void tagActionPerformed(String name, Map<String, String> attributes) {
        tag(name, "Action", attributes, null);
    }

    public void tagActionPerformedWithGame(String name, Game game) {
        tagActionPerformedWithGame(name, new HashMap<String, String>(), game);
    }

    public void tagActionPerformedWithGame(String name, Map<String, String> attributes, Game game) {
        tag(name, "Action", attributes, game);
    }

    public void tagRequestSuccess(String name) {
        tagRequestSuccess(name, new HashMap<String, String>());
    }

    public void tagRequestSuccess(String name, Map<String, String> attributes) {
        tag(name, "Request Success", attributes, null);
    }

    public void tagRequestSuccessWithGame(String name, Game game) {
        tag(name, "Request Success", new HashMap<String, String>(), game);
    }

    public void tagRequestFailure(String name) {
        tag(name, "Request Failure", new HashMap<String, String>(), null);
    }

    public void tagRequestFailureWithGame(String name, Game game) {
        tag(name, "Request Failure", new HashMap<String, String>(), game);
    }

    private void tag(String name, String type, Map<String, String> attributes, Game game) {
        // Copying first leaves the caller's map unchanged, so one map can be reused across calls.
        Map<String, String> all = new HashMap<>(attributes);
        // Put after the copy, so it replaces any "Type" the caller supplied: {Type: x, Screen: y}
        // with tagActionPerformed becomes {Type: "Action", Screen: y}.
        all.put("Type", type);
        if (game != null) {
            // Only the game's id is sent, as text, so a game with id 7 adds "Game" = "7". A null
            // game adds no Game key at all.
            all.put("Game", String.valueOf(game.id));
        }
        session.tagEvent(name, all);
    }
}
