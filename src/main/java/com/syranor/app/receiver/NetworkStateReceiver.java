/*
 * Logs whether the device has a connected active network each time a connectivity broadcast
 * arrives, and keeps no state.
 */
package com.syranor.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import timber.log.Timber;

/**
 * Follows the device's connectivity while a screen is shown; the screen registers it with
 * {@link #FILTER}.
 */
public class NetworkStateReceiver extends BroadcastReceiver {

    public static final IntentFilter FILTER = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

    @Override public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // This is null when no network is active, and the check below logs that case as false.
        NetworkInfo info = manager.getActiveNetworkInfo();
        Timber.d("Network connected: %s", info != null && info.isConnected());
    }
}
