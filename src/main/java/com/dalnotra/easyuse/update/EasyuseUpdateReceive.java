/*
 * Handles DownloadManager completion broadcasts, acting only on the download whose id the update
 * activity stored, and passes the finished file's URI to AppUtils.installApk.
 */
package com.dalnotra.easyuse.update;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dalnotra.easyuse.util.AppUtils;
import com.dalnotra.easyuse.util.LogUtils;

/**
 * <p>描述：升级广播接受器</p>
 */
public class EasyuseUpdateReceive extends BroadcastReceiver {
    public static final String TAG = "EasyuseUpdateReceive";
    /**
     * Shared with EasyuseUpdateActivity, which sets it on enqueue; -1 is the unset value.
     */
    public static long downloadId = -1L;

    @Override
    public void onReceive(Context context, Intent intent) {
        long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);

        // Broadcasts for any other download are ignored.
        if (EasyuseUpdateReceive.downloadId != downloadId) {
            return;
        }

        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // Looks up the content URI of the finished file by its id, to hand to the installer.
        Uri downloadFileUri = dm.getUriForDownloadedFile(downloadId);
        LogUtils.log(TAG, "download file= " + downloadFileUri);
        // 下载完成，客户端打开安装应用
        AppUtils.installApk(context, downloadFileUri);
    }
}
