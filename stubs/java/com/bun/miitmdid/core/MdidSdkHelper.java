// Stand-in for the MSA OAID SDK (com.bun.*, not served; a device-id service): no device ids here, so every call answers 1008612 (device not supported) and the listener gets nothing.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.supplier.IIdentifierListener;

public class MdidSdkHelper {

    public static int InitSdk(Context context, boolean debug, IIdentifierListener listener) {
        return 1008612;
    }
}
