/*
 * Stores JPEG bitmaps in a folder under a base path, by default the app's external cache
 * directory, and builds image/jpeg ACTION_SEND intents for sharing them. The base path is fixed at
 * construction; setFolderPath then only picks a subfolder beneath it. storeImage writes through
 * Folder.getFile, which creates the directory first.
 */
package com.syranor.app.data.storage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageFolder extends Folder {

    private static final String TYPE_IMAGE = "image/jpeg";
    private final String basePath;

    protected ImageFolder(String path) {
        basePath = path;
        // Calls the superclass setter directly, because the override would put basePath in front
        // of itself.
        super.setFolderPath(basePath);
    }

    public ImageFolder(Context context) {
        basePath = context.getExternalCacheDir().getPath();
        super.setFolderPath(basePath);
    }

    @Override
    public void setFolderPath(String path) {
        // For example, base "/cache" and path "shots" give "/cache/shots" with a "/" separator.
        String folderPath = basePath + File.separator + path;
        super.setFolderPath(folderPath);
    }

    public static Intent createEmptySharingIntent() {
        Intent shareRequest = new Intent(Intent.ACTION_SEND);
        shareRequest.setType(TYPE_IMAGE);
        // Carries Uri.EMPTY as the stream, so this intent names no image.
        shareRequest.putExtra(Intent.EXTRA_STREAM, Uri.EMPTY);

        return shareRequest;
    }

    public static Intent createIntentForSharing(String path) {
        Intent shareRequest = new Intent(Intent.ACTION_SEND);
            shareRequest.setType(TYPE_IMAGE);
            shareRequest.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));

        return shareRequest;
    }

    public File storeImage(Bitmap image, String path) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Quality 100 is the highest JPEG setting; the whole image is encoded in memory before the
        // file is opened.
        image.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        File f = getFile(path);
        // createNewFile leaves an existing file alone, and the stream below truncates it, so an
        // existing name is overwritten.
        f.createNewFile();
        FileOutputStream fo;
        fo = new FileOutputStream(f);
        try {
            fo.write(bytes.toByteArray());
        } finally {
            fo.close();
        }
        return f;
    }

    public Bitmap loadImageFromCompletePath(String path) {
        // The path is used as given and is not resolved against this folder; a missing file gives
        // null.
        File imgFile = new  File(path);
        return imgFile.exists() ? BitmapFactoryInstrumentation.decodeFile(imgFile.getAbsolutePath()) : null;
    }

}
