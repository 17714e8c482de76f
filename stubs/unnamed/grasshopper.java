// Stand-in for the core of an obfuscated A/B-testing SDK that can't be had here: only the
// members its fragment in src/main/java/unnamed calls, doing plain work.
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The SDK's visual editor. */
public class grasshopper {
    private static final grasshopper INSTANCE = new grasshopper();

    boolean bear;
    boolean beaver;
    ViewGroup buffalo_8;
    final dugong buffalo_4 = dugong.buffalo();
    int buffalo_6;

    public static grasshopper buffalo_2() {
        return INSTANCE;
    }

    /** The views of the group under the touched point. */
    JSONArray buffalo(float x, float y, ViewGroup group) {
        JSONArray views = new JSONArray();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                try {
                    views.put(new JSONObject().put("class", child.getClass().getName()).put("id", child.getId()));
                } catch (JSONException e) {
                    spider.stingray("Capturing a view", e);
                }
            }
        }
        buffalo_6++;
        return views;
    }

    public void chimpanzee() {
        spider.wolverine("Sources refreshed");
    }

    public void dinosaur() {
        spider.wolverine("Views refreshed");
    }

    public void stingray(String category, String source) {
        spider.wolverine("Source " + source + " in " + category);
    }
}
