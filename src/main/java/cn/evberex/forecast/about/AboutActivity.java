/*
 * Builds the about screen: a title bar, a version line and tappable rows that open mail, the app
 * market, policy pages, a developer screen, a splash ad preview or a remotely configured update
 * check, plus several ad units loaded on entry. The base activity's hooks drive setup: initViews
 * fills the rows through setupItem, toggles the debug-only rows, wires the logo tap counter and
 * then creates the ads whose handles the fields keep. The splash holder and interstitial created
 * in initAds are used later by click handlers, and onDestroy releases every ad handle.
 */
package cn.evberex.forecast.about;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;

import butterknife.BindView;

import cn.evberex.forecast.BuildConfig;
import cn.evberex.forecast.R;
import cn.evberex.forecast.base.AppBaseActivity;
import cn.evberex.forecast.base.ad.FoxListenerWrapper;
import com.dalnotra.easyuse.config.ConfigCenter;
import cn.evberex.forecast.dev.DevActivity;
import cn.evberex.forecast.diff.AdManager2;

import com.dalnotra.easyuse.base.ad.AdRegistry;
import com.dalnotra.easyuse.base.ad.base.AdDisposable;
import com.dalnotra.easyuse.route.Router;
import com.dalnotra.easyuse.statistics.imp.UmengTracker;
import com.dalnotra.easyuse.util.AppUtils;
import com.dalnotra.easyuse.util.DebugFlags;
import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.util.MarketUtils;
import com.dalnotra.easyuse.util.ScreenUtils;
import com.dalnotra.easyuse.util.StoreUtils;
import com.dalnotra.easyuse.util.TaskUtils;
import com.dalnotra.easyuse.util.ToastUtils;
import com.dalnotra.easyuse.util.ViewUtils;
import com.dalnotra.easyuse.util.WindowUtils;
import com.dalnotra.easyuse.widget.dialog.NormalDialog;
import com.dalnotra.easyuse.widget.title.TitleLayoutView;
import com.bravavik.android.view.FoxStreamerView;
import com.bravavik.android.view.FoxTbScreen;
import com.bravavik.android.view.base.FoxSize;
import com.bravavik.android.view.bean.MessageData;
import com.bravavik.android.view.holder.FoxNativeAdHelper;
import com.bravavik.android.view.holder.FoxNativeSplashHolder;
import com.bravavik.android.view.holder.FoxSplashAd;

import org.json.JSONObject;

public class AboutActivity extends AppBaseActivity {
    private static final String TAG = "AboutActivity";

    @BindView(R.id.view_title)
    TitleLayoutView mViewTitle;
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.inc_mail)
    ViewGroup mVgMail;
    @BindView(R.id.inc_rank)
    ViewGroup mVgRank;
    @BindView(R.id.inc_agreement)
    ViewGroup mVgAgreement;
    @BindView(R.id.inc_service_policy)
    ViewGroup mVgServicePolicy;
    @BindView(R.id.fl_ad_container)
    ViewGroup mAdContainer;
    @BindView(R.id.fl_ad_container2)
    FrameLayout mAdContainer2;
    @BindView(R.id.fl_ad_container3)
    FrameLayout mAdContainer3;
    @BindView(R.id.inc_backhome)
    ViewGroup mVgBackhome;
    @BindView(R.id.inc_dev)
    ViewGroup mVgDev;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.fl_splash_ad)
    FrameLayout mFlSplashContainer;
    @BindView(R.id.inc_ad_update)
    ViewGroup mVgAdUpdate;

    /**
     * Assigned in initAds and reused by the splash preview row, so each tap reloads into the same
     * holder.
     */
    private FoxNativeSplashHolder mSplashHolder;
    /**
     * One native ad object, shown into each of the ten feed containers built in initAds.
     */
    private AdDisposable mFeedAd;
    /**
     * Created on entry but shown only after the user accepts the title bar's sponsor dialog.
     */
    private AdDisposable mInterstitialAd;
    private FoxTbScreen mTbScreen;
    /**
     * Created and shown at once in initAds; kept so onDestroy can release it.
     */
    private AdDisposable mRewardAd;

    /**
     * Counts logo taps since the last revision dialog; it is reset to 0 on the fourth tap.
     */
    private int mLogoClickCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initData() {
        // The right-hand title text stays unset only when the build is outside the app market
        // channel and verbose mode is on; in every other case it offers the video prompt.
        if (!MarketUtils.isAppMarket() && DebugFlags.isVerboseMode()) {
            return;
        }
        mViewTitle.setRightText(R.string.watch_video_for_reward);
    }

    private void updateOptionalItems() {
        // The developer row appears only in debug mode and opens DevActivity through the router.
        if (DebugFlags.isDebugMode()) {
            ViewUtils.showViews(mVgDev);
            setupItem(mVgDev, R.string.show_dev, R.string.go_see, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Router.getInstance().open(getContext(), DevActivity.class);
                }
            });
        } else {
            ViewUtils.hideViews(mVgDev);
        }

        // The ad update row is shown only outside verbose mode, and its click runs checkUpdate
        // against remotely configured data.
        if (DebugFlags.isVerboseMode()) {
            ViewUtils.hideViews(mVgAdUpdate);
        } else {
            ViewUtils.showViews(mVgAdUpdate);
            setupItem(mVgAdUpdate, R.string.update_ad_apk, R.string.go_see, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AboutActivity.this.checkUpdate();
                }
            });
        }
    }

    @Override
    public void initViews() {
        // fitStatusBar runs first so the title accounts for the status bar; initAds runs last and
        // assigns mSplashHolder, which the splash row's listener set up in initViews2 reads only
        // when clicked.
        WindowUtils.fitStatusBar(mViewTitle);
        initViews2();

        setupLogoClick();
        initAds();
    }

    private void initViews2() {
        mViewTitle.setCenterText(R.string.about_us).setListener(new TitleLayoutView.DefaultTitleClickListener() {

            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onRightClick(View v) {
                super.onRightClick(v);

                // Only a YES result continues to onVideoRewarded, which hides this right text and
                // shows the interstitial; declining leaves the title unchanged.
                NormalDialog dialog = NormalDialog.create(AboutActivity.this,
                        "提示",
                        "您观看一个视频，开发者将会受到一份赞助",
                        "拒绝", "同意");
                dialog.setListener(new NormalDialog.ResultListener() {

                    @Override
                    public void onResult(NormalDialog.DialogResult result) {
                        if (result == NormalDialog.DialogResult.YES) {
                            onVideoRewarded();
                        }
                    }
                });
                dialog.show();

            }
        });

        // The version line fills four format arguments: version name, build label, distribution
        // channel, and a mode word that is "online" in verbose mode and "ad" otherwise.
        mTvVersion
                .setText(getString(R.string.version_info,
                        AppUtils.getVersionName(getContext()),
                        BuildConfig.BUILD_LABEL,
                        MarketUtils.getChannel(),
                        DebugFlags.isVerboseMode() ? "online" : "ad"));

        // The mail row's description resource also serves as the recipient address passed to
        // sendMail.
        setupItem(mVgMail, R.string.service_mail, R.string.service_mail_info, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMail(getContext(), getString(R.string.service_mail_info));
            }
        });

        setupItem(mVgRank, R.string.go_market, R.string.click_mark, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StoreUtils.openMarket(getContext());
            }
        });


        setupItem(mVgAgreement, R.string.go_agreement, R.string.go_see, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.getInstance().open(getContext(), "https://home.example/#/private/policy");
            }
        });

        setupItem(mVgServicePolicy, R.string.service_policy, R.string.go_see, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.getInstance().open(getContext(), "https://home.example/#/private/service");
            }
        });

        setupItem(mVgBackhome, R.string.show_splash, R.string.go_see, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showToast("5秒后自动退出查看");

                // The container is shown before the load completes, so each failure and close
                // callback below must hide it again.
                ViewUtils.showViews(mFlSplashContainer);
                // The second argument is the first entry of the device info array, so that array
                // needs at least one element.
                mSplashHolder.loadSplashAd(370353, UmengTracker.getDeviceInfo(getContext())[0],
                        new FoxNativeSplashHolder.LoadSplashAdListener() {
                            @Override
                            public void onFailedToReceiveAd(final int statusCode, String msg) {
                                ViewUtils.hideViews(mFlSplashContainer);

                                LogUtils.log(TAG, "#onFailedToReceiveAd,s=" + msg + ",i="
                                        + statusCode);
                            }

                            @Override
                            public void onCloseClick() {
                                ViewUtils.hideViews(mFlSplashContainer);

                                LogUtils.log(TAG, "#onCloseClick,");
                            }

                            @Override
                            public void onTimeOut() {
                                LogUtils.log(TAG, "#onTimeOut,");

                                ViewUtils.hideViews(mFlSplashContainer);
                            }

                            @Override
                            public void onError(String msg) {
                                ViewUtils.hideViews(mFlSplashContainer);

                                LogUtils.log(TAG, "#onError,s=" + msg);
                            }


                            @Override
                            public void onLoadFailed() {
                                ViewUtils.hideViews(mFlSplashContainer);
                                LogUtils.log(TAG, "#onLoadFailed,");
                            }

                            @Override
                            public void splashAdSuccess(FoxSplashAd foxSplashAd) {
                                LogUtils.log(TAG, "#splashAdSuccess,");

                                // A null ad or a null view both end with the container hidden;
                                // otherwise earlier children are removed first so repeated
                                // previews never stack views.
                                View splashAdView = null;
                                if (null != foxSplashAd) {
                                    foxSplashAd.setScaleType(ImageView.ScaleType.FIT_XY);
                                    splashAdView = foxSplashAd.getView();
                                }
                                if (splashAdView != null) {
                                    mFlSplashContainer.removeAllViews();
                                    mFlSplashContainer.addView(splashAdView);
                                    ViewUtils.showViews(mFlSplashContainer);
                                } else {
                                    ViewUtils.hideViews(mFlSplashContainer);
                                }
                            }

                            // Exposure, click and receive events only log and leave the
                            // container's visibility as it is.
                            @Override
                            public void onAdExposure() {
                                LogUtils.log(TAG, "#onAdExposure,");
                            }

                            @Override
                            public void onAdClick() {
                                LogUtils.log(TAG, "#onAdClick,");
                            }

                            @Override
                            public void onAdActivityClose(String msg) {
                                ViewUtils.hideViews(mFlSplashContainer);

                                LogUtils.log(TAG, "#onAdActivityClose,s=" + msg);
                            }

                            @Override
                            public void onReceiveAd() {
                                LogUtils.log(TAG, "#onReceiveAd,");
                            }

                            // Message data is ignored.
                            @Override
                            public void onAdMessage(MessageData messageData) {

                            }
                        });
            }
        });

        updateOptionalItems();
    }

    private void setupLogoClick() {
        // Every fourth tap shows the build revision
        ivLogo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The logo is disabled at once and re-enabled 3000 ms later, so taps land at most
                // one per three seconds; reaching the dialog takes at least nine seconds from the
                // first tap.
                ivLogo.setEnabled(false);

                mLogoClickCount++;
                // Taps 1 to 3 raise the count to 3; tap 4 makes it 4, which passes the test,
                // resets it to 0 and shows the revision and maintainer joined by a semicolon.
                if (mLogoClickCount > 3) {
                    mLogoClickCount = 0;
                    NormalDialog dialog = NormalDialog.create(AboutActivity.this, BuildConfig.GIT_SHA + ";" + BuildConfig.MAINTAINER, "了解");
                    dialog.show();
                }
                ToastUtils.showToast("加载中...");
                TaskUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The field is checked because the delayed task can run after unbind has
                        // set ivLogo to null.
                        if (ivLogo != null) {
                            ivLogo.setEnabled(true);
                        }
                    }
                }, 3000);
            }
        });
    }

    private void sendMail(final Context context, String email) {
        // ACTION_SENDTO with a mailto URI offers only apps that handle mail addresses; the subject
        // carries the app name and version, and the body embeds the device info string.
        Intent data = new Intent(Intent.ACTION_SENDTO);
        data.setData(Uri.parse("mailto:" + email));
        data.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_feedback, getResources().getString(R.string.app_name), AppUtils.getVersionName(getContext())));
        data.putExtra(Intent.EXTRA_TEXT, getString(R.string.welcome_feedback, applyImmersive()));
        context.startActivity(Intent.createChooser(data, getString(R.string.choose_mail_client)));
    }

    private String applyImmersive() {
        // Each device info entry is followed by a comma, so {"a","b"} yields "a,b," with a
        // trailing comma, and an empty array yields an empty string.
        StringBuilder builder = new StringBuilder();
        String[] immersiveCondition = UmengTracker.getDeviceInfo(AboutActivity.this);
        for (String string : immersiveCondition) {
            builder.append(string + ",");
        }
        return builder.toString();
    }

    private void initAds() {
        // The same native ad object is shown into ten fresh containers, each 100 dp tall with a 6
        // dp top margin, appended to mAdContainer in order.
        mFeedAd = AdRegistry.get("GDT").createNative(AboutActivity.this, null, null);
        for (int i = 0; i < 10; i++) {
            FrameLayout container = new FrameLayout(this);
            ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(this, 100));
            marginLayoutParams.topMargin = ScreenUtils.dp2px(this, 6);
            mAdContainer.addView(container, marginLayoutParams);
            mFeedAd.show(container);
        }
        // Posted to the container's message queue, so the logged child count is read after the
        // current setup pass rather than during it.
        mAdContainer.post(new Runnable() {
            @Override
            public void run() {
                LogUtils.log(TAG, "#post#run" + mAdContainer.getChildCount());
            }
        });

        // The streamer view is attached to the second container before it starts loading its
        // placement.
        FoxStreamerView mTMBView = new FoxStreamerView(AboutActivity.this, FoxSize.LANDER_TMBr);
        mAdContainer2.addView(mTMBView);
        mTMBView.loadAd(370354);

        // The interstitial is only created here; onVideoRewarded is what shows it.
        mInterstitialAd = AdRegistry.get("GDT").createInterstitial(AboutActivity.this, null, null);

        mTbScreen = new FoxTbScreen(AboutActivity.this);
        mTbScreen.setAdListener(new FoxListenerWrapper());
        mTbScreen.loadAd(370351);

        mSplashHolder = FoxNativeAdHelper.getNativeSplashHolder();

        // Unlike the other units, the reward video is obtained through AdManager2 and shown at
        // once with no container.
        mRewardAd = AdManager2.getInstance().loadAd("GDT").createRewardVideo(this, null, null);
        mRewardAd.show(null);
    }

    @Override
    public void onDestroy() {
        // Each handle assigned in initAds is destroyed here, so this relies on initAds having run;
        // the splash holder is released last.
        super.onDestroy();
        mFeedAd.destroy();
        mInterstitialAd.destroy();
        mTbScreen.destroy();
        mRewardAd.destroy();
        mSplashHolder.destroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the title on each return, for instance after onVideoRewarded hid the right text.
        mViewTitle.invalidate();
    }

    /**
     * Each row container must hold children with ids tv_name and tv_desc; the whole row, not the
     * text views, receives the click listener.
     */
    private void setupItem(ViewGroup container, @StringRes int titleResId, @StringRes int descResId, View.OnClickListener onClickListener) {
        TextView tvName = container.findViewById(R.id.tv_name);
        TextView tvDesc = container.findViewById(R.id.tv_desc);
        tvName.setText(getString(titleResId));
        tvDesc.setText(getString(descResId));
        container.setOnClickListener(onClickListener);
    }

    private void onVideoRewarded() {
        mViewTitle.hideRightText();
        mInterstitialAd.show(null);
    }

    private void checkUpdate() {
        // An absent config key yields the empty default, which lands in the no-data toast branch.
        String adAppUpdateInfo = ConfigCenter.getInstance().getString("ad_app_update_info", "");
        if (!TextUtils.isEmpty(adAppUpdateInfo)) {
            try {
                JSONObject obj = new JSONObject(adAppUpdateInfo);
                // optInt gives 0 when versionCode is missing, so any installed build then counts
                // as current; for example installed 10600 against configured 10700 reaches the
                // dialog, while 10600 against 10600 shows the no-upgrade toast.
                int versionCode = obj.optInt("versionCode");
                final String url = obj.optString("url");
                if (AppUtils.getVersionCode(getContext()) >= versionCode) {
                    ToastUtils.showToast("无须升级");
                    return;
                }

                NormalDialog dialog = NormalDialog.create(this,
                        "升级提示",
                        "可更新到最新版本" + versionCode + "，点击确认升级",
                        "取消", "确认");
                dialog.setListener(new NormalDialog.ResultListener() {
                    @Override
                    public void onResult(NormalDialog.DialogResult result) {
                        if (result == NormalDialog.DialogResult.YES) {
                            // Only a YES result opens the configured url; it is an empty string
                            // when the key is missing, since optString then returns "".
                            Router.getInstance().open(getContext(), url);
                        }
                    }
                });
                dialog.show();
            } catch (Exception e) {
                LogUtils.logError(e);
            }
        } else {
            ToastUtils.showToast("无相关数据配置");
        }
    }
}
