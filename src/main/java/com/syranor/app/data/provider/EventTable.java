/*
 * Serves the Events table for the content provider, turning each URI into a WHERE clause on either
 * id or attendance_id. query and delete pick their branch from the shared UriManager's match code,
 * while update always keys on the URI's last path segment. A query hands its cursor to the base
 * class, which stamps last_accessed_at on each matched row before the cursor is returned. Each
 * database call goes through SQLiteInstrumentation when the database is non-null, with a direct
 * SQLiteDatabase call as the other branch.
 */
package com.syranor.app.data.provider;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

public class EventTable extends Table {
  static final String NAME_V1 = "Photos";
  /**
   * Every statement in this class reads or writes the table named by this constant.
   */
  static final String NAME_V7 = "Events";

  /**
   * UNIQUE(id) ON CONFLICT REPLACE turns an insert with an existing id into delete-then-insert, so
   * the old row disappears and the new one gets a fresh _ID. _ID INTEGER PRIMARY KEY is the SQLite
   * rowid, so a successful insert returns a positive number.
   */
  private final String SQL_CREATE_MAIN =
      "CREATE TABLE " + NAME_V7 + " ( "
          + "_ID INTEGER PRIMARY KEY, "
          + "id INTEGER, "
          + "attendance_id INTEGER, "
          + "away_score TEXT, "
          + "created_at INTEGER, "
          + "campaign_title TEXT, "
          + "content_type TEXT, "
          + "description TEXT, "
          + "title TEXT, "
          + "game_id INTEGER, "
          + "home_score TEXT, "
          + "last_updated_at INTEGER, "
          + "last_accessed_at INTEGER, "
          + "link_text TEXT, "
          + "link_url TEXT, "
          + "overlay_url TEXT, "
          + "source_subtype TEXT, "
          + "source_type TEXT, "
          + "share_text TEXT, "
          + "content_url TEXT, "
          + "UNIQUE ( id ) ON CONFLICT REPLACE )";
  /**
   * Covers every column of the table. _ID must stay in the list, because updateLastAccessedAt
   * reads it with getColumnIndexOrThrow and would throw without it.
   */
  private static final String[] COLUMNS = {"_ID",
      "last_accessed_at",
      "created_at",
      "last_updated_at",
      "id",
      "attendance_id",
      "away_score",
      "campaign_title",
      "content_type",
      "description",
      "title",
      "game_id",
      "home_score",
      "link_text",
      "link_url",
      "overlay_url",
      "share_text",
      "source_subtype",
      "source_type",
      "content_url"};
  /**
   * Classifies incoming URIs for query and delete, and builds the URI that insert returns.
   */
  private UriManager uriManager;

  /**
   * Leaves uriManager null, so query, delete and a successful insert throw NullPointerException;
   * only create and update work without it.
   */
  public EventTable() {
  }

  public EventTable(UriManager uriManager) {
    this.uriManager = uriManager;
  }


  @Override public void create(SQLiteDatabase db) {
    if(! (db instanceof SQLiteDatabase) ) {
        db.execSQL(SQL_CREATE_MAIN);
    } else {
        SQLiteInstrumentation.execSQL(db, SQL_CREATE_MAIN);
    }
  }

  @Override public Cursor query(Uri uri, SQLiteDatabase database) {
    Cursor cursor = null;

    int match = uriManager.match(uri);
    // Only CODE_EVENT and CODE_ATTENDANCE_EVENTS return rows. Any other match code returns a null cursor.
    switch (match) {
      case UriManager.CODE_EVENT:
        cursor = querySingle(uri, database);
        break;
      case UriManager.CODE_ATTENDANCE_EVENTS:
        cursor = queryAll(uri, database);
        break;
    }

    return cursor;
  }

  private Cursor querySingle(Uri uri, SQLiteDatabase database) {
    String eventId = uri.getLastPathSegment();
    String[] selectionArgs = {eventId};
    Cursor cursor;

    if(! (database instanceof SQLiteDatabase)) {
       cursor = database.query(NAME_V7, COLUMNS, "id=?", selectionArgs, null, null, null);
    } else {
       cursor = SQLiteInstrumentation.query(database, NAME_V7, COLUMNS, "id=?", selectionArgs, null, null, null);
    }

    // Stamps last_accessed_at on every matched row. The returned cursor is before its first row.
    updateLastAccessedAt(NAME_V7, cursor, database);
    return cursor;
  }

  private Cursor queryAll(Uri uri, SQLiteDatabase database) {
    // The attendance id is the second path segment, whatever follows it: a path with segments x,
    // 42, events gives 42. A URI with fewer than two segments throws IndexOutOfBoundsException.
    String attendanceId = uri.getPathSegments().get(1);
    String[] selectionArgs = {attendanceId};
    Cursor cursor;

    if(! (database instanceof SQLiteDatabase)) {
          cursor = database.query(NAME_V7, COLUMNS, "attendance_id=?", selectionArgs, null,null,null);
    } else {
          cursor = SQLiteInstrumentation.query(database, NAME_V7, COLUMNS, "attendance_id=?", selectionArgs, null,null,null);
    }

    updateLastAccessedAt(NAME_V7, cursor, database);
    return cursor;
  }

  @Override public Uri insert(Uri uri, SQLiteDatabase database, ContentValues contentValues) {
    Uri eventUri = null;
    long rowId;

    if(! (database instanceof SQLiteDatabase)) {
      rowId = database.insert(NAME_V7, null, contentValues);
    } else {
      rowId = SQLiteInstrumentation.insert(database, NAME_V7, null, contentValues);
    }

    // insert returns -1 on failure, so no URI is built and null is returned; a replaced duplicate
    // id still succeeds with a new positive rowid.
    if (rowId > 0) {
      // The id must have been put as an Integer: a Long or String value throws ClassCastException,
      // and a missing id passes null to buildEventUri.
      Integer eventId = (Integer) contentValues.get("id");
      eventUri = uriManager.buildEventUri(eventId);
    }

    return eventUri;
  }

  @Override public int delete(Uri uri, SQLiteDatabase database) {
    int rowAffected = 0;

    int match = uriManager.match(uri);
    // CODE_EVENTS empties the whole table and CODE_ATTENDANCE_EVENTS removes one attendance's rows.
    // Other codes delete nothing and return 0.
    switch (match) {
      case UriManager.CODE_EVENT:
        rowAffected = deleteSingle(uri, database);
        break;
      case UriManager.CODE_ATTENDANCE_EVENTS:
        rowAffected = deleteFromAttendance(uri, database);
        break;
      case UriManager.CODE_EVENTS:
        rowAffected = deleteAll(database);
        break;
    }

    return rowAffected;
  }

  private int deleteSingle(Uri uri, SQLiteDatabase database) {
    // Takes the event id from the last path segment, the same way querySingle does, so one event
    // URI serves both reading and deleting.
    String eventId = uri.getLastPathSegment();
    String[] selectionArgs = {eventId};

    int rowAffectedCount;
    if(! (database instanceof SQLiteDatabase)) {
      rowAffectedCount = database.delete(NAME_V7, "id=?", selectionArgs);
    } else {
      rowAffectedCount = SQLiteInstrumentation.delete(database, NAME_V7, "id=?", selectionArgs);
    }

    return rowAffectedCount;
  }

  private int deleteFromAttendance(Uri uri, SQLiteDatabase database) {
    String attendanceId = uri.getPathSegments().get(1);
    String[] selectionArgs = {attendanceId};

    int rowAffectedCount;

    if(! (database instanceof SQLiteDatabase)) {
      rowAffectedCount = database.delete(NAME_V7, "attendance_id=?", selectionArgs);
    } else {
      rowAffectedCount = SQLiteInstrumentation.delete(database, NAME_V7, "attendance_id=?", selectionArgs);
    }

    return rowAffectedCount;
  }

  private int deleteAll(SQLiteDatabase database) {
    int rowAffectedCount;

    if(! (database instanceof SQLiteDatabase)) {
      // A null where clause removes every row of the table, and the number of removed rows is
      // returned.
      rowAffectedCount = database.delete(NAME_V7, null, null);
    } else {
      rowAffectedCount = SQLiteInstrumentation.delete(database, NAME_V7, null, null);
    }

    return rowAffectedCount;
  }

  @Override
  public int update(Uri uri, SQLiteDatabase database, ContentValues contentValues) {
    // Strips id from the caller's own ContentValues, so an update can never move a row onto
    // another event's unique id; the timestamps added by the provider stay in place.
    contentValues = filterUpdateValues(contentValues);

    // update doesn't consult uriManager: any URI is treated as naming one event by its last path
    // segment. When no row has that id, 0 is returned.
    String eventId = uri.getLastPathSegment();
    String[] selectionArgs = {eventId};

    int rowAffectedCount;
    if(! (database instanceof SQLiteDatabase)) {
      rowAffectedCount = database.update(NAME_V7, contentValues, "id=?", selectionArgs);
    } else {
      rowAffectedCount = SQLiteInstrumentation.update(database, NAME_V7, contentValues, "id=?", selectionArgs);
    }

    return rowAffectedCount;
  }

  private ContentValues filterUpdateValues(ContentValues contentValues) {
    if (contentValues.containsKey("id")) {
      contentValues.remove("id");
    }

    return contentValues;
  }
}
