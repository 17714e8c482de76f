/*
 * Serves the Teams table for the content provider, addressing one team by the text id in the URI's
 * last path segment. query and delete decide their action from the UriManager match code; update
 * skips that check and always uses the last segment. A query gives its cursor to the base class,
 * which records the access time on each matched row and rewinds the cursor before it is returned.
 * Calls go through SQLiteInstrumentation whenever the database is non-null.
 */
package com.syranor.app.data.provider;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

public class TeamTable extends Table {
  static final String NAME = "Teams";

  /**
   * The unique id with ON CONFLICT REPLACE lets an insert of a known team overwrite the stored row
   * instead of failing; the replacement gets a new _ID.
   */
  private final String SQL_CREATE_MAIN = "CREATE TABLE " + NAME + " ( "
      + "_ID INTEGER PRIMARY KEY, "
      + "abbreviated_name TEXT, "
      + "color TEXT, "
      + "id TEXT, "
      + "logo TEXT, "
      + "name TEXT, "
      + "created_at INTEGER, "
      + "last_updated_at INTEGER, "
      + "last_accessed_at INTEGER, "
      + "UNIQUE ( id ) ON CONFLICT REPLACE )";
  /**
   * Matches the table's columns one for one; _ID must remain, because updateLastAccessedAt looks
   * it up with getColumnIndexOrThrow.
   */
  private static final String[] COLUMNS = {"_ID",
                                            "last_accessed_at",
                                            "created_at",
                                            "last_updated_at",
                                            "abbreviated_name",
                                            "color",
                                            "id",
                                            "logo",
                                            "name"};
  /**
   * Needed by query, delete and insert; update and create never read it.
   */
  private UriManager uriManager;

  /**
   * With this constructor uriManager stays null, and query, delete or a successful insert throw
   * NullPointerException.
   */
  public TeamTable() {
  }

  public TeamTable(UriManager uriManager) {
    this.uriManager = uriManager;
  }

  @Override public void create(SQLiteDatabase db) {
     if(! (db instanceof SQLiteDatabase)) {
         db.execSQL(SQL_CREATE_MAIN);
     } else {
         SQLiteInstrumentation.execSQL(db, SQL_CREATE_MAIN);
     }
  }

  @Override public Cursor query(Uri uri, SQLiteDatabase database) {
    Cursor cursor = null;

    int match = uriManager.match(uri);
    // Only CODE_TEAM returns rows. Any other match code gives a null cursor.
    switch (match) {
      case UriManager.CODE_TEAM:
        cursor = querySingle(uri, database);
        break;
    }

    return cursor;
  }

  private Cursor querySingle(Uri uri, SQLiteDatabase database) {
    // The team id is the last path segment; a URI ending in t7 selects rows where id='t7', and an
    // unknown id gives an empty cursor rather than null.
    String teamId = uri.getLastPathSegment();
    String[] selectionArgs = {teamId};
    Cursor cursor;

    if(! (database instanceof SQLiteDatabase) ) {
      cursor = database.query(NAME, COLUMNS, "id=?", selectionArgs, null, null, null);
    } else {
      cursor = SQLiteInstrumentation.query(database, NAME, COLUMNS, "id=?", selectionArgs, null, null, null);
    }


    // Every matched row gets last_accessed_at set to now. The returned cursor is before its first
    // row.
    updateLastAccessedAt(NAME, cursor, database);
    return cursor;
  }

  @Override public Uri insert(Uri uri, SQLiteDatabase database, ContentValues contentValues) {
    Uri teamUri = null;

    long rowId;

    if(! (database instanceof SQLiteDatabase) ) {
      rowId = database.insert(NAME, null, contentValues);
    } else {
      rowId = SQLiteInstrumentation.insert(database, NAME, null, contentValues);
    }


    // A failed insert returns -1, so null is returned; an insert that replaced an existing team
    // still returns a positive rowid and a URI.
    if (rowId > 0) {
      // The id value must be a String: any other type throws ClassCastException, and a missing id
      // passes null to buildTeamUri.
      String teamId = (String) contentValues.get("id");
      teamUri = uriManager.buildTeamUri(teamId);
    }

    return teamUri;
  }

  @Override public int delete(Uri uri, SQLiteDatabase database) {
    int rowAffected = 0;

    int match = uriManager.match(uri);
    // CODE_TEAM deletes one team and CODE_TEAMS every team. Other codes delete nothing and return 0.
    switch (match) {
      case UriManager.CODE_TEAM:
        rowAffected = deleteSingle(uri, database);
        break;
      case UriManager.CODE_TEAMS:
        rowAffected = deleteAll(database);
        break;
    }

    return rowAffected;
  }

  private int deleteSingle(Uri uri, SQLiteDatabase database) {
    // Uses the same last-segment id as querySingle, so a single team URI both reads and deletes
    // that team.
    String teamId = uri.getLastPathSegment();
    String[] selectionArgs = {teamId};

    int rowAffectedCount;

    if(! (database instanceof SQLiteDatabase) ) {
      rowAffectedCount = database.delete(NAME, "id=?", selectionArgs);
    } else {
      rowAffectedCount = SQLiteInstrumentation.delete(database, NAME, "id=?", selectionArgs);
    }

    return rowAffectedCount;
  }

  private int deleteAll(SQLiteDatabase database) {
    int rowAffectedCount;


    if(! (database instanceof SQLiteDatabase) ) {
      // Passing no where clause deletes every team, and the count of deleted rows is returned.
      rowAffectedCount = database.delete(NAME, null, null);
    } else {
      rowAffectedCount = SQLiteInstrumentation.delete(database, NAME, null, null);
    }

    return rowAffectedCount;
  }

  @Override
  public int update(Uri uri, SQLiteDatabase database, ContentValues contentValues) {
    // id is removed from the caller's own ContentValues so an update can't rewrite a team's unique
    // key; the provider's timestamps stay.
    contentValues = filterUpdateValues(contentValues);

    // Which team is updated depends only on the last path segment, whatever the URI's match code;
    // when no team has that id, 0 is returned.
    String teamId = uri.getLastPathSegment();
    String[] selectionArgs = {teamId};

    int rowAffectedCount;

    if(! (database instanceof SQLiteDatabase) ) {
      rowAffectedCount = database.update(NAME, contentValues, "id=?", selectionArgs);
    } else {
      rowAffectedCount = SQLiteInstrumentation.update(database, NAME, contentValues, "id=?", selectionArgs);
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
