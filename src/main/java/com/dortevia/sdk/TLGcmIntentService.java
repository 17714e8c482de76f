/*
 * When the extras hold a "tl_id" key, it passes them with this service to a handler reached
 * through frog on the worker thread, and logs any Exception through spider.
 */
package com.dortevia.sdk;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import unnamed.frog;
import unnamed.spider;

public class TLGcmIntentService extends IntentService {

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();

        try {
            if (extras != null && !extras.isEmpty() && extras.containsKey("tl_id")) {
                frog.buffalo_3().buffalo_9().buffalo(extras, this);
            }
        } catch (Exception e) {
            spider.stingray("Sending push notification", e);
        }

        // This sits outside the try, so the wakeful intent is completed even after a caught
        // Exception.
        TLGcmBroadcastReceiver.completeWakefulIntent(intent);
    }

    public TLGcmIntentService() {
        super("TLGcmIntentService");
    }
}
