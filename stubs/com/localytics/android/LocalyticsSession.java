// Stand-in for the Localytics SDK (not served by any registry): no analytics server is called;
// the session records the screens and events tagged on it.
package com.localytics.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocalyticsSession {

    private final List<String> screens = new ArrayList<>();
    private final List<Map<String, String>> events = new ArrayList<>();

    public LocalyticsSession(Context context) {
    }

    public void open() {
    }

    public void close() {
    }

    public void tagScreen(String screen) {
        screens.add(screen);
    }

    public synchronized void tagEvent(String event, Map<String, String> attributes) {
        Map<String, String> tagged = new HashMap<>(attributes);
        tagged.put("event", event);
        events.add(tagged);
    }
}
