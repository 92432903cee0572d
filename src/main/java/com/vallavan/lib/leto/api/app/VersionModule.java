/*
 * Handles the mini app's version calls. checkVersion installs a progress listener that posts
 * onAppUpdateReady at progress 100, then posts onAppCheckForUpdate with hasUpdate false; it
 * replies through these service notifications and never calls its callback. applyVersionUpdate
 * unzips the package at updatePackagePath into the app's source directory. It reports status 0
 * only when that unzip succeeds.
 */
package com.vallavan.lib.leto.api.app;

import android.content.Context;
import android.text.TextUtils;

import com.vallavan.lib.leto.api.AbsModule;
import com.vallavan.lib.leto.api.LetoApi;
import com.vallavan.lib.leto.interfaces.IApiCallback;
import com.dalnotra.easyuse.util.LogUtils;
import com.pelnefen.game.base.listener.IProgressListener;
import com.pelnefen.game.base.util.StorageUtil;
import com.pelnefen.game.base.util.ZipUtil;

import java.io.File;

import org.json.JSONObject;

/**
 * 版本更新
 */
@LetoApi(names = { "checkVersion", "applyVersionUpdate" })
public class VersionModule extends AbsModule {

    // Path of the zip that applyVersionUpdate extracts. While it is null or empty, that call
    // reports status 1.
    public String updatePackagePath;
    public String tempPath;

    public String baseUrl = "http://files.example/sdkgame/wxgame/";

    // Replaced on every checkVersion call. The ready notice depends only on the progress value,
    // whatever total and contentLength are.
    public IProgressListener progressListener;
    public VersionModule(Context context) {
        super(context);
        tempPath = _appConfig.getMiniAppTempPath(context);
    }

    // 通知检查结果，当前始终为无更新
    private void notifyUpdateCheckResult(final String apiName, String params, IApiCallback callback) {
        JSONObject returnObject = new JSONObject();
        try {
            returnObject.put("hasUpdate", false);
        } catch (Exception e) {
            LogUtils.error("JsApi", "checkVersion parse params exception");

        }
        notifyServiceSubscribeHandler("onAppCheckForUpdate", returnObject);
    }


    // 应用版本
    public void applyVersionUpdate(String apiName, String params, IApiCallback callback) {
        // Stays false unless updatePackagePath and mContext are both set, the path is non-empty
        // and ZipUtil.unzip returns true. Every other case falls through to status 1.
        boolean unZipSuccess = false;
        if (updatePackagePath != null && mContext != null) {

            // The target directory is resolved from the configured app id, so the package is
            // extracted into that app's source directory.
            File file = StorageUtil.getMiniAppSourceDir(mContext, _appConfig.getAppId());
            if (!TextUtils.isEmpty(updatePackagePath)) {

                unZipSuccess = ZipUtil.unzip(new File(updatePackagePath).getPath(), file.getAbsolutePath());
            }
        }
        if (unZipSuccess) {
            callback.onResult(packageResultData(apiName, 0, null));
        } else {
            callback.onResult(packageResultData(apiName, 1, null));
        }
    }

    // 检查版本
    public void checkVersion(final String apiName, String params, IApiCallback callback) {

        progressListener = new IProgressListener() {
            @Override
            public void onProgressUpdate(long progress, long total, long contentLength) {
                // progress is compared with 100 directly, not with total. So 100 of a total of 500
                // fires the notice, and 99 of 99 does not.
                if (progress == 100) {
                    notifyServiceSubscribeHandler("onAppUpdateReady", "{}");
                }
            }

            @Override
            public void abort() {

            }
        };
        notifyUpdateCheckResult(apiName, params, callback);
    }

}
