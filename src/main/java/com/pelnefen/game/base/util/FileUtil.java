package com.pelnefen.game.base.util;

import java.io.File;

public class FileUtil {

    public static boolean renameFile(String oldPath, String newPath) {
        return new File(oldPath).renameTo(new File(newPath));
    }
}
