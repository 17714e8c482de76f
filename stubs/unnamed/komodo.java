// Stand-in for the core of an obfuscated A/B-testing SDK that can't be had here: only the
// members its fragment in src/main/java/unnamed calls, doing plain work.
package unnamed;

import org.json.JSONArray;

/** Uploads what the visual editor captured; there is no server, so the upload ends at once. */
public class komodo {
    public void buffalo(JSONArray views, blue callback) {
        spider.wolverine("Captured " + views.length() + " views");
        callback.albatross();
    }
}
