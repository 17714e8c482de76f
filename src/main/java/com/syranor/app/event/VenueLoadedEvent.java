/*
 * Success event whose result is a single Venue.
 */
package com.syranor.app.event;

import com.syranor.app.data.api.model.Venue;
import com.syranor.opensource.android.modelrecord.event.SuccessEvent;

public class VenueLoadedEvent extends SuccessEvent<Venue> {

    public Venue getVenue() {
        return getResult();
    }
}
