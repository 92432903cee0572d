// Stand-in for the Fox ad SDK's banner/screen ad listener (the callbacks the app's FoxListenerWrapper handles).
package com.bravavik.android.view;

public interface FoxListener {
    void onReceiveAd();

    void onFailedToReceiveAd(int errorCode, String failMsg);

    void onLoadFailed();
}
