/*
 * Loads the games of one venue. loadFromVenue passes the venue id as the request tag to
 * ModelRecord.loadList, and the load configuration sends that id to gameService.index
 * asynchronously. The result is posted as GamesLoadedEvent or GamesLoadFailedEvent. Unlike the
 * attendance and event records, this record sets no cache and no synchronous call.
 */
package com.syranor.app.data.api.record;

import com.syranor.app.data.api.GameService;
import com.syranor.app.data.api.model.Game;
import com.syranor.app.data.api.model.User;
import com.syranor.app.data.api.model.Venue;
import com.syranor.app.event.GamesLoadFailedEvent;
import com.syranor.app.event.GamesLoadedEvent;
import com.syranor.app.ui.NewRelicManager;
import com.syranor.opensource.android.modelrecord.ModelRecord;
import com.syranor.opensource.android.modelrecord.configuration.BaseRecordConfiguration;
import com.syranor.opensource.android.modelrecord.configuration.MultiRecordConfiguration;
import com.syranor.opensource.android.modelrecord.event.EventProcessor;

import retrofit.Callback;

public class GameRecord extends ModelRecord<Game> {
    protected User user;
    protected GameService gameService;

    public GameRecord(GameService gameService, EventProcessor eventProcessor, User user, NewRelicManager newRelicManager) {
        super(eventProcessor, newRelicManager);
        this.user = user;
        this.gameService = gameService;
    }

    public void loadFromVenue(Venue venue) {
        super.loadList(venue.id);
    }

    @Override
    protected MultiRecordConfiguration setupLoadListConfiguration(MultiRecordConfiguration baseConfiguration, Object requestTag) {
        baseConfiguration.setSuccessEvent(new GamesLoadedEvent());

        baseConfiguration.setFailureEvent(new GamesLoadFailedEvent());

        baseConfiguration.setAsynchronousNetworkCall(new BaseRecordConfiguration.AsyncNetworkCall() {
            @Override
            public void call(Object requestTag, Callback callback) {
                // The tag is cast to String, so loads must pass a String venue id, as
                // loadFromVenue does.
                String venueId = (String)requestTag;
                gameService.index(venueId, callback);
            }
        });

        return baseConfiguration;
    }
}
