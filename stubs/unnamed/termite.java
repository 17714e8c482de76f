// Stand-in for the core of an obfuscated A/B-testing SDK that can't be had here: only the
// members its fragment in src/main/java/unnamed calls, doing plain work.
package unnamed;

import com.dortevia.sdk.DorteviaResetUserListener;

/** Resets the SDK's user; told when done. */
public class termite {
    DorteviaResetUserListener buffalo;
}
