/*
 * Holds cached video files in a VIDEOS subfolder of the app's external cache directory. storeVideo
 * copies a VideoFile's input stream into a named file there. It then records the written size and
 * path on that same VideoFile and returns it.
 */
package com.syranor.app.data.storage;

import android.content.Context;

import com.syranor.app.data.api.model.VideoFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoCacheFolder extends Folder {
    private static final String FOLDER_NAME = "VIDEOS";

    public VideoCacheFolder(Context context) {
        String basePath = context.getExternalCacheDir().getPath();
        String folderPath = basePath + File.separator + FOLDER_NAME;
        setFolderPath(folderPath);
    }

    public VideoFile storeVideo(VideoFile videoFile, String fileName) {
        File file;
        try {
            file = getFile(fileName);
            return storeFile(videoFile, file);
        } catch (IOException e) {
            // Checked I/O failures become an unchecked exception, so callers never see an
            // IOException from this method.
            throw new RuntimeException("Video could not be loaded", e);
        }
    }

    private VideoFile storeFile(VideoFile videoFile, File file) throws IOException {
        FileOutputStream outputStream = new FileOutputStream(file);
        InputStream inputStream = videoFile.getInputStream();
        try {
            storeInputStreamToOutputStream(inputStream, outputStream);
        } finally {
            outputStream.close();
            inputStream.close();
        }
        // Size and path are set only after a complete copy, and both are taken from the file on
        // disk.
        videoFile.setFileSize(file.length());
        videoFile.setPath(file.getPath());
        return videoFile;
    }

    private void storeInputStreamToOutputStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        int read = 0;
        int bufferSize = 1024;
        byte[] bytes = new byte[bufferSize];
        while ((read = inputStream.read(bytes)) != -1) {
            // Only the bytes read are written, since the last chunk is usually shorter than the
            // 1024-byte buffer; for 2500 bytes the writes are 1024, 1024 and 452.
            outputStream.write(bytes, 0, read);
        }
        if (outputStream != null) {
            outputStream.close();
        }
    }

}
