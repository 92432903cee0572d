/*
 * Saves and reads UTF-8 text files under "leto/" in the app's files folder; both methods share the
 * path rule in file and neither throws.
 */
package com.pelnefen.game.base.util;

import android.content.Context;

import com.dalnotra.easyuse.util.IoUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Named text files of the game platform in the app's files folder ("leto/NAME").
 */
public class LetoFileUtil {

    public static void saveJson(Context context, String json, String name) {
        File file = file(context, name);
        // The name may hold sub-folders, so all parents are made before writing.
        file.getParentFile().mkdirs();
        OutputStream out = null;
        // A write error is swallowed, so the caller gets no signal of it.
        try {
            // Overwrites any earlier file of that name.
            out = new FileOutputStream(file);
            out.write(json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
        } finally {
            IoUtils.closeAll(out);
        }
    }

    /**
     * The file's text, or null when there is none.
     */
    public static String loadStringFromFile(Context context, String name) {
        InputStream in = null;
        // A missing file throws FileNotFoundException, an IOException, and so gives null.
        try {
            in = new FileInputStream(file(context, name));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            // Reads in 4 KB blocks until read returns -1 at end of file.
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        } finally {
            // Runs on success and failure alike.
            IoUtils.closeAll(in);
        }
    }

    private static File file(Context context, String name) {
        return new File(context.getFilesDir(), "leto/" + name);
    }
}
