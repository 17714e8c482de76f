/*
 * Describes one share target by package, activity and label, and turns the package into a display
 * name through a fixed lookup that falls back to the package itself. It also loads the activity's
 * icon from a PackageManager and joins package and activity into a dotted full name.
 */
package com.syranor.app.data.api.model;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ShareActivityInfo {

    public static final String SYRANOR = "com.syranor";

    /**
     * Built once in the static block and wrapped as unmodifiable, so later code cannot add or
     * change entries.
     */
    private static final Map<String, String> packageMap;
    public static final String ACTIVITY_SHARE = "share";

    static {
        Map<String, String> tempMap = new HashMap<>();
        tempMap.put("com.google.android.gm", "mail");
        tempMap.put("com.google.android.talk", "message");
        tempMap.put("com.yahoo.mobile.client.android.flickr", "flickr");
        tempMap.put("com.twitter.android", "twitter");
        tempMap.put("com.facebook.katana", "facebook");
        tempMap.put("com.instagram.android", "instagram");
        tempMap.put("com.syranor", "saved to device");
        packageMap = Collections.unmodifiableMap(tempMap);
    }

    private final String activityName;
    private String packageName;
    private String label;
    /**
     * Filled on the first getFormattedPackageName call and reused after that.
     */
    private String formattedPackageName;

    public ShareActivityInfo(String packageName, String activityName, String label) {
        this.packageName = packageName;
        this.activityName = activityName;
        this.label = label;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getFormattedPackageName() {
        parseName();
        return formattedPackageName;
    }

    private void parseName() {
        // The name is worked out only once, so a later setPackageName call does not change a
        // display name that has already been computed.
        if ( formattedPackageName == null ) {
            // For example, "com.twitter.android" becomes "twitter".
            if ( packageMap.containsKey(packageName) ) {
                formattedPackageName = packageMap.get(packageName);
            } else {
                // Unknown packages keep their raw name, so "org.example.share" is returned
                // unchanged.
                formattedPackageName = packageName;
            }
        }
    }


    /**
     * PackageManager throws NameNotFoundException when no activity matches this package and
     * activity pair.
     */
    public Drawable getIcon(PackageManager packageManager) throws PackageManager.NameNotFoundException {
        ComponentName componentName = new ComponentName(packageName, activityName);
        return packageManager.getActivityIcon(componentName);
    }

    public String getLabel() {
        return label;
    }

    /**
     * For example, package "a.b" and activity "Share" give "a.b.Share".
     */
    public String getFullName() {
        return packageName + "." + activityName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
