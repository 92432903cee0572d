/*
 * Loads one native feed ad through the SDK's LooadFeed loader and wraps it in a view built from a
 * layout resource. onInit sets up a slot for a single ad, the load listener and the loader, and
 * load runs onInit on demand before asking the loader for an ad. On success, the first ad is
 * reported loaded and addFeedView fills the inflated layout with its title and image, embeds the
 * SDK's MonitorView and places the result straight into mContainer. Because of that, show has
 * nothing to do. Click and exposure callbacks are posted to the UI thread before reaching
 * mAdListener, and getNativeView returns the most recently built view.
 */
package com.pelnefen.game.ad.juliang;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.joomob.builder.FeedSlot;
import com.joomob.feed.LooadFeed;
import com.joomob.imp.JMobFeedAd;
import com.joomob.listener.OnFeedListener;
import com.joomob.widget.MonitorView;
import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.util.TaskUtils;
import com.pelnefen.game.base.be.BaseFeedAd;
import com.pelnefen.game.base.be.FeedAdModel;
import com.pelnefen.game.base.be.IAdListener;
import com.pelnefen.game.base.be.bean.AdConfig;
import com.dalnotra.easyuse.image.ImageLoader;
import com.pelnefen.game.base.util.MResource;

import java.util.List;

@Keep
public class JuliangFeedAD extends BaseFeedAd {
    public static final String TAG = "JuliangFeedAD";


    public LooadFeed.LooadFeedListener loadListener;
    public FeedSlot mFeedSlot;
    public LooadFeed mLooadFeed;


    /**
     * Set by addFeedView and cleared by destroy; getNativeView returns this field directly.
     */
    public View _feedView;

    public JMobFeedAd _jmobFeedAd;
    public volatile boolean _renderFailed;

    /**
     * Fixed model that carries no ad material: text and image getters return null, interaction
     * type is -1, and app size, score and comment count are 0.
     */
    public FeedAdModel _genericModel = new FeedAdModel() {
        @Override
        public Bitmap getAdLogo() {
            return null;
        }

        @Override
        public String getTitle() {
            return null;
        }

        @Override
        public String getDescription() {
            return null;
        }

        @Override
        public String getButtonText() {
            return null;
        }

        @Override
        public String getImageUrl() {
            return null;
        }

        @Override
        public int getInteractionType() {
            return -1;
        }

        @Override
        public int getAppSize() {
            return 0;
        }

        @Override
        public int getAppScore() {
            return 0;
        }

        @Override
        public int getAppCommentNum() {
            return 0;
        }
    };

    public JuliangFeedAD(Context context, ViewGroup adContainer, AdConfig adCfg, int platform, IAdListener adListener) {
        super(context, adContainer, adCfg, platform, adListener);
    }

    @Override
    public FeedAdModel getGenericModel() {
        return _genericModel;
    }


    @Override
    public View getNativeView() {
        if (_feedView == null) return null;
        return _feedView;
    }

    @Override
    public void onInit() {
        LogUtils.debug(TAG, "onInit");
        // Requests one ad whose image is the config width by the config height minus 80; for
        // example, 720 by 1280 asks for 720 by 1200. The count of 1 matches onSuccess using only
        // the first ad.
        mFeedSlot = new FeedSlot.Builder(mContext, mPosId)
                .setAdCount(1)
                .setImageAcceptedSize(mAdCfg.getMgcWidth(), mAdCfg.getMgcHeight() - 80)
                .build();

        loadListener = new LooadFeed.LooadFeedListener() {

            @Override
            public void onFail(String msg) {
                LogUtils.debug(TAG, "onFail: " + msg);
                if (mAdListener != null) {
                    mAdListener.onFailed(mPlatform, msg);
                }
            }

            @Override
            public void onSuccess(List<JMobFeedAd> ads) {
                // A null list is logged as size 0 instead of being dereferenced.
                LogUtils.debug(TAG, "onSuccess-ads.size: :" + (ads != null ? ads.size() : 0));

                // A null or empty list is reported as onFailed " no ad"; any ads after the first
                // are ignored.
                if (ads != null && !ads.isEmpty()) {
                    _jmobFeedAd = ads.get(0);
                    if (_jmobFeedAd != null) {
                        // onAdLoaded fires before addFeedView runs, so a listener that reads
                        // getNativeView inside this callback still gets the previous view, or
                        // null.
                        if (mAdListener != null)
                            mAdListener.onAdLoaded(mPlatform, 1);
                        addFeedView(_jmobFeedAd);
                    }
                } else {
                    if (mAdListener != null) {
                        mAdListener.onFailed(mPlatform, " no ad");
                    }
                }

            }
        };
        // 创建广告加载类
        mLooadFeed = new LooadFeed();
        // 初始化广告资源位数据
        mLooadFeed.initLoad(mFeedSlot, loadListener);

    }

    @Override
    public void load() {
        LogUtils.debug(TAG, "load");
        try {
            // Lazy setup lets load be called without an earlier onInit; anything thrown here or by
            // the loader is caught below and reported as "load exception: " plus the message.
            if (mLooadFeed == null) {
                onInit();
            }
            if (mLooadFeed != null) {
                // The same listener given to initLoad in onInit is passed again for this request.
                mLooadFeed.load(loadListener);
            }

        } catch (Throwable e) {
            e.printStackTrace();
            if (mAdListener != null)
                mAdListener.onFailed(mPlatform, "load exception: " + e.getLocalizedMessage());
        }
    }

    /**
     * Only logs, because a successful load has already attached the ad view to mContainer.
     */
    @Override
    public void show() {
        LogUtils.debug(TAG, "show");

    }

    @Override
    public void destroy() {
        try {

            if (mContainer != null) {
                mContainer.removeAllViews();
            }
            // After destroy, getNativeView returns null; the loader and listener are kept, so a
            // later load reuses them without running onInit again.
            _feedView = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void addFeedView(JMobFeedAd ad) {
        // Layout and view IDs are resolved by name at runtime through MResource, so the layout
        // must define the three IDs looked up here.
        View convertView = LayoutInflater.from(mContext).inflate(MResource.getIdByName(mContext, "R.layout.leto_jmob_feedad"), null);
        TextView title = (TextView) (convertView.findViewById(MResource.getIdByName(mContext, "R.id.leto_jmob_item_tv_title")));
        ImageView adUrl = (ImageView) convertView.findViewById(MResource.getIdByName(mContext, "R.id.leto_jmob_item_iv_adurl"));
        FrameLayout feedItem = (FrameLayout) convertView.findViewById(MResource.getIdByName(mContext, "R.id.leto_jmob_item_ad_room"));

        final MonitorView itemView = ad.getAdView();
        if (itemView != null) {
            String picurl = ad.getAdUrl();
            // Skips image loading when the URL is null, empty, or the literal text "null".
            if (picurl != null && !picurl.isEmpty() && !picurl.equals("null")) {
                ImageLoader.load(picurl, adUrl);
            }
            title.setText(ad.getAdTitle());
            // The SDK view is attached only when it has no parent, because Android throws if a
            // view that already has a parent is added to another one.
            if (itemView.getParent() == null) {
                feedItem.removeAllViews();
                feedItem.addView(itemView);
            }


            LogUtils.debug(TAG, "add feed view");
            itemView.setOnFeedListener(new OnFeedListener() {
                @Override
                public void onFeedClick(boolean status, JMobFeedAd jMobFeedAd) {
                    LogUtils.debug(TAG, "onFeedClick");
                    // Posted through TaskUtils.runOnUiThread so mAdListener receives clicks on the
                    // UI thread, whichever thread the SDK uses.
                    TaskUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mAdListener != null) {
                                mAdListener.onClick(mPlatform);
                            }
                        }
                    });

                }

                @Override
                public void onFeedShow(boolean status, JMobFeedAd jMobFeedAd) {
                    LogUtils.debug(TAG, "onFeedShow");

                    TaskUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 曝光事件回调
                            if (mAdListener != null) {
                                mAdListener.onPresent(mPlatform);
                            }
                        }
                    });

                }
            });

        }

        // Replaces whatever the container held, so the ad is visible as soon as it loads.
        if (mContainer != null) {
            mContainer.removeAllViews();
            mContainer.addView(convertView);
        }
        // Stored even when the ad returned no MonitorView; in that case the view holds the layout
        // with its title and image left unfilled.
        _feedView = convertView;
    }
}
