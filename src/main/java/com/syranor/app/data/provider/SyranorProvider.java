/*
 * Exposes the app's SQLite tables as a content provider, handing each call to the Table that
 * DatabaseHelper picks for the URI. onCreate opens one writable database that every later call
 * shares, and insert and update stamp millisecond timestamps into the caller's values before the
 * table sees them. Caller projection, selection, selection arguments and sort order are ignored;
 * the chosen table builds its own filter from the URI.
 */
package com.syranor.app.data.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.util.Date;

public class SyranorProvider extends ContentProvider {

  private static final UriManager URI_MANAGER = new UriManager();

  private DatabaseHelper databaseHelper;
  private SQLiteDatabase database;

  @Override
  public boolean onCreate() {
    databaseHelper = new DatabaseHelper(getContext(), URI_MANAGER);
    // Opened once and held for the provider's whole life; each table receives this handle instead
    // of opening its own.
    database = databaseHelper.getWritableDatabase();
    return true;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
      String sortOrder) {
    Table table = getTable(uri);
    return table.query(uri, database);
  }

  @Override
  public String getType(Uri uri) {
    return null;
  }

  @Override
  public Uri insert(Uri uri, ContentValues contentValues) {
    Table table = getTable(uri);
    long dateTime = getCurrentDateTime();

    // One instant fills all three columns and overwrites any values the caller set, so a new row
    // starts with equal created, updated and accessed times.
    contentValues.put("created_at", dateTime);
    contentValues.put("last_updated_at", dateTime);
    contentValues.put("last_accessed_at", dateTime);

    return table.insert(uri, database, contentValues);
  }

  @Override public int delete(Uri uri, String selection, String[] selectionArgs) {
    Table table = getTable(uri);
    return table.delete(uri, database);
  }

  @Override
  public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
    Table table = getTable(uri);

    long dateTime = getCurrentDateTime();
    // created_at is left alone, so an update keeps the row's original creation time.
    contentValues.put("last_updated_at", dateTime);
    contentValues.put("last_accessed_at", dateTime);

    return table.update(uri, database, contentValues);
  }

  private Table getTable(Uri uri) {
    Table table = databaseHelper.getTable(uri);
    // An unmatched URI throws IllegalArgumentException instead of reaching any table.
    if (table == null) {
      throw new IllegalArgumentException(
          "Must provide valid URI, no match found for: " + uri.toString());
    }

    return table;
  }

  public long getCurrentDateTime() {
    return new Date().getTime();
  }
}
