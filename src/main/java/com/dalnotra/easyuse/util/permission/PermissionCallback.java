package com.dalnotra.easyuse.util.permission;

import android.app.Dialog;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * description: 权限请求结果回调
 */
public interface PermissionCallback {

    /**
     * 权限申请成功
     *
     * @param isPermissionDialog true表示调用时已拥有全部权限，未发起申请；false表示经过申请后获得
     */
    void onPermissionsGranted(boolean isPermissionDialog);

    /**
     * 授权成功或者被拒绝
     *
     * @param acceptedPermissionList 授权成功的权限
     * @param deniedPermissionList   授权失败的权限
     * @param neverAskAgainList      多次拒绝的权限
     */
    void onPermissionsResult(List<String> acceptedPermissionList, List<String> deniedPermissionList,
                             List<String> neverAskAgainList);

    /**
     * 用户申请权限被拒
     *
     * @param deniedPermissionList 申请被拒的权限
     */
    void onDenied(@NonNull List<String> deniedPermissionList);

    /**
     * 用户进行了不询问选项，并且勾选了总是拒绝
     *
     * @param neverAskAgainList 申请被拒的权限
     */
    void onNeverAskAgain(@NonNull List<String> neverAskAgainList);

    /**
     * 申请权限的时候点击了取消
     */
    void onCancel();

    /**
     * 权限申请弹窗显示了
     * @param dialog dialog
     */
    void onDialogShow(Dialog dialog);

    /**
     * 权限申请弹窗隐藏了
     * @param dialog dialog
     */
    void onDialogDismiss(Dialog dialog);

}
