/*
 * Closes IO resources without letting exceptions escape, and prints them only when LogUtils
 * reports debug mode.
 */
package com.dalnotra.easyuse.util;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public final class IoUtils {

    public static void closeAll(Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (Throwable e) {
                    if (LogUtils.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 刷新并关闭一个可关闭的IO对象 {@code closeable}. If {@code closeable} is null then it is unchanged.
     */
    public static void closeQuietly(Closeable closeable) {
        // The flush runs before the close, and a failed flush still falls through to closing.
        if (closeable != null && closeable instanceof Flushable) {
            try {
                ((Flushable) closeable).flush();
            } catch (IOException e) {
                if (LogUtils.isDebug()) {
                    e.printStackTrace();
                }
            }
        }
        closeAll(closeable);
    }

}
