/*
 * Builds the AlertDialogs used around runtime permission requests. The rationale dialog's two
 * buttons hand control to the caller's listeners. The settings dialog sends the user to the system
 * app settings. Both dialogs are non-cancelable, so a button must be pressed, and neither is shown
 * when the context is a finishing or destroyed Activity. Both settings paths finish an Activity
 * context, so the asking screen closes whichever button is pressed.
 */
package com.dalnotra.easyuse.util.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.dalnotra.easyuse.R;

/**
 * description: 权限相关Dialog
 */
public class PermissionDialogs {
    /**
     * 显示权限申请弹窗
     *
     * @param context             上下文
     * @param permissionTips      权限显示提示语
     * @param okClickListener     “确定”按钮点击回调
     * @param cancelClickListener “取消”按钮点击回调
     */
    public static void showPermissionDialog(final Context context,
                                            String permissionTips,
                                            final DialogInterface.OnClickListener okClickListener,
                                            final DialogInterface.OnClickListener cancelClickListener) {
        // The returned dialog is discarded, so callers of this method cannot attach a dismiss
        // listener, and a null result for a closing Activity goes unnoticed.
        createPermissionDialog(context, permissionTips, okClickListener, cancelClickListener);
    }


    /**
     * 显示权限申请弹窗
     *
     * @param context             上下文
     * @param permissionTips      权限显示提示语
     * @param okClickListener     “确定”按钮点击回调
     * @param cancelClickListener “取消”按钮点击回调
     * @return 申请弹窗，Activity已结束或已销毁时为null
     */
    public static Dialog createPermissionDialog(final Context context,
                                                String permissionTips,
                                                final DialogInterface.OnClickListener okClickListener,
                                                final DialogInterface.OnClickListener cancelClickListener) {
        // The dialog is built before the Activity check, so a null return means it was created but
        // never shown. With setCancelable(false), back press and outside taps do nothing; only the
        // two buttons, after which AlertDialog dismisses itself, close it.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.wm_permission_dialog_title))
                .setMessage(permissionTips)
                .setPositiveButton(context.getString(R.string.wm_permission_dialog_btn_request), okClickListener)
                .setNegativeButton(context.getString(R.string.dialog_btn_cancel), cancelClickListener)
                .setCancelable(false).create();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return null;
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN && activity.isDestroyed()) {
                return null;
            }
        }
        dialog.show();
        return dialog;
    }

    /**
     * 前往应用权限设置页面弹窗
     *
     * @param context        上下文
     * @param permissionTips 权限提示语
     */
    public static void showGoToSettingsDialog(final Context context,
                                              String permissionTips) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.wm_permission_dialog_title))
                .setMessage(permissionTips)
                .setPositiveButton(context.getString(R.string.wm_permission_dialog_btn_go_setting), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // openAppSettings also finishes an Activity context, so this button and
                        // the cancel button both end the current screen.
                        openAppSettings(context);
                    }
                })
                .setNegativeButton(context.getString(R.string.dialog_btn_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (context instanceof Activity) {
                            ((Activity) context).finish();
                        }
                    }
                })
                .setCancelable(false);
        // Same guard as createPermissionDialog: for an Activity that is going away, nothing is
        // shown.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return;
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN && activity.isDestroyed()) {
                return;
            }
        }
        builder.create().show();
    }

    /**
     * 显示永久拒绝弹框
     *
     * @param context 上下文
     */
    public static void showNeverAskDialog(final Context context) {
        // Every caller gets the same fixed never-ask text as the message.
        showGoToSettingsDialog(context, context.getString(R.string.wm_permission_launch_never_ask));
    }

    /**
     * 打开应用权限设置界面，失败时退回到全部应用设置界面
     *
     * @param context 上下文
     */
    public static void openAppSettings(final Context context) {
        // Tries this app's own details page first via the package: URI. It falls back to the
        // all-applications list if that page does not resolve or fails to start, and opens nothing
        // if neither resolves. FLAG_ACTIVITY_NEW_TASK allows starting from a non-Activity context.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                Intent allAppsIntent = new Intent(Settings.ACTION_MANAGE_ALL_APPLICATIONS_SETTINGS);
                allAppsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (context.getPackageManager().resolveActivity(allAppsIntent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                    context.startActivity(allAppsIntent);
                }
            }
        } else {
            Intent allAppsIntent = new Intent(Settings.ACTION_MANAGE_ALL_APPLICATIONS_SETTINGS);
            allAppsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (context.getPackageManager().resolveActivity(allAppsIntent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                context.startActivity(allAppsIntent);
            }
        }

        // This runs even when no settings screen could be started, so an Activity context is
        // always finished.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
