// Stand-in for the game container's permission request (the host program is not rebuilt): the call that waits for the permission.
package com.vallavan.lib.leto.api;

import com.vallavan.lib.leto.interfaces.IApiCallback;

public class PermissionRequestCallback {
    public String apiName;
    public String params;
    public IApiCallback callback;
}
