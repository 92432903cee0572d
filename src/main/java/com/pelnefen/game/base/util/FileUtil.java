/*
 * Helpers for renaming files and reading extensions from paths and urls.
 */
package com.pelnefen.game.base.util;

import java.io.File;

public class FileUtil {

    public static boolean renameFile(String oldPath, String newPath) {
        // Returns false instead of throwing when the rename fails.
        return new File(oldPath).renameTo(new File(newPath));
    }

    /**
     * The extension of the url's or path's last name, without its query ("zip" for
     * "http://h/a.zip?v=1"); "" when it has none.
     */
    public static String getExtension(String url) {
        String name = url.replaceAll("[?#].*$", "");
        // Cutting at the last slash first keeps a dot in a folder name from counting: "a.b/c"
        // gives "".
        name = name.substring(name.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}
