/*
 * Caches Game records through a ContentResolver, together with the records they refer to. Storing
 * a game first writes its venue and both teams through VenueCache and TeamCache, then upserts the
 * game row. Loading reads venue_id, home_team_id and away_team_id from the game row and rebuilds
 * those objects from the same caches before building the Game.
 */
package com.syranor.app.data.storage.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.syranor.app.data.api.model.Game;
import com.syranor.app.data.api.model.Team;
import com.syranor.app.data.api.model.Venue;
import com.syranor.app.data.provider.UriManager;
import com.syranor.opensource.android.modelrecord.RecordCache;

import java.util.List;

public class GameCache implements RecordCache<Game> {
    private final ContentResolver resolver;
    private final VenueCache venueCache;
    private final TeamCache teamCache;

    public GameCache(ContentResolver resolver, VenueCache venueCache, TeamCache teamCache) {
        this.resolver = resolver;
        this.venueCache = venueCache;
        this.teamCache = teamCache;
    }

    @Override
    public Game load(Object key) {
        Game game = null;
        // The key is the id passed to buildGameUri and must be a String.
        String venueId = (String) key;
        Uri uri = new UriManager().buildGameUri(venueId);
        Cursor cursor = resolver.query(uri, null, null, null, null);
        // With no row the game is null and no team or venue is read.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            Team awayTeam = loadTeam(cursor, "away_team_id");
            Team homeTeam = loadTeam(cursor, "home_team_id");
            Venue venue = loadVenue(cursor);
            // The cursor is still on the first row, so Game can read its own columns from it.
            game = new Game(cursor, venue, homeTeam, awayTeam);
        }
        cursor.close();
        return game;
    }

    private Venue loadVenue(Cursor cursor) {
        String venueId = cursor.getString(cursor.getColumnIndexOrThrow("venue_id"));
        // A missing venue row gives null here, and that null is passed into the Game.
        return venueCache.load(venueId);
    }

    private Team loadTeam(Cursor cursor, String teamIdKey) {
        String teamId = cursor.getString(cursor.getColumnIndexOrThrow(teamIdKey));
        return teamCache.load(teamId);
    }

    @Override
    public void store(Object key, Game game) {
        Uri uri = new UriManager().buildGameUri(game.id);
        ContentValues values = game.getContentValues();
        // Referenced records are written before the game, so a later load finds them by the ids in
        // the game row; a null venue or team fails here.
        venueCache.store(game.venue.id, game.venue);
        teamCache.store(game.homeTeam.id, game.homeTeam);
        teamCache.store(game.awayTeam.id, game.awayTeam);
        // When no row is updated the game is new, so it is inserted at the same URI.
        if (resolver.update(uri, values, null, null) < 1) {
            values = game.getContentValues();
            resolver.insert(uri, values);
        }
    }

    @Override
    public void store(Object key, List<Game> models) {
    }

    @Override
    public List<Game> loadList(Object key) {
        return null;
    }

    @Override
    public void clear() {
        Uri uri = new UriManager().buildGamesUri();
        // Deletes game rows only; venue and team rows stay.
        resolver.delete(uri, null, null);
    }

    @Override
    public void delete(Game object) {
        Uri uri = new UriManager().buildGameUri(object.id);
        resolver.delete(uri, null, null);
    }

}
