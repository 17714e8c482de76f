package com.syranor.app.data.provider;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.Date;

/**
 * Base class for one SQLite table served by SyranorProvider. Subclasses derive their row filter
 * from the URI.
 */
public abstract class Table {
  protected static final String DESCENDING = "DESC";

  public abstract void create(SQLiteDatabase db);

  public abstract Cursor query(Uri uri, SQLiteDatabase db);

  public abstract Uri insert(Uri uri, SQLiteDatabase db, ContentValues contentValues);

  public abstract int delete(Uri uri, SQLiteDatabase db);

  public abstract int update(Uri uri, SQLiteDatabase db, ContentValues contentValues);

  // Stamps every row in the cursor with the current time in one transaction
  protected void updateLastAccessedAt(String tableName, Cursor cursor,
      SQLiteDatabase database) {
    // On an empty cursor the loop never runs and an empty transaction commits. The cursor is moved
    // back before its first row, as a fresh query leaves it.
    cursor.moveToFirst();
        database.beginTransaction();
    while (!cursor.isAfterLast()) {
      storeLastAccessedAtForCurrentCursorPosition(tableName, cursor, database);
      cursor.moveToNext();
    }
    cursor.moveToPosition(-1);
    database.setTransactionSuccessful();
    database.endTransaction();
  }

  private void storeLastAccessedAtForCurrentCursorPosition(String tableName,
      Cursor cursor, SQLiteDatabase database) {
    ContentValues contentValues = createLastAccessedAtContentValues();

    // getColumnIndexOrThrow throws if the cursor has no _ID column.
    int rowId = cursor.getInt(cursor.getColumnIndexOrThrow("_ID"));
    String rowIdString = Integer.toString(rowId);
    String[] rowIdArray = {rowIdString};

    if(! (database instanceof SQLiteDatabase) ) {
        database.update(tableName, contentValues, "_ID=?", rowIdArray);
    } else {
        SQLiteInstrumentation.update(database, tableName, contentValues, "_ID=?", rowIdArray);
    }
  }

  private ContentValues createLastAccessedAtContentValues() {
    ContentValues contentValues = new ContentValues();
    // The time is in milliseconds since the epoch and is taken per row, so rows stamped in one
    // pass can differ slightly.
    contentValues.put("last_accessed_at", new Date().getTime());
      return contentValues;
  }
}
