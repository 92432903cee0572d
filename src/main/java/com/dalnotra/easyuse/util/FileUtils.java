package com.dalnotra.easyuse.util;

import java.io.File;

/**
 * File helpers.
 */
public class FileUtils {

    /**
     * Creates dir and its parents when missing.
     */
    public static void ensureDir(File dir) {
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            LogUtils.logError("cannot create " + dir);
        }
    }
}
