/*
 * Builds per-game paths under leto in the files folder, and random temp names.
 */
package com.pelnefen.game.base.util;

import android.content.Context;

import java.io.File;
import java.util.UUID;

/**
 * Where a game's files go in the app's files folder, and the names of its temp files.
 */
public class StorageUtil {

    public static File getMiniAppSourceDir(Context context, String appId) {
        // For appId "g1" this is files/leto/g1/source; nothing is created here.
        return new File(context.getFilesDir(), "leto/" + appId + "/source");
    }

    /**
     * A new temp file name ("tmp_" and a random id) with the extension, if there is one.
     */
    public static String generateTmpUrlWithExt(String ext) {
        // "png" gives tmp_ plus a UUID plus ".png"; null or empty adds no extension.
        return "tmp_" + UUID.randomUUID() + (ext == null || ext.isEmpty() ? "" : "." + ext);
    }
}
