/*
 * Represents a video in one of two ways: as an open input stream from fromStream, or as a stored
 * file record from fromCursorPosition. The stored record fills the key, path, size and three
 * timestamp fields that it inherits from FileData.
 */
package com.syranor.app.data.api.model;

import android.database.Cursor;

import java.io.File;
import java.io.InputStream;

public class VideoFile extends FileData {

    private InputStream inputStream;

    public static VideoFile fromStream(InputStream inputStream){
        VideoFile videoFile = new VideoFile();

        videoFile.inputStream = inputStream;

        return videoFile;
    }

    /**
     * Reads the cursor's current row and throws IllegalArgumentException if a named column is
     * missing. The input stream stays null on objects built this way.
     */
    public static VideoFile fromCursorPosition(Cursor selectedPhoto) {
        VideoFile file = new VideoFile();

        file.key = selectedPhoto.getString(selectedPhoto.getColumnIndexOrThrow("key"));
        file.path = selectedPhoto.getString(selectedPhoto.getColumnIndexOrThrow("path"));
        file.fileSize = selectedPhoto.getLong(selectedPhoto.getColumnIndexOrThrow("file_size"));
        file.lastAccessedAt = selectedPhoto.getLong(selectedPhoto.getColumnIndexOrThrow("last_accessed_at"));
        file.createdAt = selectedPhoto.getLong(selectedPhoto.getColumnIndexOrThrow("created_at"));
        file.lastUpdatedAt = selectedPhoto.getLong(selectedPhoto.getColumnIndexOrThrow("last_updated_at"));

        return file;
    }

    public InputStream getInputStream(){
        return inputStream;
    }

    /**
     * Checks the local file system at getPath() and returns false when nothing exists at that
     * path.
     */
    public boolean exists() {
        File videoFile = new File(getPath());
        return videoFile.exists();
    }
}
