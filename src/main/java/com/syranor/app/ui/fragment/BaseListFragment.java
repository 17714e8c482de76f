package com.syranor.app.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.ListFragment;

import com.squareup.otto.Bus;
import com.syranor.app.SyranorApp;
import com.syranor.app.ui.NewRelicManager;
import com.syranor.app.ui.SnackbarManager;

import javax.inject.Inject;

/** Base of the app's list fragments: injected on creation, on the bus while resumed. */
public abstract class BaseListFragment extends ListFragment {

    @Inject protected Bus bus;
    @Inject protected SnackbarManager snackbarManager;
    @Inject protected NewRelicManager newRelicManager;

    /** The fragment's name in the analytics. */
    protected abstract String getScreenName();

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SyranorApp.get(getActivity()).inject(this);
    }

    @Override public void onResume() {
        super.onResume();
        bus.register(this);
    }

    @Override public void onPause() {
        bus.unregister(this);
        super.onPause();
    }
}
