/*
 * Keeps the image for sharing in the hidden folder ".syranor_share" at the root of external
 * storage, always under one fixed file name.
 */
package com.syranor.app.data.storage;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class ShareImageFolder extends ImageFolder {
    private static final String SYRANOR_FOLDER = ".syranor_share";
    private static final String SHARE_FILE_NAME = "share_syranor.jpg";

    public ShareImageFolder() {
        super(Environment.getExternalStorageDirectory() + File.separator + SYRANOR_FOLDER);
    }

    public File storeImage(Bitmap image) throws IOException {
        // Because the name is fixed, each call overwrites the share image stored before.
        return storeImage(image, SHARE_FILE_NAME);
    }

}
