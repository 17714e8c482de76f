// Stand-in for the core of an obfuscated A/B-testing SDK that can't be had here: only the
// members its fragment in src/main/java/unnamed calls, doing plain work.
package unnamed;

import android.content.Context;
import android.os.Bundle;

/** The SDK: its uploader and push handler; no SDK server is called. */
public class frog {
    private static final frog INSTANCE = new frog();

    private final komodo uploader = new komodo();
    private final goldfish pushHandler = new goldfish();

    public static frog buffalo_3() {
        return INSTANCE;
    }

    public komodo buffalo_5() {
        return uploader;
    }

    public goldfish buffalo_9() {
        return pushHandler;
    }

    /** A dialog of the SDK was cancelled. */
    public void caterpillar() {
        spider.wolverine("Dialog cancelled");
    }
}
