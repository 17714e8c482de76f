/*
 * Turns Picasso load results into Otto bus events that carry an id, so subscribers can tell which
 * game image loaded or failed.
 */
package com.syranor.app.listener;

import com.syranor.app.event.GameImageLoadFailedEvent;
import com.syranor.app.event.GameImageLoadedEvent;
import com.squareup.otto.Bus;
import com.squareup.picasso.Callback;

public class GameImageLoadCallback implements Callback {
    /**
     * Passed unchanged into both events so subscribers can match each result to its image.
     */
    private final int id;
    private final Bus bus;

    public GameImageLoadCallback(Bus bus, int id) {
        this.id = id;
        this.bus = bus;
    }

    @Override
    public void onSuccess() {
        bus.post(new GameImageLoadedEvent(id));
    }

    @Override
    public void onError() {
        bus.post(new GameImageLoadFailedEvent(id));
    }
}
