/*
 * Records a stored file's key, path and size, built either from a File on disk or from a database
 * row, and turns it back into ContentValues for storage. fromCursorPosition also fills the three
 * timestamps inherited from the superclass, which getContentValues does not write.
 */
package com.syranor.app.data.api.model;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.File;

public class FileData extends Metadata {
    public static final String KEY_KEY = "key";
    public static final String KEY_PATH = "path";
    public static final String KEY_FILE_SIZE = "file_size";
    protected String key;
    protected String path;
    protected long fileSize;

    /**
     * path is File.getPath(), which stays relative if the File was relative; length() gives 0 when
     * the file does not exist.
     */
    public static FileData fromFile(String key, File file) {
        FileData fileData = new FileData();
        fileData.key = key;
        fileData.path = file.getPath();
        fileData.fileSize = file.length();
        return fileData;
    }

    /**
     * Reads the cursor's current row; every column, including the literal timestamp names, must
     * exist or getColumnIndexOrThrow throws IllegalArgumentException.
     */
    public static FileData fromCursorPosition(Cursor cursor) {
        FileData fileData = new FileData();
        fileData.key = cursor.getString(cursor.getColumnIndexOrThrow(KEY_KEY));
        fileData.path = cursor.getString(cursor.getColumnIndexOrThrow(KEY_PATH));
        fileData.fileSize = cursor.getLong(cursor.getColumnIndexOrThrow(KEY_FILE_SIZE));
        fileData.lastAccessedAt = cursor.getLong(cursor.getColumnIndexOrThrow("last_accessed_at"));
        fileData.createdAt = cursor.getLong(cursor.getColumnIndexOrThrow("created_at"));
        fileData.lastUpdatedAt = cursor.getLong(cursor.getColumnIndexOrThrow("last_updated_at"));
        return fileData;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    /**
     * key is left out when null, so an update with these values keeps the stored key instead of
     * clearing it; size and path are always put.
     */
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        if (key != null)
            values.put(KEY_KEY, key);

        values.put(KEY_FILE_SIZE, fileSize);
        values.put(KEY_PATH, path);
        return values;
    }
}
