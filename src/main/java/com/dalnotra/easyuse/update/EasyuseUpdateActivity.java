/*
 * Shows an update prompt for the UpdateInfo passed under PARAMS_DATA and acts on the user's
 * choice. initViews reads the extra and requests storage write permission, keeping the outcome in
 * permissionGranted. initData then closes the screen if no info arrived, so it relies on initViews
 * having run first. The update button either enqueues a DownloadManager download, storing its id
 * in EasyuseUpdateReceive.downloadId for the completion receiver, or opens the URL in a browser,
 * and then closes the screen. A forced update hides the close icon and ignores the back key.
 */
package com.dalnotra.easyuse.update;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalnotra.easyuse.R;
import com.dalnotra.easyuse.app.BuiActivity;
import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.util.ResourceUtils;
import com.dalnotra.easyuse.util.permission.PermissionCallbackAdapter;
import com.dalnotra.easyuse.util.permission.PermissionRequester;

import java.io.Serializable;
import java.util.List;

/**
 * <p>描述：模拟提示对话框升级</p>
 */
public class EasyuseUpdateActivity extends BuiActivity {
    public static final String PARAMS_DATA = "params_data";
    /**
     * Stays false until the permission callback reports a grant, so a denied or still-pending
     * request sends the update button to the browser route.
     */
    public boolean permissionGranted = false;
    public TextView tvVersion;
    public TextView tvDesc;
    public TextView tvUpdate;
    public ImageView ivClose;
    public UpdateInfo updateInfo;

    @Override
    public int getLayoutId() {
        return R.layout.dlg_update;
    }

    @Override
    public void initData() {
        // A missing or unreadable extra leaves updateInfo null, and the screen closes without
        // binding anything.
        if (null == updateInfo) {
            finish();
            return;
        }
        bindInfo(updateInfo);
    }

    @Override
    public void initViews() {
        tvVersion = (TextView) findView(R.id.tv_version);
        tvDesc = (TextView) findView(R.id.tv_desc);
        tvUpdate = (TextView) findView(R.id.tv_update);
        ivClose = (ImageView) findView(R.id.iv_close);
        // A failing read or cast is only logged, which leaves updateInfo null for initData to
        // handle.
        try {
            updateInfo = (UpdateInfo) getIntent().getSerializableExtra(PARAMS_DATA);
        } catch (Exception e) {
            LogUtils.logException(e);
        }

        // 动态申请SD卡读写权限
        PermissionRequester.requestPermissionsIfNeeded(this, 1, "下载升级文件"
                , new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}
                , new PermissionCallbackAdapter() {
                    @Override
                    public void onDenied(@NonNull List<String> deniedPermissions) {
                        permissionGranted = false;
                    }

                    @Override
                    public void onPermissionsGranted(boolean isPermissionDialog) {
                        permissionGranted = true;
                    }
                });
    }

    @Override
    public void onBackPressed() {
        if (updateInfo.forced) {
            // 强制更新不响应返回键
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result so PermissionRequester can call the callback registered in
        // initViews.
        PermissionRequester.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void bindInfo(@NonNull UpdateInfo info) {
        // Without the close icon, a forced update can only be left through the update button.
        ivClose.setVisibility(info.forced ? View.GONE : View.VISIBLE);
        tvVersion.setText("V" + info.versionName);
        tvDesc.setText(info.description);
        tvDesc.setMovementMethod(ScrollingMovementMethod.getInstance());

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Permission picks the route: a DownloadManager download into this app's external
                // files directory, or the URL handed to a browser.
                if (permissionGranted) {
                    startDownload();
                } else {
                    openInBrowser();
                }
                // Closes on both routes; the download keeps running in DownloadManager after this
                // screen is gone.
                finish();
            }
        });
    }

    private void startDownload() {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(updateInfo.url));
        request.setTitle(ResourceUtils.getString(R.string.app_name));
        request.setDescription("新版本 V" + updateInfo.versionName);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        // The file is saved as <versionName>.apk under download/ in the app's external files
        // directory, so version 2.1.0 becomes 2.1.0.apk.
        request.setDestinationInExternalFilesDir(this, "/download/", updateInfo.versionName + ".apk");
        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        // The id is stored before the receiver is registered, which lets EasyuseUpdateReceive
        // ignore completion broadcasts for other downloads. The receiver is registered on the
        // application context, so it outlives this activity.
        EasyuseUpdateReceive.downloadId = downloadManager.enqueue(request);
        // 注册监听下载的广播
        getApplication().registerReceiver(new EasyuseUpdateReceive(), new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    private void openInBrowser() {
        Uri uri = Uri.parse(updateInfo.url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // The intent is started from the application context rather than from an activity, which
        // needs FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplication().startActivity(intent);
    }

    /**
     * Serializable so it can travel as the PARAMS_DATA intent extra; url must be non-null, since
     * both update routes parse it.
     */
    public static class UpdateInfo implements Serializable {
        // 更新描述
        public String description;
        // 强制更新方式
        public boolean forced;
        // 下载地址
        public String url;
        // 版本号
        public int versionCode;
        // 版本名
        public String versionName;
    }
}
