// Stand-in for Tencent GDT's global settings: no-op setters, as the ad service is not available.
package com.qq.e.comm.managers.setting;

public class GlobalSetting {

    public static void setAgreePrivacyStrategy(boolean agree) {
    }

    public static void setEnableMediationTool(boolean enable) {
    }

    public static void setChannel(int channel) {
    }
}
