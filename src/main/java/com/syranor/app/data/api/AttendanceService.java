/*
 * Declares the attendance endpoints, each scoped by the user id in its path. Methods taking a
 * Callback return nothing and report their result through it, while indexSynchronously and
 * indexSynchronouslyFromGame return the raw Response on the calling thread and leave its body to
 * be read, for example by ResponseParser.
 */
package com.syranor.app.data.api;

import com.syranor.app.data.api.model.Attendance;

import java.util.List;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.DELETE;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;

/** The games a user attended, with their seats. */
public interface AttendanceService {

    @FormUrlEncoded @POST("/users/{user_id}/attendances")
    void create(@Path("user_id") int userId, @Field("section") String section, @Field("row") String row,
            @Field("seat") String seat, @Field("game_id") String gameId, Callback<Attendance> callback);

    /**
     * Takes the same form fields as create, but is sent by PUT to the path of the attendance's own
     * id.
     */
    @FormUrlEncoded @PUT("/users/{user_id}/attendances/{id}")
    void update(@Path("user_id") int userId, @Path("id") String id, @Field("section") String section,
            @Field("row") String row, @Field("seat") String seat, @Field("game_id") String gameId,
            Callback<Attendance> callback);

    @GET("/users/{user_id}/attendances")
    void index(@Path("user_id") int userId, Callback<List<Attendance>> callback);

    @GET("/users/{user_id}/attendances")
    Response indexSynchronously(@Path("user_id") int userId);

    /**
     * Uses the same path as indexSynchronously, with game_id appended as a query parameter.
     */
    @GET("/users/{user_id}/attendances")
    Response indexSynchronouslyFromGame(@Path("user_id") int userId, @Query("game_id") String gameId);

    @DELETE("/users/{user_id}/attendances/{id}")
    void destroy(@Path("user_id") int userId, @Path("id") String id, Callback<Attendance> callback);
}
