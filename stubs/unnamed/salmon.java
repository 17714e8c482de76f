// Stand-in for the core of an obfuscated A/B-testing SDK that can't be had here: only the
// members its fragment in src/main/java/unnamed calls, doing plain work.
package unnamed;

import android.view.View;

/** The visual editor's views and texts. */
final class salmon {
    private static final int STATUS = View.generateViewId();
    private static final int DOTS = View.generateViewId();
    private static final int BORDER = View.generateViewId();

    private salmon() {
    }

    static int wolverine() {
        return STATUS;
    }

    static int alpaca() {
        return DOTS;
    }

    static int alligator() {
        return BORDER;
    }

    static String buffalo(int uploads) {
        return uploads + " views uploaded";
    }

    static String albatross(int uploads) {
        return "";
    }
}
