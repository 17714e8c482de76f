// Stand-in for the core of an obfuscated A/B-testing SDK that can't be had here: only the
// members its fragment in src/main/java/unnamed calls, doing plain work.
package unnamed;

import org.json.JSONObject;

/** Told when stored data has been read. */
interface wallaby {
    void buffalo(JSONObject data, Exception error);
}
