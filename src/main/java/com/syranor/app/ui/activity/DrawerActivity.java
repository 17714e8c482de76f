/*
 * Builds the drawer screen. inflateLayout puts the drawer layout into the base container. onCreate
 * fills the drawer list from a string array and gives item clicks to a listener that holds the
 * drawer layout. It then links the drawer to a toggle on the toolbar.
 */
package com.syranor.app.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.syranor.app.R;
import com.syranor.app.listener.DrawerItemClickListener;

/**
 * A logged-in screen with the navigation drawer: the user's header, which opens the profile, over
 * the list of screens.
 */
public abstract class DrawerActivity extends LoggedInActivity {

    private ActionBarDrawerToggle drawerToggle;

    /**
     * Inflated straight into container, the view that BaseActivity.onCreate resolved from the
     * AppContainer.
     */
    @Override protected void inflateLayout() {
        getLayoutInflater().inflate(R.layout.activity_drawer, container);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These lookups rely on the drawer layout being inflated by the time super.onCreate
        // returns.
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        ListView drawerList = (ListView) findViewById(R.id.drawer_list);
        drawerList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.drawer_items)));
        drawerList.setOnItemClickListener(new DrawerItemClickListener(drawerLayout));

        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, getToolbar(),
                R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        // syncState sets the toggle's icon to match the drawer's current open or closed state.
        drawerToggle.syncState();
    }
}
