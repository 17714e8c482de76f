// Stand-in for the core of an obfuscated A/B-testing SDK that can't be had here: only the
// members its fragment in src/main/java/unnamed calls, doing plain work.
package unnamed;

import org.json.JSONObject;

/** A settings file of the SDK. */
public class dotterel {
    private final JSONObject content;

    public dotterel(JSONObject content) {
        this.content = content;
    }

    public JSONObject buffalo() {
        return content;
    }
}
