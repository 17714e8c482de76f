/*
 * Adapts EventProcessor to an Otto bus: each event is posted unchanged, and subscribers to its
 * type receive it.
 */
package com.syranor.opensource.android.modelrecord.event;

import com.squareup.otto.Bus;

/** Posts every event on the bus. */
public class OttoProcessor implements EventProcessor {

    private final Bus eventBus;

    public OttoProcessor(Bus eventBus) {
        this.eventBus = eventBus;
    }

    @Override public void process(Object event) {
        eventBus.post(event);
    }
}
