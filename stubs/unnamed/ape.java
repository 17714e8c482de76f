// Stand-in for the core of an obfuscated A/B-testing SDK that can't be had here: only the
// members its fragment in src/main/java/unnamed calls, doing plain work.
package unnamed;

import com.dortevia.sdk.DorteviaResetUserListener;

import org.json.JSONObject;

/** The SDK's user, reset once its two parts are ready. */
public class ape {
    JSONObject buffalo;
    boolean buffalo_2;
    boolean albatross_2;

    void buffalo(DorteviaResetUserListener listener) {
        buffalo = null;
        if (listener != null) {
            listener.finishedResettingUser();
        }
    }

    /** The user's attributes were read. */
    static void access$5900(ape user, Object unused) {
        spider.wolverine("User attributes: " + user.buffalo);
    }
}
