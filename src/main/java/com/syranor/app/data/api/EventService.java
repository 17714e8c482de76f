/*
 * Fetches an attendance's events either asynchronously through a Callback or synchronously as a
 * raw Response whose body the caller parses.
 */
package com.syranor.app.data.api;

import com.syranor.app.data.api.model.Event;

import java.util.List;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.GET;
import retrofit.http.Path;

/** The events (photos and ads) shown for an attendance. */
public interface EventService {

    @GET("/attendances/{attendance_id}/events")
    void index(@Path("attendance_id") String attendanceId, Callback<List<Event>> callback);

    @GET("/attendances/{attendance_id}/events")
    Response indexSynchronously(@Path("attendance_id") String attendanceId);
}
