/*
 * Loads the events of one attendance through ModelRecord and uses the attendance id as the request
 * tag throughout. loadListFromAttendance and refreshListFromAttendance start asynchronous loads,
 * and refreshListFromAttendanceSynchronously blocks until it has a result. The load configuration
 * stores results in the event cache and points both network paths at eventService with that id.
 */
package com.syranor.app.data.api.record;

import com.syranor.app.data.api.EventService;
import com.syranor.app.data.api.ResponseParser;
import com.syranor.app.data.api.model.Attendance;
import com.syranor.app.data.api.model.Event;
import com.syranor.app.data.api.model.User;
import com.syranor.app.data.storage.cache.EventCache;
import com.syranor.app.event.EventsLoadedEvent;
import com.syranor.app.event.PhotosLoadFailedEvent;
import com.syranor.app.ui.NewRelicManager;
import com.syranor.opensource.android.modelrecord.ModelRecord;
import com.syranor.opensource.android.modelrecord.Result;
import com.syranor.opensource.android.modelrecord.configuration.BaseRecordConfiguration;
import com.syranor.opensource.android.modelrecord.configuration.MultiRecordConfiguration;
import com.syranor.opensource.android.modelrecord.event.EventProcessor;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import retrofit.Callback;
import retrofit.client.Response;

public class EventRecord extends ModelRecord<Event> {
    protected User user;
    protected EventService eventService;
    private final EventCache cache;

    public EventRecord(EventService eventService, EventProcessor eventProcessor, User user, NewRelicManager newRelicManager, EventCache cache) {
        super(eventProcessor, newRelicManager);
        this.user = user;
        this.eventService = eventService;
        this.cache = cache;
    }

    public void loadListFromAttendance(Attendance attendance) {
        loadList(attendance.id);
    }

    @Override
    protected MultiRecordConfiguration setupLoadListConfiguration(MultiRecordConfiguration configuration, Object requestTag) {
        configuration.setCache(cache);
        configuration.setSuccessEvent(new EventsLoadedEvent());
        // Load failures are posted as a PhotosLoadFailedEvent, so failure subscribers must listen
        // for that type.
        configuration.setFailureEvent(new PhotosLoadFailedEvent());

        configuration.setAsynchronousNetworkCall(new BaseRecordConfiguration.AsyncNetworkCall() {
            @Override
            public void call(Object requestTag, Callback callback) {
                // The tag must be a String attendance id; any other type throws
                // ClassCastException.
                String attendanceId = (String)requestTag;
                eventService.index(attendanceId, callback);
            }
        });

        configuration.setSynchronousNetworkCall(new BaseRecordConfiguration.SynchronousNetworkCall() {
            @Override
            public Result call(Object requestTag) {
                return loadListOnServerSynchronously(requestTag);
            }
        });

        return configuration;
    }

    /**
     * Blocks on eventService.indexSynchronously and decodes the body into a list of Event with
     * ResponseParser, returning its Result.
     */
    protected Result<List> loadListOnServerSynchronously(Object requestTag) {
        String attendanceId = (String)requestTag;
        Response response = eventService.indexSynchronously(attendanceId);

        ResponseParser responseParser = new ResponseParser<List<Event>>(response, new TypeToken<List<Event>>(){}.getType());

        return responseParser.parse();
    }

    public void refreshListFromAttendance(Attendance attendance) {
        refreshList(attendance.id);
    }

    /**
     * Passes the attendance id to ModelRecord's synchronous refresh. A null attendance throws
     * NullPointerException before any request starts.
     */
    public List<Event> refreshListFromAttendanceSynchronously(Attendance firstAttendance) {
        return super.refreshListSynchronously(firstAttendance.id);
    }
}
