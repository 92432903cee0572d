// Stand-in for Bugly's update check (com.tencent.bugly:crashreport_upgrade): the update server cannot be reached from here, so no newer version is ever offered.
package com.tencent.bugly.beta;

public class Beta {

    public static void checkUpgrade(boolean isManual, boolean isSilence) {
    }
}
