/*
 * Maps a shared-to package name onto a short label, falling back to the package name itself. The
 * lookup table is built once in a static block and wrapped unmodifiable, so it cannot change after
 * class loading. getName runs the lookup on each call and returns the label if one was found.
 */
package com.syranor.app.event;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ItemSharedEvent {
    private String packageName;
    /**
     * Stays null until parseName finds the package in the table.
     */
    private String name;

    /**
     * Keyed by package name, valued by the short label reported by getName.
     */
    private static final Map<String, String> packageMap;

    static {
        // Filled in a local map first, then published only through the unmodifiable wrapper.
        Map<String, String> tempMap = new HashMap<>();
        tempMap.put("com.google.android.gm", "mail");
        tempMap.put("com.google.android.talk", "message");
        tempMap.put("com.yahoo.mobile.client.android.flickr", "flickr");
        tempMap.put("com.twitter.android", "twitter");
        tempMap.put("com.facebook.katana", "facebook");
        tempMap.put("com.instagram.android", "instagram");
        packageMap = Collections.unmodifiableMap(tempMap);
    }

    public ItemSharedEvent(String packageName) {
        this.packageName = packageName;
    }

    /**
     * For example "com.twitter.android" gives "twitter", while an unlisted package such as
     * "com.example.app" is returned as is; a null package name is not a key, so null is returned.
     */
    public String getName() {
        parseName();
        return name != null ? name : packageName;
    }

    /**
     * Leaves name untouched when the package is absent, which makes getName fall back.
     */
    private void parseName() {
        if (packageMap.containsKey(packageName)) {
            name = packageMap.get(packageName);
        }
    }
}
