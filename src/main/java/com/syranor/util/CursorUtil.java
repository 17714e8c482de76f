/*
 * Reads values from the cursor's current row by column name; each lookup resolves the index with
 * getColumnIndexOrThrow, so an unknown name throws IllegalArgumentException rather than reading a
 * wrong column.
 */
package com.syranor.util;

import android.database.Cursor;

public class CursorUtil {

  private final Cursor cursor;

  public CursorUtil(Cursor cursor) {
    this.cursor = cursor;
  }

  public String getStringFromColumnName(String columnName) {
    int columnIndex = cursor.getColumnIndexOrThrow(columnName);
    return cursor.getString(columnIndex);
  }

  public int getIntFromColumnName(String columnName) {
    int columnIndex = cursor.getColumnIndexOrThrow(columnName);
    return cursor.getInt(columnIndex);
  }
}
