/*
 * Loads venues from VenueService, either the whole list or one venue by id, supplying events and
 * network calls through the inherited ModelRecord configuration hooks. Only single-venue loads are
 * given venueCache as their cache; list loads set none. The two hooks differ in how they treat the
 * key: the list call ignores it, and the single call needs a String.
 */
package com.syranor.app.data.api.record;

import com.syranor.app.data.api.VenueService;
import com.syranor.app.data.api.model.Venue;
import com.syranor.app.data.storage.cache.VenueCache;
import com.syranor.app.event.VenueLoadFailedEvent;
import com.syranor.app.event.VenueLoadedEvent;
import com.syranor.app.event.VenuesLoadFailedEvent;
import com.syranor.app.event.VenuesLoadedEvent;
import com.syranor.app.ui.NewRelicManager;
import com.syranor.opensource.android.modelrecord.ModelRecord;
import com.syranor.opensource.android.modelrecord.configuration.BaseRecordConfiguration;
import com.syranor.opensource.android.modelrecord.configuration.MultiRecordConfiguration;
import com.syranor.opensource.android.modelrecord.configuration.SingleRecordConfiguration;
import com.syranor.opensource.android.modelrecord.event.EventProcessor;

import retrofit.Callback;

public class VenueRecord extends ModelRecord<Venue> {

    protected VenueService venueService;
    protected VenueCache venueCache;

    public VenueRecord(VenueService venueService, EventProcessor eventProcessor, NewRelicManager newRelicManager, VenueCache venueCache) {
        super(eventProcessor, newRelicManager);
        this.venueService = venueService;
        this.venueCache = venueCache;
    }

    @Override
    public void loadList() {
        // The list request has no key, so null is passed through to the configuration hook.
        loadList(null);
    }

    @Override
    protected MultiRecordConfiguration setupLoadListConfiguration(MultiRecordConfiguration baseConfiguration, Object key) {
        baseConfiguration.setSuccessEvent(new VenuesLoadedEvent());
        baseConfiguration.setFailureEvent(new VenuesLoadFailedEvent());

        baseConfiguration.setAsynchronousNetworkCall(new BaseRecordConfiguration.AsyncNetworkCall() {
            @Override
            public void call(Object key, Callback callback) {
                // index() takes no arguments, so the key given to the call is unused.
                venueService.index(callback);
            }
        });

        return baseConfiguration;
    }

    @Override
    protected SingleRecordConfiguration setupLoadConfiguration(SingleRecordConfiguration baseConfiguration, Object key) {
        baseConfiguration.setSuccessEvent(new VenueLoadedEvent());
        baseConfiguration.setFailureEvent(new VenueLoadFailedEvent());
        // Only single loads get a cache; setupLoadListConfiguration sets none.
        baseConfiguration.setCache(venueCache);

        baseConfiguration.setAsynchronousNetworkCall(new BaseRecordConfiguration.AsyncNetworkCall() {
            @Override
            public void call(Object key, Callback callback) {
                // Venue ids are String keys here, unlike the Integer key in UserRecord; any other
                // key type throws ClassCastException.
                venueService.show((String) key, callback);
            }
        });

        return baseConfiguration;
    }

}
