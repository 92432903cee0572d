package com.dalnotra.easyuse.update;

import android.content.Context;

import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;

/**
 * App更新检查类，基于Bugly升级功能实现。
 */

public final class AppUpdater {

    /**
     * 初始化Bugly。
     *
     * @param ctx
     * @param appId        Bugly提供
     * @param bug_channel  渠道
     * @param server_debug 是否为调试模式
     */
    public static void initBugly(Context ctx, String appId, String bug_channel, boolean server_debug) {
        // The channel is set before init so the first report already carries it.
        Bugly.setAppChannel(ctx, bug_channel);
        Bugly.init(ctx, appId, server_debug);
    }

    /**
     * @param isManual 用户手动点击检查，非用户点击操作请传false
     * @param isSilence 是否显示弹窗等交互，[true:没有弹窗和toast] [false:有弹窗或toast]
     */
    public static void checkUpgrade(boolean isManual, boolean isSilence) {
        // Pass isManual false for automatic checks; isSilence true suppresses all dialogs and
        // toasts.
        Beta.checkUpgrade(isManual, isSilence);
    }
}
