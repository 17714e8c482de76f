// Stand-in for the core of an obfuscated A/B-testing SDK that can't be had here: only the
// members its fragment in src/main/java/unnamed calls, doing plain work.
package unnamed;

/** The sources the SDK can track. */
public enum seal {
    ANALYTICS, BUTTONS, EVENTS, EXTERNAL, FLURRY, FRAGMENTS, GOOGLE, LISTVIEWS, LOCALYTICS, MIXPANEL,
    RECYCLERVIEWS, SUPPORTFRAGMENTS, VIEWPAGERS, VIEWTRACKING, VISUAL;

    public String getText() {
        return name().toLowerCase(java.util.Locale.ROOT);
    }
}
