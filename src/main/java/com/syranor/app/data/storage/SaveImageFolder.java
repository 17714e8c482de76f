package com.syranor.app.data.storage;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class SaveImageFolder extends ImageFolder {
    private static final String SYRANOR_FOLDER = "Syranor";
    private static final String FILE_EXT = ".jpg";
    private static final String SHARE_FILE_NAME = "share_syranor";

    /**
     * The folder is Syranor under the public Pictures directory on external storage.
     */
    public SaveImageFolder() {
        super(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator + SYRANOR_FOLDER);
    }

    /**
     * The number only varies the name. For example, 42 gives "share_syranor42.jpg".
     */
    public File storeImage(Bitmap image, int randomNumber) throws IOException {
        return storeImage(image, SHARE_FILE_NAME + randomNumber + FILE_EXT);
    }
}
