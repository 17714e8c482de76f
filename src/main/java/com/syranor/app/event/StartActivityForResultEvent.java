/*
 * Event carrying an Android Intent, handed back unchanged by getIntent.
 */
package com.syranor.app.event;

import android.content.Intent;

public class StartActivityForResultEvent {

    private Intent intent;

    public StartActivityForResultEvent(Intent intent) {
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }
}
