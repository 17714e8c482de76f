/*
 * Shared lifecycle of the screens. onCreate injects the fields and resolves the layout container,
 * and on a fresh launch from a notification it reports the open. onResume opens the analytics
 * session, tags the screen and registers the receiver, the snackbar manager and the bus. onPause
 * undoes these in reverse order. Subclasses supply the screen name, and may call setToolbar once
 * their layout holds a toolbar.
 */
package com.syranor.app.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;

import com.localytics.android.LocalyticsSession;
import com.squareup.otto.Bus;
import com.syranor.app.SyranorApp;
import com.syranor.app.receiver.NetworkStateReceiver;
import com.syranor.app.ui.AppContainer;
import com.syranor.app.ui.LocalyticsManager;
import com.syranor.app.ui.NewRelicManager;
import com.syranor.app.ui.SnackbarManager;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Base of every screen: injects itself, keeps the container its layout goes in, and while resumed
 * is registered on the bus, the snackbar manager, the network receiver and the analytics session.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public static final String EXTRA_IS_FROM_NOTIFICATION = "extra_is_from_notification";
    public static final String EXTRA_NOTIFICATION_TYPE = "extra_notification_type";

    @Inject AppContainer appContainer;
    @Inject protected SnackbarManager snackbarManager;
    @Inject LocalyticsSession localyticsSession;
    @Inject protected LocalyticsManager localyticsManager;
    @Inject NetworkStateReceiver networkStateReceiver;
    @Inject protected NewRelicManager newRelicManager;
    @Inject protected Bus bus;

    protected ViewGroup container;

    /** The screen's name in the analytics, or null for none. */
    protected abstract String getLocalyticsScreenName();

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the next line, which reads the injected appContainer; until
        // here every injected field is null.
        SyranorApp.get(this).inject(this);
        // Fixed once per activity; subclasses inflate their layouts into this container.
        container = appContainer.get(this);

        // Only a fresh launch counts. After a rotation or restore, savedInstanceState is non-null,
        // so the same notification open is not reported twice.
        if (savedInstanceState == null && getIntent().getBooleanExtra(EXTRA_IS_FROM_NOTIFICATION, false)) {
            HashMap<String, String> params = new HashMap<>();
            // String.valueOf turns a missing type extra into the text "null" rather than a null
            // map value.
            params.put("Notification Type", String.valueOf(getIntent().getStringExtra(EXTRA_NOTIFICATION_TYPE)));
            sendNotificationAnalytics(params);
        }
    }

    /** Reports that the screen was opened from a notification. */
    protected void sendNotificationAnalytics(HashMap<String, String> params) {
        // Tagged as an Action through the manager, so the map also gets Type = "Action".
        localyticsManager.tagActionPerformed("Notification Open", params);
    }

    protected void setToolbar(int toolbarId) {
        Toolbar toolbar = (Toolbar) findViewById(toolbarId);
        // The id must name a Toolbar in the already inflated layout, which then serves as the
        // action bar.
        setSupportActionBar(toolbar);
    }

    @Override protected void onResume() {
        super.onResume();
        // Opened here and closed in onPause, so each resume is paired with one close.
        localyticsSession.open();
        String screenName = getLocalyticsScreenName();
        // A subclass that returns null gets no screen tag.
        if (screenName != null) {
            localyticsSession.tagScreen(screenName);
        }
        // Registered only while resumed, so connectivity is logged only for the screen in front.
        registerReceiver(networkStateReceiver, NetworkStateReceiver.FILTER);
        snackbarManager.register(this);
        // The bus is registered last here and unregistered first in onPause, so subscriber methods
        // only run while the snackbar manager points at this activity.
        bus.register(this);
    }

    @Override protected void onPause() {
        bus.unregister(this);
        snackbarManager.unregister(this);
        // Must pair with the register in onResume, because unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered.
        unregisterReceiver(networkStateReceiver);
        localyticsSession.close();
        super.onPause();
    }
}
