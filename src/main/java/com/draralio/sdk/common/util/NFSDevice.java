/*
 * Reads the OAID, VAID and AAID device identifiers through MdidSdk and caches them in static
 * fields and SharedPreferences. initAID must run first. It requires both a supplierconfig.json
 * asset and the SDK class on the classpath, then creates the singleton and loads the cached ids.
 * Only when all three cached ids are empty does it start SDK initialization. The SDK answers
 * asynchronously through IDListener, which saves the ids and updates the static fields. Without
 * the asset or the SDK, no instance is created and getInstance returns null.
 */
package com.draralio.sdk.common.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.dalnotra.easyuse.util.LogUtils;

import com.bun.miitmdid.core.MdidSdk;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

import java.io.IOException;

public class NFSDevice {
    public static final String TAG = "NFSDevice";
    /**
     * Used as the SharedPreferences file name both when reading and when writing the ids.
     */
    public static String mode = "AID";

    public static boolean hasAsset = false;
    public static boolean hasAIDSDK = false;

    public static String OAID = "";
    public static String VAID = "";
    public static String AAID = "";

    public Application application;
    public static NFSDevice instance;

    public static NFSDevice getInstance() {
        return instance;
    }

    public static void initAID(Application application) {
        try {
            // list("") lists the top level of the app's assets folder. An IOException counts as
            // the asset being absent.
            String[] list = application.getAssets().list("");
            for (int i = 0; i < list.length; i++) {
                if (list[i].equals("supplierconfig.json")) {
                    hasAsset = true;
                    break;
                }
            }
        } catch (IOException e) {
            hasAsset = false;
        }
        try {
            // Catching Throwable also covers linkage errors, so an app without the SDK library
            // only logs a warning.
            Class.forName("com.bun.miitmdid.core.MdidSdkHelper");
            hasAIDSDK = true;
        } catch (Throwable throwable) {
            hasAIDSDK = false;
        }
        if (hasAsset && hasAIDSDK) {
            if (instance == null) {
                instance = new NFSDevice();
                instance.application = application;
            }
            // Mode 4 is Context.MODE_MULTI_PROCESS. The listener opens the same file with the same
            // mode.
            SharedPreferences sp = application.getSharedPreferences(mode, 4);
            OAID = sp.getString("OAID", "");
            VAID = sp.getString("VAID", "");
            AAID = sp.getString("AAID", "");
            // Cached values skip the SDK call, and a single non-empty id is enough to skip it.
            if (TextUtils.isEmpty(OAID) && TextUtils.isEmpty(VAID) && TextUtils.isEmpty(AAID)) {
                getInstance().getDeviceIds(application);
            }
            // Runs on every call that gets past the asset and SDK checks, so the listener always
            // uses the latest Application passed in.
            getInstance().application = application;
        } else {
            Log.w(TAG, "没有配置移动联盟sdk");
        }
    }

    private void getDeviceIds(Context context) {
        try {
            // The returned code is only logged and exceptions are swallowed. The ids arrive later
            // through IDListener, if they arrive at all.
            int code = CallFromReflect(context);
            if (code == 1008614)
                LogUtils.debug(TAG, "*AID异步获取中");
            else if (code == 1008612)
                LogUtils.info(TAG, "*AID不支持该设备");
            else if (code == 1008613)
                LogUtils.info(TAG, "*AID配置文件错误");
            else if (code == 1008611)
                LogUtils.info(TAG, "*AID不支持该厂商");
            else if (code == 1008615)
                LogUtils.info(TAG, "*AID调用出错");
        } catch (Exception e) {
        }
    }

    private int DirectCall(Context cxt) {
        MdidSdk sdk = new MdidSdk();
        return sdk.InitSdk(cxt, new IDListener());
    }

    private int CallFromReflect(Context cxt) {
        try {
            // Any exception from SDK initialization is mapped to the code that getDeviceIds logs
            // as an unsupported device.
            return MdidSdkHelper.InitSdk(cxt, LogUtils.isDebug(), new IDListener());
        } catch (Exception e) {
            return 1008612;
        }
    }

    public class IDListener implements IIdentifierListener {

        @Override
        public void OnSupport(boolean b, IdSupplier idSupplier) {
            if (idSupplier == null) {
                return;
            }

            String oaid = idSupplier.getOAID();
            String vaid = idSupplier.getVAID();
            String aaid = idSupplier.getAAID();

            SharedPreferences sp = instance.application.getSharedPreferences(NFSDevice.mode, 4);
            SharedPreferences.Editor edit = sp.edit();
            edit.putString("OAID", oaid);
            edit.putString("VAID", vaid);
            edit.putString("AAID", aaid);
            edit.commit();

            NFSDevice.OAID = oaid;
            NFSDevice.VAID = vaid;
            NFSDevice.AAID = aaid;
        }
    }
}
