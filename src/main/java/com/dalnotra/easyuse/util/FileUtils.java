/*
 * Recursive helpers for directories: create, test for content, measure and delete, each accepting
 * null and logging failures through LogUtils instead of throwing.
 */
package com.dalnotra.easyuse.util;

import java.io.File;
import java.util.Locale;

/**
 * File helpers.
 */
public class FileUtils {

    /**
     * Creates dir and its parents when missing.
     */
    public static void ensureDir(File dir) {
        // Nothing is logged when the directory already exists; mkdirs failing is the only error
        // path.
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            LogUtils.logError("cannot create " + dir);
        }
    }

    /**
     * True when dir holds at least one file, in itself or in a sub-directory.
     */
    public static boolean hasFiles(File dir) {
        // listFiles gives null for a plain file or an unreadable directory, so both count as
        // empty.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return false;
        for (File child : children) {
            if (child.isFile() || hasFiles(child)) return true;
        }
        return false;
    }

    /**
     * Bytes held by file, or by all files under it when it is a directory.
     */
    private static long getSize(File file) {
        File[] children = file == null ? null : file.listFiles();
        // A null listing marks a plain file, whose length is returned; directories sum their
        // children.
        if (children == null) return file == null ? 0 : file.length();
        long size = 0;
        for (File child : children) {
            size += getSize(child);
        }
        return size;
    }

    /**
     * getSize as text, e.g. "512B", "1.5KB", "2.3MB", "1.1GB".
     */
    public static String getFormattedSize(File file) {
        double size = getSize(file);
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        // Divides by 1024 until below it or at GB: 1536 bytes becomes 1.5 and "1.5KB", 500 stays
        // "500B", and sizes past GB keep counting in GB. Locale.US fixes the decimal point.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return unit == 0 ? (long) size + units[0] : String.format(Locale.US, "%.1f%s", size, units[unit]);
    }

    /**
     * Deletes file, or a directory with all it holds.
     */
    public static void delete(File file) {
        // Children go first because a directory can only be deleted once it is empty.
        File[] children = file == null ? null : file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        if (file != null && file.exists() && !file.delete()) {
            LogUtils.logError("cannot delete " + file);
        }
    }
}
