/*
 * Sets the home or lock screen wallpaper from a Bitmap through WallpaperManager and reports
 * success as a boolean instead of throwing; failures are logged under TAG.
 */
package com.dalnotra.easyuse.util;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;

import java.lang.reflect.Method;

/**
 * 壁纸操作工具类
 */
public final class WallPaperUtils {

    public static final String TAG = "WallPaperUtils";

    /**
     * 设置锁定屏幕壁纸
     */
    public static boolean setLockWallpaper(Context context, Bitmap bitmap) {
        try {
            WallpaperManager wallMgr = WallpaperManager.getInstance(context);
            // The lock-screen method is looked up by name at runtime, so a WallpaperManager
            // without a public setBitmapToLockWallpaper(Bitmap) makes this return false.
            Method mtd = wallMgr.getClass().getMethod("setBitmapToLockWallpaper", new Class[]{Bitmap.class});
            mtd.invoke(wallMgr, bitmap);
            return true;
        } catch (Throwable t) {
            LogUtils.logError(TAG, t.getMessage());
            return false;
        }
    }

    /**
     * 设置壁纸
     */
    public static boolean setWallpaper(Context context, Bitmap bitmap) {
        WallpaperManager manager = WallpaperManager.getInstance(context);

        try {
            manager.setBitmap(bitmap);
            return true;
        } catch (Exception e) {
            LogUtils.logError(TAG, e.getMessage());
            return false;
        }
    }
}
