/*
 * Success event whose result is a list of Venue objects, read through the superclass.
 */
package com.syranor.app.event;

import com.syranor.app.data.api.model.Venue;
import com.syranor.opensource.android.modelrecord.event.SuccessEvent;

import java.util.List;

public class VenuesLoadedEvent extends SuccessEvent<List<Venue>> {

    public List<Venue> getVenues() {
        return super.getResult();
    }
}
