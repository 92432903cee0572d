/*
 * Extracts a zip archive entry by entry into a folder, refusing entries whose names would escape
 * it.
 */
package com.pelnefen.game.base.util;

import com.dalnotra.easyuse.util.IoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipUtil {

    /**
     * Unpacks the zip file into destDir; false when the file can't be read or an entry would land
     * outside destDir.
     */
    public static boolean unzip(String zipPath, String destDir) {
        ZipFile zip = null;
        try {
            zip = new ZipFile(zipPath);
            // The trailing separator stops a sibling such as "out2" from passing the prefix test
            // for "out".
            String root = new File(destDir).getCanonicalPath() + File.separator;
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File file = new File(destDir, entry.getName());
                // Canonical paths resolve ".." and links, so "../x" lands outside root and ends
                // the unzip with false; entries written before it stay on disk.
                if (!file.getCanonicalPath().startsWith(root)) {
                    return false;
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Parent folders are made here because a file entry may come before its folder's
                // entry, or without one.
                file.getParentFile().mkdirs();
                copy(zip.getInputStream(entry), new FileOutputStream(file));
            }
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            // Closes the archive on every path, including the early false.
            IoUtils.closeAll(zip);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
        } finally {
            // Only the output stream is closed here.
            out.close();
        }
    }
}
