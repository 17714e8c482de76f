package com.syranor.app.data.api;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

/** Requests a password reset for an account's email. */
public interface PasswordService {

    @FormUrlEncoded @POST("/passwords")
    void create(@Field("email") String email, Callback<String> callback);
}
