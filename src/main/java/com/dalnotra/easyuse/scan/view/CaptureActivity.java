/*
 * Shows activity_capture and sets RESULT_CANCELED during setup, so a caller waiting on
 * startActivityForResult sees a cancel whenever the screen closes.
 */
package com.dalnotra.easyuse.scan.view;

import android.app.Activity;

import com.dalnotra.easyuse.R;
import com.dalnotra.easyuse.app.BuiActivity;

/**
 * Stand-in for the QR scan screen (QrCodeHelper.startScan): the camera is a device that is not
 * here, so the screen only shows that and returns no result (RESULT_CANCELED) when closed.
 */
public class CaptureActivity extends BuiActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    public void initViews() {
        setResult(Activity.RESULT_CANCELED);
    }

    /**
     * Nothing to load.
     */
    @Override
    public void initData() {
    }
}
