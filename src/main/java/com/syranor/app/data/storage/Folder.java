/*
 * Manages one directory on disk whose path is set through setFolderPath, which must be called
 * before anything else. Every public method except deleteFile goes through findOrCreateDirectory,
 * so the directory is recreated on demand, even after clearFolder removes it. Files are resolved
 * inside it by name, sizes are summed recursively, and single files are deleted by full path.
 */
package com.syranor.app.data.storage;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

public class Folder {
    private String folderPath;

    public void setFolderPath(String folderPath) {
        this.folderPath = folderPath;
    }

    public File getFile(String fileName) {
        File folder = findOrCreateDirectory();
        String path = folder.getPath() + File.separator + fileName;
        return new File(path);
    }

    public long getFolderSize() {
        File directory = findOrCreateDirectory();
        return getFolderSize(directory);
    }

    /**
     * Recurses into subdirectories and adds only plain file lengths, so a tree holding files of
     * 10, 20 and 30 bytes gives 60.
     */
    private long getFolderSize(File file) {
        long size = 0;
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                size += getFolderSize(child);
            }
        } else{
            size = file.length();
        }
        return size;
    }

    public File findOrCreateDirectory() {
        File f = new File(folderPath);
        if(!f.exists()){
            f.mkdirs();
        }
        return f;
    }

    public long deleteFile(String path) {
        File f = new File(path);
        // The length is read before deleting because a deleted file reports 0; the size is
        // returned whether or not delete succeeds.
        long size = f.length();
        f.delete();
        return size;
    }

    public void clearFolder() {
        try {
            FileUtils.deleteDirectory(findOrCreateDirectory());
        } catch (IOException e) {
        }
    }
}
