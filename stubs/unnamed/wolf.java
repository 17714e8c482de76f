// Stand-in for the core of an obfuscated A/B-testing SDK that can't be had here: only the
// members its fragment in src/main/java/unnamed calls, doing plain work.
package unnamed;

import android.view.ViewGroup;

/** Forgets the views of a recycled row. */
final class wolf {
    private wolf() {
    }

    static void hamster(ViewGroup row) {
        spider.wolverine("Recycled " + row.getChildCount() + " views");
    }
}
