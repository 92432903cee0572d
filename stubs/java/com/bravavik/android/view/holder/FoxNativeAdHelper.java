// Stand-in for the Fox ad SDK's holder factory.
package com.bravavik.android.view.holder;

public class FoxNativeAdHelper {

    public static FoxNativeSplashHolder getNativeSplashHolder() {
        return new FoxNativeSplashHolder();
    }
}
