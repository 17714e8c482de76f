// Stand-in for the core of an obfuscated A/B-testing SDK that can't be had here: only the
// members its fragment in src/main/java/unnamed calls, doing plain work.
package unnamed;

import android.content.Context;
import android.os.Bundle;

/** Handles the SDK's own pushes. */
public class goldfish {
    public void buffalo(Bundle push, Context context) {
        spider.wolverine("Push " + push.getString("tl_id"));
    }
}
