/*
 * Success event whose result is a list of Event model objects.
 */
package com.syranor.app.event;

import com.syranor.app.data.api.model.Event;
import com.syranor.opensource.android.modelrecord.event.SuccessEvent;

import java.util.List;

public class EventsLoadedEvent extends SuccessEvent<List<Event>> {

    /**
     * Returns the stored Event list unchanged, despite the accessor's name.
     */
    public List<Event> getPhotos() {
        return getResult();
    }
}
