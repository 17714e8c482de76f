/*
 * Stores venue rows in an SQLite table and serves the provider's query, insert, update and delete
 * calls for venue URIs. Query and delete ask the shared UriManager for the match code and branch
 * on it. Update and single-row query take the venue id from the URI's last path segment. Insert
 * returns the venue URI built from the inserted id. The uriManager field is set only by the
 * one-argument constructor, and only create() works without it.
 */
package com.syranor.app.data.provider;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

public class VenueTable extends Table {

    static final String NAME = "Venues";

    private static final String[] COLUMNS = {
            "_ID",
            "last_accessed_at",
            "created_at",
            "last_updated_at",
            "city",
            "id",
            "name",
            "sections",
            "value",
    };

    /**
     * UNIQUE (id) ON CONFLICT REPLACE means that inserting a venue whose id already exists removes
     * the old row and stores the new one, so insert also serves as an upsert.
     */
    private final String SQL_CREATE_MAIN = "CREATE TABLE Venues ( _ID INTEGER PRIMARY KEY, city TEXT, id TEXT, name TEXT, sections TEXT, value TEXT, created_at INTEGER, last_updated_at INTEGER, last_accessed_at INTEGER, UNIQUE ( id ) ON CONFLICT REPLACE )";

    private UriManager uriManager;

    public VenueTable(){}

    public VenueTable(UriManager uriManager) {
        this.uriManager = uriManager;
    }

    @Override
    public void create(final SQLiteDatabase database) {
        SQLiteInstrumentation.execSQL(database, SQL_CREATE_MAIN);
    }

    @Override
    public Cursor query(final Uri uri, final SQLiteDatabase database) {
        final int code = uriManager.match(uri);
        Cursor cursor = null;
        // Only single-venue URIs are answered; CODE_VENUES and every other code leave the cursor
        // null.
        switch (code) {
            case UriManager.CODE_VENUE:
                cursor = querySingle(uri, database);
                break;
        }
        return cursor;
    }

    private Cursor querySingle(final Uri uri, final SQLiteDatabase database) {
        final String venueId = uri.getLastPathSegment();
        final String selections = "id=?";
        final String[] selectionArgs = {venueId};
        final String[] columns = COLUMNS;
        final Cursor c = SQLiteInstrumentation
                .query(database, NAME, columns, selections, selectionArgs, null, null, null);
        // The cursor passes through the inherited updateLastAccessedAt before it is returned.
        updateLastAccessedAt(NAME, c, database);
        return c;
    }

    @Override
    public Uri insert(final Uri uri, final SQLiteDatabase database, final ContentValues contentValues) {
        // A failed insert yields -1, so id > 0 marks success.
        final long id = SQLiteInstrumentation.insert(database, NAME, null, contentValues);
        Uri resultUri = null;
        if (id > 0) {
            // The id value must be a String or this cast throws; the resulting URI matches
            // CODE_VENUE only if the id is all digits.
            final String key = (String) contentValues.get("id");
            resultUri = uriManager.buildVenueUri(key);
        }
        return resultUri;
    }

    @Override
    public int delete(final Uri uri, final SQLiteDatabase database) {
        final int code = uriManager.match(uri);
        int deleted = 0;
        // Codes other than CODE_VENUE and CODE_VENUES delete nothing and return 0.
        switch (code) {
            case UriManager.CODE_VENUE:
                deleted = deleteSingle(uri, database);
                break;
            case UriManager.CODE_VENUES:
                deleted = deleteAll(database);
                break;
        }
        return deleted;
    }

    private int deleteSingle(final Uri uri, final SQLiteDatabase database) {
        final String key = uri.getLastPathSegment();
        final String selections = "id=?";
        final String[] selectionArgs = {key};
        return SQLiteInstrumentation.delete(database, NAME, selections, selectionArgs);
    }

    private int deleteAll(final SQLiteDatabase database) {
        // A null where clause removes every row of the table.
        return SQLiteInstrumentation.delete(database, NAME, null, null);
    }

    @Override
    public int update(final Uri uri, final SQLiteDatabase database, final ContentValues contentValues) {
        // The match code is not checked: the last segment of any URI is used as the venue id, so
        // .../venue/17 updates the row whose id is 17.
        final ContentValues cv = filterUpdateValues(contentValues);
        final String venueId = uri.getLastPathSegment();
        final String selections = "id=?";
        final String[] selectionArgs = {venueId};
        return SQLiteInstrumentation.update(database, NAME, cv, selections, selectionArgs);
    }

    private ContentValues filterUpdateValues(final ContentValues contentValues) {
        // Removes id from the caller's own ContentValues so an update cannot change a venue's key;
        // the same object is returned.
        if (contentValues.containsKey("id")) {
            contentValues.remove("id");
        }
        return contentValues;
    }
}
