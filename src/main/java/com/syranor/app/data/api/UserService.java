/*
 * Creates, reads and updates user accounts addressed by numeric id; every call reports
 * asynchronously through its Callback.
 */
package com.syranor.app.data.api;

import com.syranor.app.data.api.model.User;

import java.util.Map;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;

/** Accounts: sign up, the profile, its changes and the password. */
public interface UserService {

    /**
     * The name argument is sent as the full_name form field.
     */
    @FormUrlEncoded @POST("/users")
    void create(@Field("email") String email, @Field("password") String password, @Field("full_name") String name,
            @Field("gender") String gender, @Field("birthday") String birthday, Callback<User> callback);

    @GET("/users/{id}")
    void show(@Path("id") int id, Callback<User> callback);

    @FormUrlEncoded @PUT("/users/{id}")
    void update(@Path("id") int id, @FieldMap Map<String, Object> params, Callback<User> callback);
}
