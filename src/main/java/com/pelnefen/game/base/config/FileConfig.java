/*
 * Builds the file paths for downloaded apks.
 */
package com.pelnefen.game.base.config;

import android.content.Context;

import java.io.File;

/**
 * Where downloaded apks go: the app's files folder "apk", one file per url (named by the url's
 * hash); the temp file beside it takes the download until it is complete.
 */
public class FileConfig {

    public static String getApkFilePath(Context context, String url) {
        File dir = new File(context.getFilesDir(), "apk");
        // Makes the folder on every call so the returned path is writable; its result is not
        // checked.
        dir.mkdirs();
        // toHexString prints the hash unsigned, so a negative hashCode yields eight digits.
        return new File(dir, Integer.toHexString(url.hashCode()) + ".apk").getPath();
    }

    public static String getApkFileTempPath(Context context, String url) {
        // The same name plus ".tmp", in the same folder.
        return getApkFilePath(context, url) + ".tmp";
    }
}
