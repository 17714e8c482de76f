/*
 * Serves the attendance rows of the content provider from SQLite. Query, insert, delete and update
 * each resolve the URI, build the SQL and return a cursor, a new URI or a row count. Every
 * database call goes through SQLiteInstrumentation whenever database is a SQLiteDatabase, which
 * holds for any non-null argument. Schema work is separate: create builds the table without
 * cover_photo_url, and addCoverPhotoUrl must run afterwards to add that column, as DatabaseHelper
 * does.
 */
package com.syranor.app.data.provider;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

/**
 * Content-provider table for attendances, keyed by the text id column. CODE_ATTENDANCE addresses one
 * row by the URI's last path segment, and CODE_ATTENDANCES addresses the whole table.
 */
public class AttendanceTable extends Table {
    static final String NAME = "Attendances";

    /**
     * Alias for the derived sort key in COLUMNS; queryAll orders by it.
     */
    private static final String SORT_ORDER = "sort_order";

    // The last entry derives a numeric sort key from the text id
    private static final String[] COLUMNS = {
            "_ID",
            "last_accessed_at",
            "created_at",
            "last_updated_at",
            "cover_photo_url",
            "id",
            "game_id",
            "row",
            "seat",
            "section",
            "cast(id as text) as id, case when cast(id as number) = 0 then id when cast(id as number) <>0 then cast(id as number) end as " + SORT_ORDER
    };

    /**
     * The UNIQUE clause with ON CONFLICT REPLACE changes what inserting an id already present
     * does. The old row is deleted and a new one is written with a new _ID, instead of the insert
     * failing. cover_photo_url is absent here and comes from SQL_ADD_COVER_PHOTO_COLUMN.
     */
    final private String SQL_CREATE_MAIN =
            "CREATE TABLE " + NAME + " ( " +
                    "_ID INTEGER PRIMARY KEY, " +
                    "id TEXT, " +
                    "game_id TEXT, " +
                    "row TEXT, " +
                    "seat TEXT, " +
                    "section TEXT, " +
                    "created_at INTEGER, " +
                    "last_updated_at INTEGER, " +
                    "last_accessed_at INTEGER, " +
                    "UNIQUE ( id ) ON CONFLICT REPLACE" +
                    " )";

    final private String SQL_ADD_COVER_PHOTO_COLUMN =
            "ALTER TABLE " + NAME + " ADD COLUMN cover_photo_url TEXT";

    /**
     * Null when built with the no-argument constructor, which leaves only create and
     * addCoverPhotoUrl usable. query, insert and delete all call match or buildAttendanceUri on
     * it.
     */
    private UriManager uriManager;


    public AttendanceTable() {
    }

    public AttendanceTable(UriManager uriManager) {
        this.uriManager = uriManager;
    }

    @Override
    public void create(SQLiteDatabase database) {
        if (!(database instanceof  SQLiteDatabase)) {
            database.execSQL(SQL_CREATE_MAIN);
        } else {
            SQLiteInstrumentation.execSQL(database, SQL_CREATE_MAIN);
        }
    }

    @Override
    public Cursor query(Uri uri, SQLiteDatabase database) {
        Cursor cursor = null;

        final int uriCode = uriManager.match(uri);

        // URI codes other than CODE_ATTENDANCE and CODE_ATTENDANCES return a null cursor.
        switch (uriCode) {
            case UriManager.CODE_ATTENDANCE:
                cursor = querySingle(uri, database);
                break;
            case UriManager.CODE_ATTENDANCES:
                cursor = queryAll(database);
                break;
        }

        return cursor;
    }

    private Cursor querySingle(Uri uri, SQLiteDatabase database) {
        // The row is chosen by the URI's last path segment, bound as a parameter and compared
        // against the text id column.
        final String id = uri.getLastPathSegment();
        final Cursor cursor;
        final String columnAndValue = "id=?";
        final String[] whereArgs = {id};

        if(!(database instanceof SQLiteDatabase)) {
            cursor = database.query(AttendanceTable.NAME, COLUMNS, columnAndValue, whereArgs, null, null, null);
        } else {
            cursor = SQLiteInstrumentation.query(database, AttendanceTable.NAME, COLUMNS, columnAndValue, whereArgs, null, null, null);
        }
        // The cursor is handed to the inherited updateLastAccessedAt before it is returned.
        updateLastAccessedAt(NAME, cursor, database);

        return cursor;
    }

    /**
     * Sorts by sort_order descending. Ids "9" and "10" get numeric keys 9 and 10, so "10" comes
     * first, where a text sort would put "9" first. An id such as "abc" casts to 0, so its key is
     * the text itself, and in SQLite text sorts above numbers, so such rows come first.
     */
    private Cursor queryAll(SQLiteDatabase database) {
        final Cursor cursor;

        if(!(database instanceof SQLiteDatabase)) {
            cursor = database.query(AttendanceTable.NAME, COLUMNS, null, null, null, null, SORT_ORDER + " DESC");
        } else {
            cursor = SQLiteInstrumentation.query(database, AttendanceTable.NAME, COLUMNS, null, null, null, null, SORT_ORDER + " DESC");
        }
        updateLastAccessedAt(NAME, cursor, database);

        return cursor;
    }

    @Override
    public Uri insert(Uri uri, SQLiteDatabase database, ContentValues values) {
        final long result;
        Uri uriResult = null;

        if(!(database instanceof SQLiteDatabase)) {
            result = database.insert(AttendanceTable.NAME, null, values);
        } else {
            result = SQLiteInstrumentation.insert(database, AttendanceTable.NAME, null, values);
        }

        // SQLiteDatabase.insert returns -1 when no row is written, so only a positive row id
        // yields a URI; otherwise null is returned.
        if (result > 0) {
            // The id value must be a String; any other type throws ClassCastException.
            String id = (String) values.get("id");
            uriResult = uriManager.buildAttendanceUri(id);
        }

        return uriResult;
    }

    @Override
    public int delete(Uri uri, SQLiteDatabase database) {
        int result = 0;

        int uriCode = uriManager.match(uri);

        // Unmatched URI codes delete nothing and report 0.
        switch (uriCode) {
            case UriManager.CODE_ATTENDANCE:
                result = deleteSingle(uri, database);
                break;
            case UriManager.CODE_ATTENDANCES:
                result = deleteAll(database);
                break;
        }

        return result;
    }

    private  int deleteSingle(Uri uri, SQLiteDatabase database)  {
        final String id = uri.getLastPathSegment();
        final int result;
        final String columnAndValue = "id=?";
        final String[] whereArgs = {id};

        if(!(database instanceof SQLiteDatabase)) {
            result = database.delete(AttendanceTable.NAME, columnAndValue, whereArgs);
        } else {
            result = SQLiteInstrumentation.delete(database, AttendanceTable.NAME, columnAndValue, whereArgs);
        }

        return result;
    }

    private int deleteAll(SQLiteDatabase database) {
        final int result;

        // A null where clause removes every row in the table.
        if(!(database instanceof SQLiteDatabase)) {
            result = database.delete(AttendanceTable.NAME, null, null);
        } else {
            result = SQLiteInstrumentation.delete(database, AttendanceTable.NAME, null, null);
        }

        return result;
    }

    @Override
    public int update(Uri uri, SQLiteDatabase database, ContentValues values) {
        // The URI code is never checked here: the row is always chosen by the last path segment.
        // The id key is stripped first, so an update cannot change a row's id.
        final ContentValues filteredValues = filterUpdateValues(values);

        final String id = uri.getLastPathSegment();
        final int result;
        final String columnAndValue = "id=?";
        final String[] whereArgs = {id};

        if(!(database instanceof SQLiteDatabase)) {
            result = database.update(AttendanceTable.NAME, filteredValues, columnAndValue, whereArgs);
        } else {
            result = SQLiteInstrumentation.update(database, AttendanceTable.NAME, filteredValues, columnAndValue, whereArgs);
        }

        return result;
    }

    private ContentValues filterUpdateValues(ContentValues values) {
        // Removes the key from the caller's own ContentValues and returns that same object, so the
        // caller sees id gone after the update.
        if (values.containsKey("id")) {
            values.remove("id");
        }

        return values;
    }

    /**
     * SQLite rejects adding a column that already exists, so this can run only once per database,
     * after create.
     */
    public void addCoverPhotoUrl(SQLiteDatabase database) {
        if(!(database instanceof SQLiteDatabase)) {
            database.execSQL(SQL_ADD_COVER_PHOTO_COLUMN);
        } else {
            SQLiteInstrumentation.execSQL(database, SQL_ADD_COVER_PHOTO_COLUMN);
        }
    }

}
