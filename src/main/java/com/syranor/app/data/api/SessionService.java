/*
 * Opens a session with email and password or with a Facebook uid, expiry and token, each answered
 * with the User, and closes one with a DELETE.
 */
package com.syranor.app.data.api;

import com.syranor.app.data.api.model.User;

import retrofit.Callback;
import retrofit.http.DELETE;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

/** Sessions: log in by email or Facebook, log out. */
public interface SessionService {

    @FormUrlEncoded @POST("/sessions")
    void create(@Field("email") String email, @Field("password") String password, Callback<User> callback);

    @FormUrlEncoded @POST("/sessions/facebook")
    void createWithFacebook(@Field("uid") String uid, @Field("expires_at") String expiresAt,
            @Field("token") String token, Callback<User> callback);

    /**
     * Takes no parameters, so the request carries only what the adapter adds to every call, such
     * as headers.
     */
    @DELETE("/sessions")
    void destroy(Callback<String> callback);
}
