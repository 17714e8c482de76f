/*
 * Keeps records of stored video files, each a key plus a file path and size, and serves the
 * provider's calls for video URIs. Query and delete branch on the UriManager match code between
 * one key and the whole table. Update always targets the key in the last path segment. Keys arrive
 * URL-encoded by UriManager.buildVideoUri, so each single-row path decodes the last segment before
 * using it as a selection argument. Listing all rows orders them by last access, oldest first.
 */
package com.syranor.app.data.provider;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.apache.commons.lang.StringEscapeUtils;

public class VideoTable extends Table {

    private static final String NAME = "Videos";

    private static final String[] COLUMNS = {
            "_ID",
            "last_accessed_at",
            "created_at",
            "last_updated_at",
            "key",
            "path",
            "file_size"
    };

    /**
     * Uniqueness covers key and path together, so one key can own several rows with different
     * paths, and the key-based query, update and delete act on all of them; re-inserting the same
     * pair replaces the old row.
     */
    private final String SQL_CREATE_MAIN = "CREATE TABLE Videos ( _ID INTEGER PRIMARY KEY, key TEXT, path TEXT, file_size INTEGER, created_at INTEGER, last_updated_at INTEGER, last_accessed_at INTEGER, UNIQUE ( key, path ) ON CONFLICT REPLACE )";

    private UriManager uriManager;

    public VideoTable() {
    }

    public VideoTable(final UriManager uriManager) {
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
        // Codes other than CODE_VIDEO and CODE_VIDEOS return null.
        switch (code) {
            case UriManager.CODE_VIDEO:
                cursor = querySingle(uri, database);
                break;
            case UriManager.CODE_VIDEOS:
                cursor = queryAll(database);
                break;
        }
        return cursor;
    }

    private Cursor querySingle(final Uri uri, final SQLiteDatabase database) {
        // getLastPathSegment already decodes %XX escapes. unescapeHtml then turns HTML entities
        // such as &amp; back into characters.
        final String encodedKey = uri.getLastPathSegment();
        final String key = StringEscapeUtils.unescapeHtml(encodedKey);
        final String selections = "key=?";
        final String[] selectionArgs = {key};
        final String[] columns = COLUMNS;
        final Cursor c = SQLiteInstrumentation
                .query(database, NAME, columns, selections, selectionArgs, null, null, null);
        // As for venues, the cursor passes through the inherited updateLastAccessedAt before it is
        // returned.
        updateLastAccessedAt(NAME, c, database);
        return c;
    }

    private Cursor queryAll(final SQLiteDatabase database) {
        final String[] columns = COLUMNS;
        final String selections = null;
        final String[] selectionArgs = null;
        final String groupBy = null;
        final String having = null;
        // Ascending order puts the least recently accessed video first; in SQLite, rows with a
        // NULL last_accessed_at sort before all others.
        final String orderBy = "last_accessed_at ASC";
        return SQLiteInstrumentation
                .query(database, NAME, columns, selections, selectionArgs, groupBy, having, orderBy);
    }

    @Override
    public Uri insert(final Uri uri, final SQLiteDatabase database, final ContentValues contentValues) {
        // Success is id > 0, since a failed insert yields -1; the URI is built from the raw key,
        // which buildVideoUri encodes.
        final long id = SQLiteInstrumentation.insert(database, NAME, null, contentValues);
        Uri resultUri = null;
        if (id > 0) {
            final String key = (String) contentValues.get("key");
            resultUri = uriManager.buildVideoUri(key);
        }
        return resultUri;
    }

    @Override
    public int delete(final Uri uri, final SQLiteDatabase database) {
        final int code = uriManager.match(uri);
        int deleted = 0;
        switch (code) {
            case UriManager.CODE_VIDEO:
                deleted = deleteSingle(uri, database);
                break;
            case UriManager.CODE_VIDEOS:
                deleted = deleteAll(database);
                break;
        }
        return deleted;
    }

    private int deleteSingle(final Uri uri, final SQLiteDatabase database) {
        int deleted = 0;
        try {
            String key = uri.getLastPathSegment();
            // The segment has already been %XX-decoded by getLastPathSegment and is decoded again
            // here, which turns the '+' that buildVideoUri writes for a space back into a space:
            // key "a b" is sent as a+b and deleted as "a b". A '%' not followed by two hex digits
            // makes URLDecoder throw IllegalArgumentException, and this catch does not handle
            // that.
            key = URLDecoder.decode(key, "UTF-8");
            final String selections = "key=?";
            final String[] selectionArgs = {key};
            deleted = SQLiteInstrumentation.delete(database, NAME, selections, selectionArgs);
        } catch (final UnsupportedEncodingException e) {
            // UTF-8 is always available, so this branch is not expected; if it is reached, the
            // stack trace is printed and 0 is returned.
            e.printStackTrace();
        }
        return deleted;
    }

    private int deleteAll(final SQLiteDatabase database) {
        // A null where clause removes every video row.
        return SQLiteInstrumentation.delete(database, NAME, null, null);
    }

    @Override
    public int update(final Uri uri, final SQLiteDatabase database, final ContentValues contentValues) {
        // The match code is not checked; the last path segment of whatever URI is given becomes
        // the key.
        final ContentValues cv = filterUpdateValues(contentValues);
        final String encodedKey = uri.getLastPathSegment();
        // Decoded the same way as in querySingle, so update and query resolve a given URI to the
        // same key.
        final String key = StringEscapeUtils.unescapeHtml(encodedKey);
        final String selections = "key=?";
        final String[] selectionArgs = {key};
        return SQLiteInstrumentation.update(database, NAME, cv, selections, selectionArgs);
    }

    private ContentValues filterUpdateValues(final ContentValues contentValues) {
        // Dropping key from the caller's ContentValues keeps an update from moving rows to another
        // key; the object itself is modified and returned.
        if (contentValues.containsKey("key")) {
            contentValues.remove("key");
        }
        return contentValues;
    }
}
