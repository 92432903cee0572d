/*
 * Reads the first signing certificate of an app as a character string. An installed package is
 * read through PackageManager, and an APK file on disk through reflection on the platform's
 * PackageParser. Both return null when nothing is found.
 */
package com.dalnotra.easyuse.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.DisplayMetrics;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.List;

public final class PackageUtils {

    public static String getInstalledPackageSignature(Context context, String targetPackage) {
        List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(
                PackageManager.GET_SIGNATURES);
        for (PackageInfo info : packageInfos) {
            if (info.packageName.equals(targetPackage)) {
                // Only the first entry of the signature array is returned, even when the package
                // carries several.
                return info.signatures[0].toCharsString();
            }
        }
        return null;
    }

    public static String getApkSignatureByPath(String path) {
        try {
            // Each reflective step needs this constructor, parsePackage, collectCertificates and
            // the mSignatures field to exist with these exact parameter types; any mismatch throws
            // and ends in the null return below.
            Class<?> targetPackageClass = Class.forName("android.content.pm.PackageParser");
            Constructor<?> constructor = targetPackageClass.getConstructor(String.class);
            Object packageParserObj = constructor.newInstance(path);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            displayMetrics.setToDefaults();
            Method packageParser_parsePackageMethod = targetPackageClass.getDeclaredMethod("parsePackage", File.class,
                    String.class, DisplayMetrics.class, int.class);
            Object packageObj = packageParser_parsePackageMethod.invoke(packageParserObj, new File(path), path,
                    displayMetrics, PackageManager.GET_SIGNATURES);
            Method packageParser_collectCertificatesMethod = targetPackageClass.getDeclaredMethod(
                    "collectCertificates", packageObj.getClass(), int.class);
            // collectCertificates fills mSignatures on the parsed package object, so it must run
            // before that field is read.
            packageParser_collectCertificatesMethod.invoke(packageParserObj, packageObj, PackageManager.GET_SIGNATURES);
            Signature signatures[] = (Signature[]) packageObj.getClass().getDeclaredField("mSignatures").get(packageObj);
            return signatures[0].toCharsString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
