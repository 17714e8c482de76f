// Stand-in for the UserVoice SDK (not served by any registry; its feedback service can't be had):
// the contact form opens with the fields of the configuration it was initialised with.
package com.uservoice.uservoicesdk;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

public final class UserVoice {

    private static Config config;

    private UserVoice() {
    }

    public static void init(Config config, Context context) {
        UserVoice.config = config;
    }

    public static void launchContactUs(Context context) {
        Intent intent = new Intent(context, ContactActivity.class);
        if (config != null) {
            intent.putExtra(ContactActivity.EXTRA_FIELDS, new HashMap<>(config.getCustomFields()));
        }
        context.startActivity(intent);
    }
}
