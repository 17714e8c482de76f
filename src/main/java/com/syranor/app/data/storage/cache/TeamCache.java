/*
 * Caches Team records through a ContentResolver, at URIs built by UriManager, one row per team id.
 * Storing updates the team's row and inserts it only when no row matched, so repeated stores keep
 * a single row.
 */
package com.syranor.app.data.storage.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.syranor.app.data.api.model.Team;
import com.syranor.app.data.provider.UriManager;
import com.syranor.opensource.android.modelrecord.RecordCache;

import java.util.List;

public class TeamCache implements RecordCache<Team> {

    private final ContentResolver resolver;

    public TeamCache(ContentResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public Team load(Object key) {
        Team team = null;
        // The key must be the team id as a String.
        String teamId = (String) key;
        Uri uri = new UriManager().buildTeamUri(teamId);
        Cursor cursor = resolver.query(uri, null, null, null, null);
        // With no row the result is null, and GameCache passes that null on into a Game.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            team = new Team(cursor);
        }
        cursor.close();
        return team;
    }

    @Override
    public void store(Object key, Team team) {
        Uri uri = new UriManager().buildTeamUri(team.id);
        ContentValues values = team.getContentValues();
        if (resolver.update(uri, values, null, null) < 1) {
            values = team.getContentValues();
            resolver.insert(uri, values);
        }
    }

    @Override
    public void store(Object key, List<Team> models) {
    }

    @Override
    public List<Team> loadList(Object key) {
        return null;
    }

    @Override
    public void clear() {
        Uri uri = new UriManager().buildTeamsUri();
        // Deletes every team row at once.
        resolver.delete(uri, null, null);
    }

    @Override
    public void delete(Team object) {
        Uri uri = new UriManager().buildTeamUri(object.id);
        // Removes only the row for this team's id.
        resolver.delete(uri, null, null);
    }

}
