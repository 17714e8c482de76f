package com.syranor.app.data.api;

import com.syranor.app.data.api.model.Venue;

import java.util.List;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Path;

/** The venues, with their sections, rows and seats. */
public interface VenueService {

    @GET("/venues")
    void index(Callback<List<Venue>> callback);

    @GET("/venues/{id}")
    void show(@Path("id") String id, Callback<Venue> callback);
}
