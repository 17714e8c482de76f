/*
 * Caches downloaded videos on disk through VideoCacheFolder and keeps their metadata in a
 * ContentResolver table keyed by the event's content URL. store writes the file as video-<event
 * id>.mp4, saves the metadata, trims the folder back to MAX_CACHE_SIZE, then posts a
 * VideoFileStoredEvent on the bus. A successful load from the table posts the same event, so
 * listeners react the same way to fresh and cached videos.
 */
package com.syranor.app.data.storage.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.syranor.app.data.api.model.Event;
import com.syranor.app.data.api.model.VideoFile;
import com.syranor.app.data.provider.UriManager;
import com.syranor.app.data.storage.VideoCacheFolder;
import com.syranor.app.event.VideoFileStoredEvent;
import com.syranor.opensource.android.modelrecord.RecordCache;
import com.squareup.otto.Bus;

import java.io.IOException;
import java.util.List;

import org.apache.commons.lang.NotImplementedException;

public class VideoCache implements RecordCache<VideoFile> {
    /**
     * 50 * 1024 * 1024 = 52,428,800 bytes.
     */
    public static final long MAX_CACHE_SIZE = 50 * 1024 * 1024;
    private static final String FILE_PREFIX = "video-";
    private static final String FILE_EXTENSION = ".mp4";

    private final ContentResolver resolver;
    private final VideoCacheFolder videoCacheFolder;
    private final Bus bus;

    public VideoCache(ContentResolver resolver, VideoCacheFolder videoCacheFolder, Bus bus) {
        this.resolver = resolver;
        this.videoCacheFolder = videoCacheFolder;
        this.bus = bus;
    }

    @Override
    public VideoFile load(Object key) {
        VideoFile videoFile = null;
        // The key must be an Event; its content URL, not its id, identifies the video.
        String url = ((Event) key).getContentUrl();
        Uri uri = new UriManager().buildVideoUri(url);
        Cursor cursor = resolver.query(uri, null, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            videoFile = VideoFile.fromCursorPosition(cursor);
            // Posting here means a cache hit notifies subscribers even though nothing was
            // downloaded.
            postFilePreparedEvent((Event) key, videoFile);
        }
        if (cursor != null) {
            cursor.close();
        }
        return videoFile;
    }

    @Override
    public void store(Object key, VideoFile videoFile) {
        try {
            Event event = (Event) key;
            // The file and its row are written before trimming, so the new file counts towards the
            // folder size. The event is posted last, once size and path are set. An IOException
            // skips the event and is only printed.
            saveFile(event, videoFile);
            manageDiscUsage();
            postFilePreparedEvent(event, videoFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void postFilePreparedEvent(Event event, VideoFile videoFile) {
        bus.post(new VideoFileStoredEvent(event, videoFile));
    }

    @Override
    public void store(Object key, List<VideoFile> models) {
        throw new NotImplementedException();
    }

    private void saveFile(Event event, VideoFile videoFile) throws IOException {
        String fileName = buildFileName(event);
        // storeVideo returns the same object with size and path filled in, so the caller's
        // VideoFile sees them too.
        videoFile = videoCacheFolder.storeVideo(videoFile, fileName);
        storeFileMetaData(event, videoFile);
    }

    private String buildFileName(Event event) {
        // Event id "e7" gives "video-e7.mp4".
        return FILE_PREFIX + event.getId() + FILE_EXTENSION;
    }

    private void storeFileMetaData(Event event, VideoFile videoFile) {
        String key = event.getContentUrl();
        // The content URL becomes the key so that load and removeFile find this row again.
        videoFile.setKey(key);
        Uri uri = new UriManager().buildVideoUri(key);
        ContentValues values = videoFile.getContentValues();
        if (resolver.update(uri, values, null, null) < 1) {
            values = videoFile.getContentValues();
            resolver.insert(uri, values);
        }
    }

    private void manageDiscUsage() {
        long usedDiscSpace = videoCacheFolder.getFolderSize();
        // Trimming starts only above the limit; exactly 52,428,800 bytes is kept.
        if (usedDiscSpace > MAX_CACHE_SIZE) {
            trimDiscSpace(usedDiscSpace);
        }
    }

    private void trimDiscSpace(long usedDiscSpace) {
        Uri uri = new UriManager().buildVideosUri();
        Cursor cursor = resolver.query(uri, null, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            // Rows are removed in the order the provider returns them until usage is at or below
            // the limit. For example, 60 MB of 4 MB files loses three files: 56, 52, then 48 MB.
            while((usedDiscSpace > MAX_CACHE_SIZE) && !cursor.isAfterLast()) {
                usedDiscSpace -= removeFile(cursor);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
    }

    @Override
    public void delete(VideoFile object) {
        removeFile(object);
    }

    private long removeFile(Cursor cursor) {
        VideoFile videoFile = VideoFile.fromCursorPosition(cursor);
        return removeFile(videoFile);
    }

    private long removeFile(VideoFile videoFile) {
        Uri uri = new UriManager().buildVideoUri(videoFile.getKey());
        // The returned size is the length read before deletion, which the trim loop subtracts.
        long fileSize = videoCacheFolder.deleteFile(videoFile.getPath());
        resolver.delete(uri, null, null);
        return fileSize;
    }

    public void clearList(List<VideoFile> videoFiles) {
        for (VideoFile videoFile : videoFiles) {
            // Entries whose exists() is false are skipped, and their rows stay.
            if (videoFile.exists()) {
                removeFile(videoFile);
            }
        }
    }

    @Override
    public List<VideoFile> loadList(Object key) {
        throw new NotImplementedException();
    }

    @Override
    public void clear() {
        Uri uri = new UriManager().buildVideosUri();
        // Deletes all metadata rows, then the folder itself, which Folder recreates on next use.
        resolver.delete(uri, null, null);
        videoCacheFolder.clearFolder();
    }
}
