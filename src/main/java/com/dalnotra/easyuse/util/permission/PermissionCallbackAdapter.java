/*
 * Implements every PermissionCallback method with an empty body. A caller can subclass it and
 * override only the notifications it needs. PermissionRequester invokes every method it reaches,
 * so any callback left unoverridden is simply ignored.
 */
package com.dalnotra.easyuse.util.permission;

import android.app.Dialog;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * description:  PermissionCallback的空实现
 */
public class PermissionCallbackAdapter implements PermissionCallback {


    @Override
    public void onPermissionsGranted(boolean isPermissionDialog) {

    }

    @Override
    public void onPermissionsResult(List<String> acceptedPermissionList, List<String> deniedPermissionList, List<String> neverAskAgainList) {

    }

    @Override
    public void onDenied(@NonNull List<String> deniedPermissionList) {

    }

    @Override
    public void onNeverAskAgain(@NonNull List<String> neverAskAgainList) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onDialogShow(Dialog dialog) {

    }

    @Override
    public void onDialogDismiss(Dialog dialog) {

    }
}
