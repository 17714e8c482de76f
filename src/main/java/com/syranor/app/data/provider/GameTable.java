/*
 * Serves the Games table for the content provider, keyed by the text id in each URI's last path
 * segment. query and delete branch on the UriManager match code, while update applies to whatever
 * id that segment holds. A query passes its cursor to the base class, which sets last_accessed_at
 * on each returned row before the cursor is handed back. Each call uses SQLiteInstrumentation when
 * the database is non-null.
 */
package com.syranor.app.data.provider;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

public class GameTable extends Table {
  static final String NAME = "Games";

  /**
   * The text id is unique, and a conflicting insert replaces the whole earlier row, which then
   * gets a new _ID and fresh timestamps from the provider.
   */
  private final String SQL_CREATE_MAIN = "CREATE TABLE " + NAME + " ( "
      + "_ID INTEGER PRIMARY KEY, "
      + "id TEXT, "
      + "away_team_id TEXT, "
      + "home_team_id TEXT, "
      + "venue_id TEXT, "
      + "date INTEGER, "
      + "start_time INTEGER, "
      + "created_at INTEGER, "
      + "last_updated_at INTEGER, "
      + "last_accessed_at INTEGER, "
      + "UNIQUE ( id ) ON CONFLICT REPLACE )";
  /**
   * Lists every column; _ID has to remain, because updateLastAccessedAt reads it with
   * getColumnIndexOrThrow.
   */
  private static final String[] COLUMNS = {"_ID",
      "last_accessed_at",
      "created_at",
      "last_updated_at",
      "away_team_id",
      "date",
      "home_team_id",
      "id",
      "start_time",
      "venue_id"};

  private UriManager uriManager;

  /**
   * Without a UriManager, query, delete and a successful insert throw NullPointerException.
   */
  public GameTable() {
  }

  public GameTable(UriManager uriManager) {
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
    // Only CODE_GAME is queried. Any other code returns a null cursor.
    switch (match) {
      case UriManager.CODE_GAME:
        cursor = querySingle(uri, database);
        break;
    }

    return cursor;
  }

  private Cursor querySingle(Uri uri, SQLiteDatabase database) {
    // For a URI ending in the segment g1, the lookup is id='g1'; an unknown id yields an empty
    // cursor rather than null.
    String gameId = uri.getLastPathSegment();
    String[] selectionArgs = {gameId};
    Cursor cursor;

    if(! (database instanceof SQLiteDatabase) ) {
      cursor = database.query(NAME, COLUMNS, "id=?", selectionArgs, null, null, null);
    } else {
      cursor = SQLiteInstrumentation.query(database, NAME, COLUMNS, "id=?", selectionArgs, null, null, null);
    }

    updateLastAccessedAt(NAME, cursor, database);
    return cursor;
  }

  @Override public Uri insert(Uri uri, SQLiteDatabase database, ContentValues contentValues) {
    Uri gameUri = null;
    long rowId;

    if(! (database instanceof SQLiteDatabase) ) {
      rowId = database.insert(NAME, null, contentValues);
    } else {
      rowId = SQLiteInstrumentation.insert(database, NAME, null, contentValues);
    }

    // A failed insert returns -1, leaving gameUri null for the caller.
    if (rowId > 0) {
      // The id must have been stored as a String; any other type throws ClassCastException here.
      String gameId = (String) contentValues.get("id");
      gameUri = uriManager.buildGameUri(gameId);
    }

    return gameUri;
  }

  @Override public int delete(Uri uri, SQLiteDatabase database) {
    int rowAffected = 0;

    int match = uriManager.match(uri);
    // CODE_GAME deletes one game and CODE_GAMES the whole table. Other codes delete nothing and return 0.
    switch (match) {
      case UriManager.CODE_GAME:
        rowAffected = deleteSingle(uri, database);
        break;
      case UriManager.CODE_GAMES:
        rowAffected = deleteAll(database);
        break;
    }

    return rowAffected;
  }

  private int deleteSingle(Uri uri, SQLiteDatabase database) {
    String gameId = uri.getLastPathSegment();
    String[] selectionArgs = {gameId};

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
       // With no where clause every game is deleted, and the number of deleted rows is returned.
       rowAffectedCount = database.delete(NAME, null, null);
    } else {
       rowAffectedCount = SQLiteInstrumentation.delete(database, NAME, null, null);
    }
    return rowAffectedCount;
  }

  @Override
  public int update(Uri uri, SQLiteDatabase database, ContentValues contentValues) {
    // Removing id mutates the caller's ContentValues and keeps the row's unique key fixed during
    // an update.
    contentValues = filterUpdateValues(contentValues);

    // The game to update comes only from the last path segment; no match code is checked, and an
    // unknown id updates nothing and returns 0.
    String gameId = uri.getLastPathSegment();
    String[] selectionArgs = {gameId};

    int rowAffectedCount = 0;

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
