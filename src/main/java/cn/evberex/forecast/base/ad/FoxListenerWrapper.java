/*
 * Base FoxListener whose callbacks only write a debug line under the tag FoxListener, adding the
 * error code and message for a failed receive; a subclass can override a callback and call super
 * to keep the log line.
 */
package cn.evberex.forecast.base.ad;

import com.bravavik.android.view.FoxListener;
import com.dalnotra.easyuse.util.LogUtils;

/**
 * Fox ad listener that logs each callback; subclasses add what a slot does on it.
 */
public class FoxListenerWrapper implements FoxListener {
    public static final String TAG = "FoxListener";

    @Override
    public void onReceiveAd() {
        LogUtils.debug(TAG, "#onReceiveAd");
    }

    @Override
    public void onFailedToReceiveAd(int errorCode, String failMsg) {
        LogUtils.debug(TAG, "#onFailedToReceiveAd " + errorCode + " " + failMsg);
    }

    @Override
    public void onLoadFailed() {
        LogUtils.debug(TAG, "#onLoadFailed");
    }
}
