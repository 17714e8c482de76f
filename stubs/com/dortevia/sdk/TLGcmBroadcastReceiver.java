// Stand-in for the core of an obfuscated A/B-testing SDK that can't be had here: only the
// members its fragment calls.
package com.dortevia.sdk;

import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

/** Hands the SDK's pushes to TLGcmIntentService, holding a wake lock meanwhile. */
public class TLGcmBroadcastReceiver extends WakefulBroadcastReceiver {

    @Override public void onReceive(android.content.Context context, Intent intent) {
        startWakefulService(context, intent.setClass(context, TLGcmIntentService.class));
    }
}
