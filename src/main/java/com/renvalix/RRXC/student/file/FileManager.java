package com.renvalix.RRXC.student.file;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class FileManager {

    /**
     * Free bytes at the path, 0 when it can't be read.
     */
    public static long getAvailableSize(String path) {
        try {
            StatFs stat = new StatFs(path);
            return stat.getAvailableBytes();
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    /**
     * The removable card's directory when there is one, else the primary external storage.
     */
    public static String getExternalSDCardDirectory() {
        String removable = System.getenv("SECONDARY_STORAGE");
        if (removable != null) {
            for (String path : removable.split(":")) {
                if (new File(path).canWrite()) {
                    return path;
                }
            }
        }
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
