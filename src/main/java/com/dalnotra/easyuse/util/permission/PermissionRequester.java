/*
 * Drives runtime permission requests for an Activity or androidx Fragment caller and turns the
 * outcome into PermissionCallback notifications. A request first checks what is already granted.
 * If anything is missing, it may show a rationale dialog from PermissionDialogs, then stores the
 * callback in a static table keyed by request code and asks the system. The caller's own
 * onRequestPermissionsResult must forward to the static method here. That method removes the
 * stored callback and sorts each permission into granted, denied or never-ask-again before
 * notifying. The table is shared by the whole process, so each request code has at most one
 * pending callback.
 */
package com.dalnotra.easyuse.util.permission;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * description: 权限申请逻辑操作类
 */
public class PermissionRequester {
    // 权限请求码
    public static final int REQUEST_CODE_PERMISSIONS = 10001;
    /**
     * Of these codes, only REQUEST_CODE_RATIONALE_DIALOG changes behaviour in this class. It
     * suppresses onCancel when the rationale dialog's cancel button is pressed.
     */
    public static final int REQUEST_CODE_RATIONALE = 10002;
    public static final int REQUEST_CODE_SETTINGS = 10004;
    public static final int REQUEST_CODE_NEVER_ASK = 10005;
    public static final int REQUEST_CODE_RATIONALE_DIALOG = 10006;

    // 请求码，保存对应的权限回调
    public static SparseArray<PermissionCallback> pendingCallbacks;

    /**
     * 请求指定一组权限
     *
     * @param caller                 调用者
     * @param permissions            需要申请的权限
     * @param requestPermissionsCode 申请权限请求码
     * @param callback               回调
     */
    public static void requestPermissionsWithCallback(final Object caller,
                                                      final String[] permissions,
                                                      final int requestPermissionsCode,
                                                      final PermissionCallback callback) {
        requestPermissions(caller, permissions, requestPermissionsCode, callback);
    }

    /**
     * 是否有需要对权限申请失败进行提示
     *
     * @param caller            调用者
     * @param deniedPermissions 权限列表
     * @return 是否有权限需要显示申请说明
     */
    public static boolean shouldShowRationaleForAny(@NonNull final Object caller,
                                                    @NonNull String[] deniedPermissions) {
        // Returns true if any permission would show a rationale. The || short-circuits, so once
        // one is true the remaining permissions are not queried. An empty array gives false.
        boolean shouldShowRational = false;
        for (String permission : deniedPermissions) {
            shouldShowRational = shouldShowRational || shouldShowRationale(caller, permission);
        }
        return shouldShowRational;
    }

    /**
     * 以弹窗提示的方式申请一组权限
     *
     * @param caller         调用者
     * @param requestCode    权限申请的requestCode，传REQUEST_CODE_RATIONALE_DIALOG时在提示弹窗点击取消不回调onCancel
     * @param permissionTips 权限说明提示
     * @param permissions    权限列表
     * @param callback       权限申请回调
     */
    public static void requestPermissionsIfNeeded(@NonNull final Object caller,
                                                  int requestCode,
                                                  String permissionTips,
                                                  @NonNull String[] permissions,
                                                  @NonNull final PermissionCallback callback) {
        // A caller that is neither Activity nor Fragment throws here. A null caller passes, but
        // getActivity2 then gives null as the context for the checks.
        checkCaller(caller);
        if (isBelowMarshmallow() || hasAllPermissions(getActivity2(caller), permissions)) {
            // 权限已经申请过
            callback.onPermissionsGranted(true);
            // Below API 23 there is nothing to request at runtime, so the callback gets
            // onPermissionsGranted(true) and then onPermissionsResult with every permission
            // accepted and two empty lists. Collections.emptyList is immutable, so callback code
            // must not add to those lists.
            List<String> emptyList = Collections.emptyList();
            callback.onPermissionsResult(Arrays.asList(permissions), emptyList, emptyList);
            return;
        }
        showRationaleThenRequest(caller, permissionTips, requestCode, permissions, callback);
    }


    /**
     * 权限申请
     *
     * @param caller                 调用者
     * @param permissions            需要申请的权限
     * @param requestPermissionsCode 权限申请的requestCode
     * @param callback               权限申请回调
     */
    public static void requestPermissions(final Object caller,
                                          final String[] permissions,
                                          final int requestPermissionsCode,
                                          final PermissionCallback callback) {
        // An existing callback for the same code is kept, not replaced. A second request made
        // while that code is still pending therefore reports to the first callback. Entries are
        // removed only in onRequestPermissionsResult.
        if (getPendingCallbacks().get(requestPermissionsCode) == null) {
            getPendingCallbacks().put(requestPermissionsCode, callback);
        }
        if (caller instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) caller, permissions, requestPermissionsCode);
        } else if (caller instanceof Fragment) {
            ((Fragment) caller).requestPermissions(permissions, requestPermissionsCode);
        }
    }

    /**
     * 权限申请逻辑处理（申请失败是否需要解释权限功能）
     *
     * @param caller         调用者
     * @param permissionTips 权限说明提示
     * @param requestCode    权限申请的requestCode，传REQUEST_CODE_RATIONALE_DIALOG时在提示弹窗点击取消不回调onCancel
     * @param permissions    权限列表
     * @param callback       权限申请回调
     */
    public static void showRationaleThenRequest(final Object caller,
                                                String permissionTips,
                                                final int requestCode,
                                                final String[] permissions,
                                                final PermissionCallback callback) {
        // The denied list only decides whether to ask at all; the full permissions array is what
        // gets checked for rationale and requested.
        final List<String> deniedPermissions = getDeniedPermissions(caller, permissions);
        // 有权限被拒绝
        if (deniedPermissions.size() > 0) {
            // 请求被调用拒绝的权限 需要友好的提示弹窗
            if (shouldShowRationaleForAny(caller, permissions) && !TextUtils.isEmpty(permissionTips)) {
                // The rationale dialog appears only when the system says a rationale is due for
                // some permission and tips text was given; otherwise the request goes straight to
                // the system. Pressing OK makes the same request as the else branch.
                final Dialog permissionDialog = PermissionDialogs.createPermissionDialog(getActivity2(caller), permissionTips,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                requestPermissionsWithCallback(caller, permissions, requestCode, callback);
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // With REQUEST_CODE_RATIONALE_DIALOG, cancelling just closes the
                                // dialog and no callback method runs.
                                if (REQUEST_CODE_RATIONALE_DIALOG != requestCode) {
                                    callback.onCancel();
                                }
                            }
                        });
                // A null dialog means the Activity is finishing or destroyed. In that case no
                // request is made and no callback method is ever called.
                if (permissionDialog != null && callback != null) {
                    callback.onDialogShow(permissionDialog);
                    // The listener is set after the dialog is shown, and onDialogDismiss fires
                    // when either button closes the dialog.
                    permissionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            callback.onDialogDismiss(permissionDialog);
                        }
                    });
                }
            } else {
                requestPermissions(caller, permissions, requestCode, callback);
            }
        } else {
            // 权限均已授予
            callback.onPermissionsGranted(true);
            // Same all-granted report as requestPermissionsIfNeeded, reached when every permission
            // already passes the check.
            List<String> emptyList = Collections.emptyList();
            callback.onPermissionsResult(Arrays.asList(permissions), emptyList, emptyList);
        }
    }

    public static boolean checkAllPermissions(@NonNull final Context context, String[] permissions) {
        return hasAllPermissions(context, permissions);
    }

    /**
     * Returns null for a null caller or any other type, and also when a Fragment's getActivity
     * returns null. The permission checks then receive a null context.
     */
    public static Activity getActivity2(final Object caller) {
        if (caller instanceof Activity) {
            return ((Activity) caller);
        } else if (caller instanceof Fragment) {
            return ((Fragment) caller).getActivity();
        }

        return null;
    }

    public static boolean isBelowMarshmallow() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }

    public static boolean hasAllPermissions(final Context context, final String[] permissions) {
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Any RuntimeException thrown by the check counts as not granted instead of reaching the
     * caller.
     */
    public static boolean hasPermission(final Context context, final String permission) {
        try {
            return PermissionChecker.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        } catch (RuntimeException performanceBeforeDead) {
            return false;
        }
    }

    /**
     * 权限申请结果回调
     *
     * @param requestCode  申请的权限的requestCode
     * @param permissions  权限
     * @param grantResults 权限申请结果
     * @param caller       申请权限的调用者
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object caller) {
        checkCaller(caller);

        PermissionCallback callback = null;
        // 同步访问回调表
        synchronized (getPendingCallbacks()) {
            // Getting and removing the entry under one lock means a given stored callback is
            // delivered at most once.
            callback = getPendingCallbacks().get(requestCode);
            getPendingCallbacks().remove(requestCode);
        }

        // An unknown code, or one already handled, ends here with no notification.
        if (callback == null) {
            return;
        }

        ArrayList<String> permissionsGrantedResult = new ArrayList<>();
        ArrayList<String> permissionsDeniedResult = new ArrayList<>();
        ArrayList<String> permissionsNeverAskAgainResult = new ArrayList<>();
        // Each permission is re-checked against its current state instead of trusting grantResults
        // alone. A refused one goes to the denied list if a rationale would still be shown, and to
        // never-ask-again otherwise. Example: CAMERA refused once reports rationale true and lands
        // in denied; refused with "don't ask again" ticked, it reports false and lands in
        // never-ask-again.
        for (int index = 0; index < grantResults.length; index++) {
            if (grantResults[index] == PackageManager.PERMISSION_GRANTED && hasPermission(getActivity2(caller),
                    permissions[index])) {
                permissionsGrantedResult.add(permissions[index]);
            } else {
                // 状态为拒绝时二次校验一遍状态
                if (hasPermission(getActivity2(caller),
                        permissions[index])) {
                    permissionsGrantedResult.add(permissions[index]);
                } else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity2(caller), permissions[index])) {
                        permissionsDeniedResult.add(permissions[index]);
                    } else {
                        permissionsNeverAskAgainResult.add(permissions[index]);
                    }
                }
            }
        }

        // Empty results mean the request was interrupted, which counts as a cancel.
        if (grantResults.length == 0) {
            callback.onCancel();
        } else if (isListEmpty(permissionsDeniedResult) && isListEmpty(permissionsNeverAskAgainResult)) {
            // false marks that a request actually took place. When some permissions are refused,
            // onDenied and onNeverAskAgain can both fire, in that order, each only with a
            // non-empty list.
            callback.onPermissionsGranted(false);
        } else {
            if (!isListEmpty(permissionsDeniedResult)) {
                callback.onDenied(permissionsDeniedResult);
            }
            if (!isListEmpty(permissionsNeverAskAgainResult)) {
                callback.onNeverAskAgain(permissionsNeverAskAgainResult);
            }
        }

        // This always comes last, even after onCancel, when all three lists are empty.
        callback.onPermissionsResult(permissionsGrantedResult, permissionsDeniedResult, permissionsNeverAskAgainResult);
    }

    // 是否是合法的调用者 null则按照合法处理
    public static void checkCaller(Object caller) {
        // A null caller is allowed so that onRequestPermissionsResult can run without one; the
        // Activity lookups then get null.
        if (caller == null) {
            return;
        }

        if (!(caller instanceof Fragment) && !(caller instanceof Activity)) {
            throw new IllegalArgumentException("Caller must be an Activity or a Fragment.");
        }
    }

    /**
     * Keeps the input order. An empty input gives an empty list, which showRationaleThenRequest
     * treats as all granted.
     */
    public static List<String> getDeniedPermissions(final Object caller, @NonNull String... permissions) {
        final List<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (PermissionChecker.checkSelfPermission(getActivity2(caller), permission)
                    != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }

        return deniedPermissions;
    }

    /**
     * A Fragment uses its own rationale check. Any other caller gives false, so no rationale
     * dialog is offered for it.
     */
    public static boolean shouldShowRationale(final Object caller, String permission) {
        if (caller instanceof Activity) {
            return ActivityCompat.shouldShowRequestPermissionRationale((Activity) caller, permission);
        } else if (caller instanceof Fragment) {
            return ((Fragment) caller).shouldShowRequestPermissionRationale(permission);
        }
        return false;
    }

    /**
     * Created lazily on first use and kept in a static field for the life of the process.
     */
    public static SparseArray<PermissionCallback> getPendingCallbacks() {
        if (pendingCallbacks == null) {
            pendingCallbacks = new SparseArray<>();
        }

        return pendingCallbacks;
    }

    /**
     * A null list counts as empty.
     */
    public static <T> boolean isListEmpty(List<T> list) {
        return null == list || list.size() <= 0;
    }
}
