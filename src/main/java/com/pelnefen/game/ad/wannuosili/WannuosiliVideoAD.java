/*
 * Adapts a third-party reward-video ad SDK to the BaseVideoAd contract. load builds the slot,
 * handler and SDK listener through onInit when no slot exists yet, arms a timeout, then asks the
 * SDK to load. The attempt ends with onLoad, onError or the timeout runnable, and the result goes
 * to mVideoAdListener. The loaded and loading flags are shared by load, those callbacks, the
 * timeout and destroy, and they decide whether the timeout still reports a failure. show plays the
 * ad that onLoad stored, and the interaction listener attached there forwards show, click, close
 * and completion events.
 */
package com.pelnefen.game.ad.wannuosili;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import androidx.annotation.Keep;

import com.dalnotra.easyuse.util.LogUtils;
import com.pelnefen.game.base.be.BaseVideoAd;
import com.pelnefen.game.base.be.IAdListener;
import com.pelnefen.game.base.be.IVideoAdListener;
import com.pelnefen.game.base.be.bean.AdConfig;
import com.wannuosili.sdk.WNAdDownloadListener;
import com.wannuosili.sdk.WNAdSdk;
import com.wannuosili.sdk.WNAdSlot;
import com.wannuosili.sdk.WNRewardVideoAd;

@Keep
public class WannuosiliVideoAD extends BaseVideoAd {
    public static final String TAG = "WannuosiliVideoAD";
    /**
     * Created in onInit with the no-argument Handler constructor, so it is bound to the Looper of
     * the thread that called onInit. It posts and cancels the timeout.
     */
    public Handler mHandler;
    /**
     * The timeout reports a failure only while loading is true and loaded is false. Errors, the
     * timeout, destroy and caught exceptions set both flags to false.
     */
    public boolean loaded = false;
    public boolean loading = false;

    /**
     * Delay in milliseconds: 10 * 1000 = 10000, which is ten seconds.
     */
    public int TIMEOUT = 10 * 1000;
    public WNAdSlot _slot;
    public WNRewardVideoAd wnRewardVideoAd;
    public WNRewardVideoAd.RewardVideoAdListener adListener;
    /**
     * Fires TIMEOUT ms after load. If onError already cleared loading, the check fails and no
     * second failure is sent. onLoad cancels this runnable before it runs.
     */
    public Runnable _timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            LogUtils.debug(TAG, "time out check...");
            LogUtils.debug(TAG, "loaded: " + loaded + "-----loading:" + loading);
            if (!loaded && loading) {
                loaded = false;
                loading = false;
                IAdListener listener = mVideoAdListener;
                if (listener != null) {
                    listener.onFailed(mPlatform, "load time out");
                }
            }
        }
    };

    /**
     * Only passes the arguments to the base class. The slot, handler and listeners are built
     * later, in onInit.
     */
    public WannuosiliVideoAD(Context context, ViewGroup adContainer, AdConfig adConfig, int orientation, IVideoAdListener videoAdListener) {
        super(context, adContainer, adConfig, orientation, videoAdListener);
    }

    /**
     * Makes the same play call as show, but reports nothing when no ad is stored.
     */
    private void showVideoAd() {
        if (wnRewardVideoAd != null) {
            wnRewardVideoAd.showRewardVideoAd((Activity) mContext);
        }
    }

    @Override
    public void destroy() {
        try {
            // Resetting the flags and removing the pending timeout stops a late "load time out"
            // after destroy. The stored ad is kept.
            loading = false;
            loaded = false;
            if (mHandler != null) {
                mHandler.removeCallbacks(_timeoutRunnable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void load() {
        LogUtils.debug(TAG, "load");
        try {
            loading = true;
            // Lazy setup on the first load, so onInit also creates mHandler before it is used on
            // the next line.
            if(_slot == null){
                onInit();
            }
            // The timeout is posted before the SDK request, so a callback that arrives during the
            // request can still cancel it.
            mHandler.postDelayed(_timeoutRunnable, TIMEOUT);
            WNAdSdk.getAdManager().loadRewardVideoAd(_slot, adListener);
        } catch (Exception e) {
            e.printStackTrace();
            loading = false;
            loaded = false;
            if (mVideoAdListener != null) {
                mVideoAdListener.onFailed(mPlatform, "load exception");
            }
        }
    }

    @Override
    public void onInit() {
        try {
            // Orientation mapping: an mOrientation of 1 passes 1, and any other value passes 0.
            _slot = new WNAdSlot.Builder()
                    .setSlotId(mPosId)
                    .setOrientation(mOrientation == 1 ? 1 : 0)
                    .build();

            mHandler = new Handler();
            adListener = new WNRewardVideoAd.RewardVideoAdListener() {
                @Override
                public void onError(int i, String s) {
                    LogUtils.debug(TAG, "onError: " + s);
                    // The pending timeout is not removed here, but clearing loading makes its
                    // check skip the report.
                    loaded = false;
                    loading = false;
                    if (mVideoAdListener != null) {
                        mVideoAdListener.onFailed(mPlatform, s);
                    }
                }

                @Override
                public void onLoad(WNRewardVideoAd wnRewardVideoAd) {
                    // Marks success, cancels the timeout, and reports one loaded ad before keeping
                    // the SDK object for show.
                    loaded = true;
                    loading = false;
                    if (mHandler != null) {
                        mHandler.removeCallbacks(_timeoutRunnable);
                    }
                    if (mVideoAdListener != null) {
                        mVideoAdListener.onAdLoaded(mPlatform,1);
                    }
                    // The ad is stored only after onAdLoaded has returned, so a show call made
                    // from inside onAdLoaded still sees the previous value.
                    WannuosiliVideoAD.this.wnRewardVideoAd = wnRewardVideoAd;
                    if (wnRewardVideoAd != null) {
                        LogUtils.debug(TAG, "激励视频广告请求成功，在合适的地方调用showRewardVideoAd方法");
                        wnRewardVideoAd.setInteractionListener(new WNRewardVideoAd.InteractionListener() {
                            @Override
                            public void onAdShow() {
                                LogUtils.debug(TAG, "激励视频广告展示" );
                                if (mVideoAdListener != null) {
                                    mVideoAdListener.onPresent(mPlatform);
                                }
                                if (mVideoAdListener != null) {
                                    mVideoAdListener.onVideoStart(mPlatform);
                                }
                            }

                            @Override
                            public void onAdClick() {
                                LogUtils.debug(TAG, "激励视频广告点击" );
                                if (mVideoAdListener != null) {
                                    mVideoAdListener.onClick(mPlatform);
                                }
                            }

                            @Override
                            public void onAdClose() {
                                LogUtils.debug(TAG, "激励视频广告关闭" );
                                if (mVideoAdListener != null) {
                                    mVideoAdListener.onDismissed(mPlatform);
                                }
                            }

                            @Override
                            public void onVideoComplete() {
                                LogUtils.debug(TAG, "激励视频广告完播" );
                                if (mVideoAdListener != null) {
                                    mVideoAdListener.onVideoComplete(mPlatform);
                                }
                            }

                            // The reward verification result is not forwarded to mVideoAdListener.
                            @Override
                            public void onRewardVerify(boolean b, int i, String s) {
                            }
                        });
                        // A download listener is attached only when the SDK reports type 5, and
                        // its callbacks do nothing.
                        if (wnRewardVideoAd.getType() == 5) {
                            wnRewardVideoAd.setDownloadListener(new WNAdDownloadListener() {
                                @Override
                                public void onDownloadStarted(long totalBytes, String fileName, String appName) {
                                }

                                @Override
                                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                                }

                                @Override
                                public void onDownloadFailed(String fileName, String appName) {
                                }
                            });
                        }
                    }
                }
            };
        } catch (Throwable e) {
            // Catching Throwable reports Errors as well as Exceptions thrown during setup as "init
            // fail" with the message.
            if (mVideoAdListener != null) {
                mVideoAdListener.onFailed(mPlatform, "init fail: "+e.getLocalizedMessage());
            }
        }

    }

    @Override
    public void show() {
        try {
            // show needs an earlier onLoad. The stored ad is not cleared after playing, so a later
            // show reuses it. If mContext is not an Activity, the cast throws and the catch
            // reports "show exception".
            if(wnRewardVideoAd !=null){
                wnRewardVideoAd.showRewardVideoAd((Activity)mContext);
            }else{
                if(mVideoAdListener !=null){
                    mVideoAdListener.onFailed(mPlatform, "not loaded");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            loading = false;
            loaded = false;
            if (mVideoAdListener != null) {
                mVideoAdListener.onFailed(mPlatform, "show exception");
            }
        }
    }
}
