// Stand-in for the MSA OAID SDK (com.bun.*, not served; a device-id service): it answers that this device is not supported.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.supplier.IIdentifierListener;

public class MdidSdk {

    public int InitSdk(Context context, IIdentifierListener listener) {
        return MdidSdkHelper.InitSdk(context, false, listener);
    }
}
