/*
 * Handles taps on the navigation drawer list. Position 0 closes the drawer and opens the settings
 * screen; every other position does nothing and leaves the drawer open.
 */
package com.syranor.app.listener;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.AdapterView;

import com.syranor.app.ui.activity.SettingsActivity;

public class DrawerItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * Index of the settings entry in the drawer list.
     */
    private static final int SETTINGS_POSITION= 0;

    private DrawerLayout drawerLayout;

    public DrawerItemClickListener(DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Stays null for any position with no screen mapped to it, which skips both closing the
        // drawer and launching.
        Intent launchIntent = null;
        switch (position) {
            case SETTINGS_POSITION:
                launchIntent = new Intent(view.getContext(), SettingsActivity.class);
                break;
        }

        if (launchIntent != null) {
            drawerLayout.closeDrawers();
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // CLEAR_TOP brings an already running settings activity in the task forward and closes
            // the activities above it, instead of stacking a second copy.
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            view.getContext().startActivity(launchIntent);
        }
    }
}
