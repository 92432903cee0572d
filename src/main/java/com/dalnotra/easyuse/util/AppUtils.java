/*
 * Reads this app's own metadata through getPackageInfo, which the name, package and version
 * getters share; each getter falls back to a default when that returns null. Other helpers ask
 * PackageManager about installed packages, APK files and activities that can handle an intent.
 * openUrl and installApk start activities with FLAG_ACTIVITY_NEW_TASK so any Context can call
 * them. Query and launch helpers catch exceptions, log them and return false or null instead of
 * throwing. A first-launch flag is kept in SpHelper under FIRST_ENTER_KEY.
 */
package com.dalnotra.easyuse.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.dalnotra.easyuse.sp.SpHelper;

import java.io.File;
import java.util.List;

/**
 * App相关工具类——主要有app基本信息获取方法, 判断app是否安装以及apk信息获取方法等。
 */
public final class AppUtils {

    /**
     * Preference key read by isFirstEnter. It counts as true until clearFirstEnter writes false.
     */
    public final static String FIRST_ENTER_KEY = "is_first_enter";

    public final static String TAG = "AppUtils";

    /**
     * 获取程序 Name
     *
     * @return name
     */
    public static String getAppName(Context c) {
        // Starting from "" means a null PackageInfo returns an empty name, not null. The += turns
        // the CharSequence label into a String.
        String name = "";
        PackageInfo info = getPackageInfo(c);
        if (null != info) {
            PackageManager pm = c.getPackageManager();
            name += pm.getApplicationLabel(info.applicationInfo);
        }
        return name;
    }

    /**
     * 获取程序包名
     *
     * @param context
     * @return String
     */
    public static String getPackageName(Context context) {
        String pck = "";
        PackageInfo info = getPackageInfo(context);
        if (null != info) {
            pck = info.packageName;
        }
        return pck;
    }

    /**
     * 获取app版本号
     *
     * @param context
     * @return VersionCode
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        if (null != info) {
            return info.versionCode;
        } else {
            // Fallback is 1, not 0, when the package info cannot be read.
            return 1;
        }
    }

    /**
     * 获取app版本名称
     *
     * @param context
     * @return versionName
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        if (null != info) {
            return info.versionName;
        }
        return "1.0.0";
    }

    /**
     * 获取PackageInfo
     *
     * @param context
     * @return PackageInfo
     */
    public static PackageInfo getPackageInfo(Context context) {
        PackageInfo packageInfo = null;
        // A null context gives null, so the getters above use their defaults.
        if (context == null)
            return null;
        PackageManager pm = context.getPackageManager();
        try {
            // Flags 0 fill only the basic fields. The lookup is for this app's own package, and a
            // NameNotFoundException is only printed, which leaves the result null.
            packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo;
    }

    /**
     * 确定app是否安装
     *
     * @param pkgName
     * @return
     */
    public static boolean isAppInstalled(String pkgName) {
        // Uses the global AppContext2 context rather than a parameter. It fetches the full
        // installed-package list on every call, so the cost grows with the number of packages.
        final PackageManager packageManager = AppContext2.getContext().getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        for (int i = 0; i < pinfo.size(); i++) {
            // The match ignores case. A null pkgName never matches, because equalsIgnoreCase(null)
            // is false.
            if (pinfo.get(i).packageName.equalsIgnoreCase(pkgName))
                return true;
        }
        return false;
    }

    /**
     * 打开网络链接，查看是否有Activity响应
     *
     * @param ctx
     * @param strUrl
     *
     * @return a Activity is exists to handle it
     */
    public static boolean canHandleUrl(Context ctx, String strUrl) {
        try {
            if (ctx == null || TextUtils.isEmpty(strUrl))
                return false;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(strUrl));
            // True when at least one activity accepts ACTION_VIEW for this URI.
            return canResolveIntent(ctx, intent);
        } catch (Exception e) {
            LogUtils.logException(e);
            return false;
        }
    }

    /**
     * 获取安装包信息
     *
     * @param ctx
     * @param apkFile
     *
     * @return
     */
    public static PackageInfo getArchiveInfo(Context ctx, File apkFile) {
        PackageInfo packageInfo = null;
        try {
            // GET_ACTIVITIES also fills the activity list. A file that cannot be parsed gives
            // null, and a null apkFile throws inside the try, which is logged and also returns
            // null.
            packageInfo = ctx.getPackageManager().getPackageArchiveInfo(apkFile.getPath(), PackageManager.GET_ACTIVITIES);
        } catch (Exception e) {
            LogUtils.logError(TAG, e.getMessage());
        }
        return packageInfo;
    }

    /**
     * 判断activity是否能处理传过的intent
     *
     * @param ctx
     * @param intent
     *
     * @return whether there's a activity to handle it.
     */
    public static boolean canResolveIntent(Context ctx, Intent intent) {
        try {
            if (ctx == null || intent == null)
                return false;
            // MATCH_DEFAULT_ONLY keeps only activities with CATEGORY_DEFAULT, which are the ones
            // an implicit startActivity can launch.
            List<ResolveInfo> list = ctx.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            return list != null && list.size() > 0;
        } catch (Exception e) {
            LogUtils.logException(e);
        }
        return false;
    }

    /**
     * 打开网络链接
     *
     * @param ctx
     * @param strUrl
     *
     * @return
     *
     */
    public static boolean openUrl(Context ctx, String strUrl) {
        try {
            if (ctx == null || TextUtils.isEmpty(strUrl))
                return false;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(strUrl));
            // NEW_TASK lets a non-Activity context start the activity. True only means
            // startActivity did not throw. If no handler exists, the thrown exception is caught
            // and the method returns false.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent);
            return true;
        } catch (Exception e) {
            LogUtils.logException(e);
            return false;
        }
    }

    /**
     * 打开下载好的apk进行安装
     */
    public static void installApk(Context ctx, Uri apkUri) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            // setFlags replaces any existing flags. The read grant lets the installer open a
            // content Uri owned by this app. Failures are only logged, and the caller gets no
            // signal.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            ctx.startActivity(intent);
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    /**
     * 是否为第一次进入，默认为true，调用{@link AppUtils#clearFirstEnter()}后为false。
     *
     * @return
     */
    public static boolean isFirstEnter() {
        return SpHelper.getInstance().getBoolean(FIRST_ENTER_KEY, true);
    }

    public static void clearFirstEnter() {
        SpHelper.getInstance().putBoolean(FIRST_ENTER_KEY, false);
    }

}
