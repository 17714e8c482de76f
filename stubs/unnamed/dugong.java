// Stand-in for the core of an obfuscated A/B-testing SDK that can't be had here: only the
// members its fragment in src/main/java/unnamed calls, doing plain work.
package unnamed;

/** Tracks the sources the SDK listens to. */
public class dugong {
    private static final dugong INSTANCE = new dugong();

    public static dugong buffalo() {
        return INSTANCE;
    }

    public void alligator(String source) {
        spider.wolverine("Source " + source);
    }

    /** The editor's overlay is refreshed. */
    public void dragonfly() {
        spider.wolverine("Overlay refreshed");
    }
}
