/*
 * Lists a venue's games, delivered asynchronously as a List of Game to the given Callback.
 */
package com.syranor.app.data.api;

import com.syranor.app.data.api.model.Game;

import java.util.List;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Path;

/** The games played at a venue. */
public interface GameService {

    @GET("/venues/{venue_id}/games")
    void index(@Path("venue_id") String venueId, Callback<List<Game>> callback);
}
