/*
 * Sets up create, update, delete and list loading of attendances on top of ModelRecord, which runs
 * the calls that the configurations describe. Each setup method sets the success and failure
 * events, the attendance cache and a network call to attendanceService that uses the stored user's
 * id. Create, update and delete also add analytics callbacks, and update and delete touch the
 * event cache for the affected attendance. Lists load either asynchronously for the whole user or
 * synchronously, filtered to one game when its id is the request tag.
 */
package com.syranor.app.data.api.record;

import com.syranor.app.data.api.AttendanceService;
import com.syranor.app.data.api.ResponseParser;
import com.syranor.app.data.api.model.Attendance;
import com.syranor.app.data.api.model.Game;
import com.syranor.app.data.api.model.User;
import com.syranor.app.data.storage.cache.AttendanceCache;
import com.syranor.app.data.storage.cache.EventCache;
import com.syranor.app.event.AttendanceDestroyFailedEvent;
import com.syranor.app.event.AttendanceDestroyedEvent;
import com.syranor.app.event.AttendanceSaveFailureEvent;
import com.syranor.app.event.AttendanceSavedEvent;
import com.syranor.app.event.AttendancesLoadFailedEvent;
import com.syranor.app.event.AttendancesLoadedEvent;
import com.syranor.app.ui.LocalyticsManager;
import com.syranor.app.ui.NewRelicManager;
import com.syranor.opensource.android.modelrecord.ModelRecord;
import com.syranor.opensource.android.modelrecord.Result;
import com.syranor.opensource.android.modelrecord.callback.FailureCallback;
import com.syranor.opensource.android.modelrecord.callback.SuccessCallback;
import com.syranor.opensource.android.modelrecord.configuration.BaseRecordConfiguration;
import com.syranor.opensource.android.modelrecord.configuration.MultiRecordConfiguration;
import com.syranor.opensource.android.modelrecord.configuration.SingleRecordConfiguration;
import com.syranor.opensource.android.modelrecord.event.EventProcessor;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import retrofit.Callback;
import retrofit.client.Response;

public class AttendanceRecord extends ModelRecord<Attendance> {
    /**
     * Shared by every configuration below. Each request reads user.id when it fires, so user must
     * hold an id by then.
     */
    AttendanceService attendanceService;
    User user;

    LocalyticsManager localyticsManager;
    EventCache eventCache;
    AttendanceCache attendanceCache;


    public AttendanceRecord(AttendanceService attendanceService, LocalyticsManager localyticsManager, EventProcessor eventProcessor, User user, NewRelicManager newRelicManager, EventCache eventCache, AttendanceCache attendanceCache) {
        super(eventProcessor, newRelicManager);
        this.attendanceService = attendanceService;

        this.localyticsManager = localyticsManager;

        this.eventCache = eventCache;
        this.attendanceCache = attendanceCache;

        this.user = user;
    }

    /**
     * Wraps the raw ids in a new Attendance and hands it to ModelRecord.create, which runs
     * setupCreateConfiguration with it.
     */
    public void create(String game, String section, String row, String seat) {
        super.create(new Attendance(game, section, row, seat));
    }

    @Override
    protected SingleRecordConfiguration setupCreateConfiguration(SingleRecordConfiguration baseConfiguration, Attendance model) {
        baseConfiguration.setSuccessEvent(new AttendanceSavedEvent<Attendance>());

        baseConfiguration.setFailureEvent(new AttendanceSaveFailureEvent());

        baseConfiguration.setCache(attendanceCache);

        // The request tag is cast to Attendance, so the tag must be the model itself; any other
        // type throws ClassCastException.
        baseConfiguration.setAsynchronousNetworkCall(new BaseRecordConfiguration.AsyncNetworkCall() {
            @Override
            public void call(Object requestTag, Callback callback) {
                Attendance newAttendance = (Attendance) requestTag;
                attendanceService.create(user.id, newAttendance.section, newAttendance.row, newAttendance.seat, newAttendance.game.id, callback);
            }
        });

        baseConfiguration.setSuccessCallback(new SuccessCallback<Attendance>() {
            @Override
            public void call(Attendance result) {
                localyticsManager.tagRequestSuccessWithGame("Attendance Creation", result.game);
            }
        });

        baseConfiguration.setFailureCallback(new FailureCallback() {
            @Override
            public void call() {
                localyticsManager.tagRequestFailure("Attendance Creation");
            }
        });

        return baseConfiguration;
    }

    @Override
    protected SingleRecordConfiguration setupUpdateConfiguration(SingleRecordConfiguration baseConfiguration, Attendance model) {
        baseConfiguration.setSuccessEvent(new AttendanceSavedEvent<Attendance>());

        baseConfiguration.setFailureEvent(new AttendanceSaveFailureEvent());

        baseConfiguration.setCache(attendanceCache);

        baseConfiguration.setAsynchronousNetworkCall(new BaseRecordConfiguration.AsyncNetworkCall() {
            @Override
            public void call(Object requestTag, Callback callback) {
                Attendance updateAttendance = (Attendance) requestTag;
                attendanceService.update(user.id, updateAttendance.id, updateAttendance.section, updateAttendance.row, updateAttendance.seat, updateAttendance.game.id, callback);
            }
        });

        baseConfiguration.setSuccessCallback(new SuccessCallback<Attendance>() {
            @Override
            public void call(Attendance result) {
                // After a successful update, the event cache calls loadList and then
                // deleteAttendance, both with the updated attendance's id.
                localyticsManager.tagRequestSuccessWithGame("Attendance Update", result.game);
                eventCache.loadList(result.id);
                eventCache.deleteAttendance(result.id);
            }
        });

        baseConfiguration.setFailureCallback(new FailureCallback() {
            @Override
            public void call() {
                localyticsManager.tagRequestFailure("Attendance Update");
            }
        });

        return baseConfiguration;
    }

    @Override
    public void loadList() {
        // A null tag takes the user-wide index on the synchronous path. The asynchronous path
        // ignores the tag entirely.
        super.loadList(null);
    }

    /**
     * The int becomes the request tag, and loadListOnServerSynchronously turns it into a string,
     * so 42 queries game "42" only.
     */
    public List<Attendance> loadListSynchronouslyFromGame(int gameId) {
        return loadListSynchronously(gameId);
    }

    @Override
    protected MultiRecordConfiguration setupLoadListConfiguration(MultiRecordConfiguration baseConfiguration, Object requestTag) {
        baseConfiguration.setSuccessEvent(new AttendancesLoadedEvent());

        baseConfiguration.setFailureEvent(new AttendancesLoadFailedEvent());

        baseConfiguration.setCache(attendanceCache);

        baseConfiguration.setAsynchronousNetworkCall(new BaseRecordConfiguration.AsyncNetworkCall() {
            @Override
            public void call(Object requestTag, Callback callback) {
                // Ignores the tag, so asynchronous loads always fetch every attendance of the
                // user.
                attendanceService.index(user.id, callback);
            }
        });

        baseConfiguration.setSynchronousNetworkCall(new BaseRecordConfiguration.SynchronousNetworkCall() {
            @Override
            public Result call(Object requestTag) {
                return loadListOnServerSynchronously(requestTag);
            }
        });

        return baseConfiguration;
    }

    protected Result<List> loadListOnServerSynchronously(Object requestTag) {
        Response response = null;

        // The tag may be an Integer game id (see loadListSynchronouslyFromGame)
        String gameId = requestTag == null ? null : String.valueOf(requestTag);
        if(gameId != null){
            response = attendanceService.indexSynchronouslyFromGame(user.id, gameId);
        } else {
            response = attendanceService.indexSynchronously(user.id);
        }

        ResponseParser responseParser = new ResponseParser(response, new TypeToken<List<Attendance>>(){}.getType());

        // Dates in the response body are parsed with the day-only pattern yyyy-MM-dd.
        responseParser.setDateFormat("yyyy-MM-dd");

        return responseParser.parse();
    }

    @Override
    protected SingleRecordConfiguration setupDeleteConfiguration(SingleRecordConfiguration configuration, final Attendance attendanceModel) {
        // Captured from the model up front, so both callbacks report this game and never one taken
        // from the server result.
        final Game game = attendanceModel.game;

        // Subscribers receive the list position of the deleted attendance inside the success
        // event.
        configuration.setSuccessEvent(new AttendanceDestroyedEvent(attendanceModel.listPosition));

        configuration.setFailureEvent(new AttendanceDestroyFailedEvent());

        configuration.setCache(attendanceCache);

        configuration.setAsynchronousNetworkCall(new BaseRecordConfiguration.AsyncNetworkCall() {
            @Override
            public void call(Object requestTag, Callback callback) {
                // Uses the id of the captured model, not the request tag.
                attendanceService.destroy(user.id, attendanceModel.id, callback);
            }
        });

        configuration.setSuccessCallback(new SuccessCallback<Attendance>() {
            @Override
            public void call(Attendance result) {
                localyticsManager.tagRequestSuccessWithGame("Attendance Deletion", game);
                // Removes cached event data for the deleted attendance.
                eventCache.deleteAttendance(attendanceModel.id);
            }
        });

        configuration.setFailureCallback(new FailureCallback() {
            @Override
            public void call() {
                localyticsManager.tagRequestFailureWithGame("Attendance Deletion", game);
            }
        });

        return configuration;
    }
}
