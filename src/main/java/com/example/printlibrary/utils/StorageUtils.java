/*
 * Returns the app's external files subdirectory, or the internal files directory when external
 * storage is unavailable.
 */
package com.example.printlibrary.utils;

import android.content.Context;

import java.io.File;

public class StorageUtils {

    public static File getAppDirectory(Context c, String subDir) {
        File f = c.getExternalFilesDir(subDir);
        if (f != null) return f;
        return c.getFilesDir();
    }
}
