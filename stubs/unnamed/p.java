// Stand-in for the core of an obfuscated A/B-testing SDK that can't be had here: only the
// members its fragment in src/main/java/unnamed calls, doing plain work.
package unnamed;

import java.nio.charset.Charset;

/** The charsets of multipart bodies. */
final class p {
    static final Charset albatross = Charset.forName("US-ASCII");

    private p() {
    }
}
