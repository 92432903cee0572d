/*
 * Shows a reward dialog: tapping the open button plays a rewarded video through an ApiContainer,
 * and that container reports back through onApiSuccess and onApiFailed. After a successful video
 * the dialog starts its open animation and requests the coins once, either from a third-party
 * mintage provider or from the server. A one-second polling task then waits for showSuccess or
 * showFailure to set a result flag, and either shows the result panel or shows a toast and closes.
 * Every close path goes through closeWithResult, which notifies the game container with a JSON
 * payload, and then exitDialog, which reports to the request listener. A feed ad is loaded when
 * the dialog is attached to the window and released with the container when it is detached.
 */
package com.pelnefen.game.base.dialog;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallavan.lib.leto.LetoEvents;
import com.vallavan.lib.leto.api.ApiContainer;
import com.vallavan.lib.leto.api.adext.FeedAd;
import com.vallavan.lib.leto.api.adext.FeedAdView;
import com.vallavan.lib.leto.api.mgc.RedPackRequest;
import com.vallavan.lib.leto.config.AppConfig;
import com.vallavan.lib.leto.dot.ThirdDotManager;
import com.vallavan.lib.leto.interfaces.ILetoContainer;
import com.vallavan.lib.leto.interfaces.ILetoContainerProvider;
import com.vallavan.lib.leto.mgc.bean.AddCoinResultBean;
import com.vallavan.lib.leto.mgc.bean.CoinDialogScene;
import com.vallavan.lib.leto.mgc.bean.GetUserCoinResultBean;
import com.vallavan.lib.leto.mgc.dialog.BaseDialog;
import com.vallavan.lib.leto.mgc.model.MGCSharedModel;
import com.vallavan.lib.leto.mgc.thirdparty.IMintage;
import com.vallavan.lib.leto.mgc.thirdparty.MintageRequest;
import com.vallavan.lib.leto.mgc.thirdparty.MintageResult;
import com.vallavan.lib.leto.mgc.util.MGCApiUtil;
import com.vallavan.lib.leto.widget.ClickGuard;
import com.pelnefen.game.base.be.AdPreloader;
import com.pelnefen.game.base.bean.LetoError;
import com.pelnefen.game.base.event.GetCoinEvent;
import com.pelnefen.game.base.http.HttpCallbackDecode;
import com.pelnefen.game.base.login.LoginManager;
import com.pelnefen.game.base.statistic.GameStatisticManager;
import com.pelnefen.game.base.statistic.StatisticEvent;
import com.pelnefen.game.base.util.MResource;
import com.dalnotra.easyuse.image.ImageLoader;
import com.dalnotra.easyuse.sp.SpHelper;
import com.dalnotra.easyuse.util.ColorUtils2;
import com.dalnotra.easyuse.util.MarketUtils;
import com.dalnotra.easyuse.util.ScreenUtils;
import com.dalnotra.easyuse.util.TaskUtils;
import com.dalnotra.easyuse.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives the results of the video, interstitial and feed-ad calls made on apiContainer, because
 * the dialog passes itself as the listener.
 */
public class RedPackDialog2 extends BaseDialog implements ApiContainer.IApiResultListener {
    private RedPackRequest request;
    private AppConfig appConfig;
    private ILetoContainer letoContainer;
    /**
     * Set by the first requestCoin call, so the coin request is never sent twice.
     */
    private boolean coinRequested = false;
    private ApiContainer apiContainer;
    /**
     * Starts as the base reward times the video ratio, e.g. coin 10 and videoRatio 3 give 30. It
     * is later replaced by the amount the server or the mintage provider actually granted.
     */
    private int coin;
    /**
     * rewardGranted and rewardFailed are only written by showSuccess and showFailure, which always
     * set them to opposite values; countdownTask reads them on each tick.
     */
    private boolean rewardGranted = false;
    private boolean rewardFailed = false;
    private String failMessage = null;
    /**
     * Set once the rewarded video has finished successfully and passed to the listener's onExit,
     * so the caller can tell a watched video from an abort.
     */
    private boolean videoPlayed = false;

    private View rootView;
    private View titleContainer;
    private TextView titleView;
    private TextView msgView;
    private TextView openButton;
    private TextView bottomMsgView;
    private TextView resultHintView;
    private TextView resultMoneyView;
    private TextView resultCoinView;

    private View resultContainer;
    private View msgContainer;

    private FrameLayout buttonContainer;

    private ImageView openAnimView;
    private ImageView iconView;
    private ImageView abortView;
    private ImageView claimView;
    private ImageView handView;

    private View dialogContainer;
    private FrameLayout extraContainer;
    private View middleSep;

    private AnimationDrawable openAnimDrawable;
    private ObjectAnimator handAnimator;

    private FeedAd feedAd;

    private String loadingText;
    private String addCoinFailedText;

    private View rookieView;

    /**
     * Number of extra one-second waits before the coin request counts as timed out.
     */
    private int countdown = 2;
    /**
     * Polls once per second after the video, checking the outcome flags before the counter. With
     * countdown 2 it runs at 1 s (2 to 1), 2 s (1 to 0) and 3 s; if no flag is set by the third
     * run, it shows the failure toast and closes.
     */
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (rewardGranted) {
                resetOpenAnim();
                showResult();
            } else if (rewardFailed) {
                if (!TextUtils.isEmpty(failMessage)) {
                    ToastUtils.showToast(getContext(), failMessage);
                }
                // Passes abort as false, so no abort statistic is logged and only the game is
                // notified.
                closeWithResult(false, false, 0);
                exitDialog();
            } else if (countdown > 0) {
                countdown--;
                TaskUtils.postDelayed(countdownTask, 1000);
            } else {
                ToastUtils.showToast(getContext(), addCoinFailedText);
                closeWithResult(false, false, 0);
                exitDialog();
            }
        }
    };

    public RedPackDialog2(Context context, RedPackRequest request) {
        super(context, MResource.getIdByName(context, "R.style.leto_custom_dialog"));

        this.request = request;
        // Computed before the container lookup, so the estimate exists even if the request later
        // fails.
        this.coin = this.request.coin * this.request.videoRatio;
        // Takes the container from the context itself or from a provider; otherwise a standalone
        // ApiContainer is built and also used as letoContainer, so closeWithResult can still
        // notify through it.
        if (context instanceof ILetoContainer) {
            letoContainer = (ILetoContainer) context;
        } else if (context instanceof ILetoContainerProvider) {
            letoContainer = ((ILetoContainerProvider) context).getLetoContainer();
        }
        if (letoContainer != null) {
            appConfig = letoContainer.getAppConfig();
            apiContainer = new ApiContainer(letoContainer.getLetoContext(), appConfig, letoContainer.getAdContainer());
            apiContainer.setVideoScene(CoinDialogScene.getVideoScene(this.request.scene));
        } else {
            appConfig = new AppConfig(MarketUtils.getChannel(), LoginManager.getUserId(context));
            apiContainer = new ApiContainer(context);
            letoContainer = apiContainer;
            apiContainer.setVideoScene(CoinDialogScene.getVideoScene(this.request.scene));
        }

        final View rootView = LayoutInflater.from(context).inflate(MResource.getIdByName(context, "R.layout.leto_red_pack_dialog"), null);
        this.rootView = rootView;

        titleContainer = rootView.findViewById(MResource.getIdByName(context, "R.id.leto_title_container"));
        titleView = (TextView) rootView.findViewById(MResource.getIdByName(context, "R.id.leto_title"));
        msgView = (TextView) rootView.findViewById(MResource.getIdByName(context, "R.id.leto_msg"));
        openButton = (TextView) rootView.findViewById(MResource.getIdByName(context, "R.id.leto_open"));
        bottomMsgView = (TextView) rootView.findViewById(MResource.getIdByName(context, "R.id.leto_bottom_msg"));
        resultHintView = (TextView) rootView.findViewById(MResource.getIdByName(context, "R.id.leto_result_hint"));
        resultMoneyView = (TextView) rootView.findViewById(MResource.getIdByName(context, "R.id.leto_result_money"));
        resultCoinView = (TextView) rootView.findViewById(MResource.getIdByName(context, "R.id.leto_result_coin"));

        resultContainer = rootView.findViewById(MResource.getIdByName(context, "R.id.leto_result_container"));
        msgContainer = rootView.findViewById(MResource.getIdByName(context, "R.id.leto_msg_container"));

        buttonContainer = (FrameLayout) rootView.findViewById(MResource.getIdByName(context, "R.id.leto_button_container"));

        openAnimView = (ImageView) rootView.findViewById(MResource.getIdByName(context, "R.id.leto_open_anim"));
        iconView = (ImageView) rootView.findViewById(MResource.getIdByName(context, "R.id.leto_icon"));
        abortView = (ImageView) rootView.findViewById(MResource.getIdByName(context, "R.id.leto_abort"));
        claimView = (ImageView) rootView.findViewById(MResource.getIdByName(context, "R.id.leto_claim"));
        handView = (ImageView) rootView.findViewById(MResource.getIdByName(context, "R.id.leto_hand"));
        // The open-animation view's background must be an AnimationDrawable, otherwise this cast
        // fails.
        openAnimDrawable = (AnimationDrawable) openAnimView.getBackground();

        extraContainer = (FrameLayout) rootView.findViewById(MResource.getIdByName(context, "R.id.leto_extra_container"));
        dialogContainer = rootView.findViewById(MResource.getIdByName(context, "R.id.leto_dialog_container"));
        middleSep = rootView.findViewById(MResource.getIdByName(context, "R.id.leto_middle_sep"));
        rookieView = rootView.findViewById(MResource.getIdByName(context, "R.id.leto_rookie_view"));

        loadingText = context.getString(MResource.getIdByName(context, "R.string.leto_loading"));
        addCoinFailedText = context.getString(MResource.getIdByName(context, "R.string.leto_mgc_video_add_coin_failed"));

        // 信息流广告容器，横屏时按广告宽度调整对话框宽度
        if (AdPreloader.getInstance(context).isFeedConfigured()) {
            middleSep.setVisibility(View.VISIBLE);
            extraContainer.setVisibility(View.VISIBLE);
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            boolean landscape = dm.widthPixels > dm.heightPixels;

            // In landscape, both the dialog and the ad area get the feed ad width plus a 6 dp
            // margin, so the ad fits exactly below the dialog.
            if (landscape) {
                Point point = AdPreloader.getInstance(context).getFeedAdSize();
                int margin = ScreenUtils.dp2px(context, 6);
                ViewGroup.LayoutParams lp = dialogContainer.getLayoutParams();
                lp.width = point.x + margin;
                dialogContainer.setLayoutParams(lp);
                ViewGroup.LayoutParams lp2 = extraContainer.getLayoutParams();
                lp2.width = point.x + margin;
                extraContainer.setLayoutParams(lp2);
            }
        } else {
            middleSep.setVisibility(View.GONE);
            extraContainer.setVisibility(View.GONE);
        }

        // INVISIBLE rather than GONE keeps the layout space, so showing the result later does not
        // move other views.
        claimView.setVisibility(View.INVISIBLE);
        resultContainer.setVisibility(View.INVISIBLE);

        // Without an icon URL, the icon is hidden and a default, larger title is pushed down 33 dp
        // to fill the space the icon left.
        if (appConfig == null || TextUtils.isEmpty(appConfig.getIconUrl())) {
            iconView.setVisibility(View.GONE);
            titleView.setText("恭喜您!");
            titleView.setTextSize(30);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) titleContainer.getLayoutParams();
            lp.topMargin = ScreenUtils.dp2px(context, 33);
        } else {
            loadIcon(appConfig.getIconUrl());
            titleView.setText(appConfig.getGameName());
        }

        // The rookie scene replaces the title block with a rookie view and restyled message text;
        // showResult clears the stored rookie flag for this scene.
        if (this.request.scene == CoinDialogScene.ROOKIE_LOCAL_LIMIT) {
            titleContainer.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) msgView.getLayoutParams();
            lp.topMargin = ScreenUtils.dp2px(context, 43);
            msgView.setText("玩游戏挣金币");
            msgView.setTextColor(ColorUtils2.parseColorOrDefault("#FFF5F8BF", msgView.getCurrentTextColor()));
            msgView.setTextSize(18);
            rookieView.setVisibility(View.VISIBLE);
        } else {
            rookieView.setVisibility(View.GONE);
        }

        final DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        // The button is disabled at once so a second tap cannot start another video; only a
        // SHOW_VIDEO failure enables it again.
        openButton.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                openButton.setEnabled(false);
                apiContainer.showVideo(RedPackDialog2.this);

                if (RedPackDialog2.this.request != null) {
                    GameStatisticManager.statisticBenefitLog(getContext(), appConfig.getAppId(),
                            StatisticEvent.LETO_BENEFITS_SCENE_RED_PACK_DIALOG_CLICK_GET_COIN.ordinal(),
                            0, 0, 0, 0,
                            CoinDialogScene.getBenefitTypeByScene(RedPackDialog2.this.request.scene),
                            getRewardId(RedPackDialog2.this.request));
                    // Errors from the third-party event reporting are swallowed so they cannot
                    // break the click.
                    try {
                        ThirdDotManager.sendRedPackDialogOpen(RedPackDialog2.this.getContext(),
                                CoinDialogScene.getBenefitTypeByScene(RedPackDialog2.this.request.scene),
                                getRewardId(RedPackDialog2.this.request));
                    } catch (Throwable throwable) {
                    }
                }
                return true;
            }
        });
        // Claims with the current coin value, which already holds the amount the server or mintage
        // provider granted.
        claimView.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                closeWithResult(true, false, coin);
                exitDialog();
                return true;
            }
        });
        // With a preloaded interstitial, the dialog content is hidden while the ad shows, and both
        // interstitial callbacks then close the dialog as an abort. Without one, the dialog closes
        // as an abort right away.
        abortView.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                if (AdPreloader.isInterstitialPreloaded()) {
                    apiContainer.presentInterstitialAd(RedPackDialog2.this, true);
                    rootView.setVisibility(View.INVISIBLE);
                } else {
                    closeWithResult(false, true, 0);
                    exitDialog();
                }
                return true;
            }
        });

        // Moves the hand 20 px up and back, 300 ms each way, repeating until onDetachedFromWindow
        // cancels it.
        final ObjectAnimator animator = ObjectAnimator.ofFloat(handView, "translationY", new float[]{ 0, -20 });
        handAnimator = animator;
        //设置动画时间
        animator.setDuration(300);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        //设置动画执行
        animator.start();

        setContentView(rootView);

        setCanceledOnTouchOutside(false);

        // Centres the dialog window and sets the width in its attributes to the full screen width.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        int width = ScreenUtils.getScreenWidth(context);
        lp.width = width;
    }

    @Override
    public void onApiFailed(ApiContainer.ApiName apiName, Object errObj, boolean cancelled) {
        if (apiName == ApiContainer.ApiName.SHOW_VIDEO) {
            ToastUtils.showToast(getContext(), "广告还没准备好");
            rootView.setVisibility(View.VISIBLE);
            openButton.setEnabled(true);
        } else if (apiName == ApiContainer.ApiName.PRESENT_INTERSTITIAL_AD) {
            closeWithResult(false, true, 0);
            exitDialog();
        } else if (apiName == ApiContainer.ApiName.LOAD_FEED_AD) {
            middleSep.setVisibility(View.GONE);
            extraContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onApiSuccess(ApiContainer.ApiName apiName, Object result) {
        if (apiName == ApiContainer.ApiName.SHOW_VIDEO) {
            onVideoPlayed();
        } else if (apiName == ApiContainer.ApiName.PRESENT_INTERSTITIAL_AD) {
            closeWithResult(false, true, 0);
            exitDialog();
        } else if (apiName == ApiContainer.ApiName.LOAD_FEED_AD) {
            // The feed-ad result is the ad id, used to fetch the ad. Its view is detached from any
            // earlier parent before it is added full width with wrapped height.
            int adId = (int) result;
            FeedAd feedAd = apiContainer.getFeedAd(adId);
            this.feedAd = feedAd;
            if (feedAd != null) {
                FeedAdView feedAdView = feedAd.getView();
                if (feedAdView != null) {
                    feedAdView.removeFromSuperview();
                    extraContainer.addView(feedAdView, new FrameLayout.LayoutParams(-1, -2));
                }
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        Context context = getContext();
        if (AdPreloader.getInstance(context).isFeedConfigured()) {
            apiContainer.loadFeedAd(this, -1);
        }

        MGCApiUtil.getUserCoin(context, new HttpCallbackDecode<GetUserCoinResultBean>(context, null) {
            @Override
            public void onDataSuccess(GetUserCoinResultBean data) {
                handleUserCoin(data);
            }

            public void handleUserCoin(GetUserCoinResultBean data) {

            }
        });

        GameStatisticManager.statisticBenefitLog(getContext(), appConfig.getAppId(),
                StatisticEvent.LETO_BENEFITS_SCENE_RED_PACK_DIALOG_SHOW.ordinal(),
                0, 0, 0, 0,
                CoinDialogScene.getBenefitTypeByScene(request.scene), getRewardId(request));
        try {
            ThirdDotManager.sendRedPackDialogShow(context, CoinDialogScene.getBenefitTypeByScene(request.scene), getRewardId(request));
        } catch (Throwable e) {
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (handAnimator != null) {
            handAnimator.cancel();
        }

        if (feedAd != null && apiContainer != null) {
            apiContainer.destroyFeedAd(this, feedAd.getAdId());
            feedAd.destroy();
            feedAd = null;
        }

        if (apiContainer != null) {
            apiContainer.destroy();
            apiContainer = null;
        }
    }

    /**
     * Does nothing when the URL is empty or the icon view was not found.
     */
    public void loadIcon(String url) {
        if (iconView != null && !TextUtils.isEmpty(url)) {
            iconView.setVisibility(View.VISIBLE);
            ImageLoader.load(url, iconView);
        }
    }

    /**
     * Skips the open button: the whole dialog stays hidden until the video played or failed.
     */
    public void showVideoAd() {
        rootView.setVisibility(View.INVISIBLE);
        // The video may be started here without a tap, so the button is disabled to stop a second,
        // overlapping video.
        openButton.setEnabled(false);
        apiContainer.showVideo(this);
    }

    /**
     * Calls after the first one return at once. The signature is only used on the server path.
     */
    private void requestCoin(final int coin, String signature) {
        if (coinRequested) {
            return;
        }

        coinRequested = true;

        IMintage mintage = LetoEvents.getThirdpartyMintage();

        // The third-party path needs both the shared flag and a registered mintage provider;
        // otherwise the server adds the coins.
        if (MGCSharedModel.thirdpartyCoin && mintage != null) {
            requestMintage(coin);
        } else {
            addCoinByServer(signature, coin);
        }
    }

    private void addCoinByServer(String signature, final int coin) {
        final Context context = getContext();
        // onFinish dismisses the loading indicator and posts a GetCoinEvent so other listeners can
        // refresh their coin totals.
        HttpCallbackDecode callback = new HttpCallbackDecode<AddCoinResultBean>(context, null) {
            @Override
            public void onFinish() {
                super.onFinish();
                RedPackDialog2.this.dismissLoading();

                EventBus.getDefault().post(new GetCoinEvent());
            }

            @Override
            public void onDataSuccess(AddCoinResultBean data) {
                handleAddCoinResult(data);
            }

            public void handleAddCoinResult(AddCoinResultBean data) {
                if (data != null) {
                    // The server's added amount replaces the local estimate, so the result panel
                    // and the claim show what was really granted.
                    RedPackDialog2.this.coin = data.getAdd_coins();
                    showSuccess(RedPackDialog2.this.coin);
                } else {
                    showFailure(addCoinFailedText);
                }
            }

            @Override
            public void onFailure(String rawResult, String err) {
                super.onFailure(rawResult, err);

                // At the daily coin limit, a notice dialog is shown first. Its button records a
                // failure with an empty message, so countdownTask closes without a toast.
                if (!TextUtils.isEmpty(rawResult) && rawResult.equalsIgnoreCase(LetoError.MGC_COIN_LIMIT)) {
                    RedPackDialog2.this.dismissLoading();
                    new GeneralDialog(context, "", "今日金币已达上限", 0, false, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            RedPackDialog2.this.showFailure("");
                        }
                    }).show();
                } else {
                    showFailure(addCoinFailedText);
                }
            }
        };

        // The scene decides which add-coin call is used: upgrades send the level list id, passed
        // levels send the pass id, and scene events use the credit call without a signature. A
        // scene not listed sends no request, so countdownTask ends in its timeout branch.
        switch (request.scene) {
            case PLAY_GAME_LOCAL_EXIT:
            case ROOKIE_LOCAL_LIMIT:
            case PLAY_GAME_LOCAL:
            case SCENE_LOCAL_LIMIT:
            case BUBBLE: {
                MGCApiUtil.addCoin(context, appConfig.getAppId(), coin, signature,
                        CoinDialogScene.getScene(request.scene, true), callback);
                break;
            }
            case GAME_UPGRADE: {
                MGCApiUtil.addCoin(context, appConfig.getAppId(), coin, signature,
                        CoinDialogScene.getScene(request.scene, true), request.levelReward.level_list_id, callback);
                break;
            }
            case PASS_LEVEL: {
                MGCApiUtil.addCoin(context, appConfig.getAppId(), coin, signature,
                        CoinDialogScene.getScene(request.scene, true), request.passGift.getPass_id(), callback);
                break;
            }
            case SCENE_EVENT: {
                MGCApiUtil.addCoinByCredit(context, appConfig.getAppId(), coin,
                        CoinDialogScene.getScene(request.scene, true), request.credit, callback);
                break;
            }
        }
    }

    /**
     * Only starts the frame animation if it exists and is not already running.
     */
    private void startOpenAnim() {
        if (openAnimDrawable != null && !openAnimDrawable.isRunning()) {
            openAnimDrawable.start();
        }
    }

    /**
     * Stops the animation and rewinds it to its first frame before the result panel appears.
     */
    private void resetOpenAnim() {
        if (openAnimDrawable.isRunning()) {
            openAnimDrawable.stop();
        }
        openAnimDrawable.selectDrawable(0);
    }

    /**
     * Makes the dialog visible again and hides the hand, abort button and bottom message, so the
     * user cannot abort while the coins are requested. The first poll runs one second later.
     */
    private void onVideoPlayed() {
        videoPlayed = true;
        rootView.setVisibility(View.VISIBLE);
        handView.setVisibility(View.INVISIBLE);
        abortView.setVisibility(View.INVISIBLE);
        bottomMsgView.setVisibility(View.INVISIBLE);

        startOpenAnim();
        requestCoin(coin, "");

        TaskUtils.postDelayed(countdownTask, 1000);

        GameStatisticManager.statisticBenefitLog(getContext(), appConfig.getAppId(),
                StatisticEvent.LETO_BENEFITS_VIEW_VIDEO_DRAWCASH_COIN.ordinal(),
                request.coin, 0, request.videoRatio,
                CoinDialogScene.getScene(request.scene, true), CoinDialogScene.getBenefitTypeByScene(request.scene), getRewardId(request));

    }

    /**
     * The listener gets the coin amount only if the reward was granted: a failure reports 0 even
     * if coin still holds an estimate such as 30. dismiss follows the callback.
     */
    private void exitDialog() {
        if (request.listener != null) {
            request.listener.onExit(videoPlayed, rewardGranted ? coin : 0);
        }
        dismiss();
    }

    /**
     * Only records the outcome; the UI changes on the next countdownTask tick, not here.
     */
    private void showSuccess(int coin) {
        rewardFailed = false;
        rewardGranted = true;
        this.coin = coin;

        dismissLoading();
    }

    /**
     * An empty errMsg makes countdownTask close without a toast.
     */
    private void showFailure(String errMsg) {
        rewardFailed = true;
        rewardGranted = false;
        failMessage = errMsg;

        dismissLoading();
    }

    /**
     * Fills the result panel from the shared totals. For example, with coin 300 and coinRmbRatio
     * 10000 the money shows 0.03. With minWithdrawCoin 10000 and myCoin 4000, diff is 10000 - 4000
     * - 300 = 5700, shown as 0.57 still needed; a diff of 0 or less shows the ready-to-withdraw
     * text.
     */
    private void showResult() {
        claimView.setVisibility(View.VISIBLE);

        msgContainer.setVisibility(View.INVISIBLE);
        resultContainer.setVisibility(View.VISIBLE);

        titleView.setText("恭喜获得");
        resultCoinView.setText(String.valueOf(coin));
        resultMoneyView.setText(String.format("%.02f元", coin / (float) MGCSharedModel.coinRmbRatio));

        int diff = MGCSharedModel.minWithdrawCoin - MGCSharedModel.myCoin - coin;
        if (diff > 0) {
            resultHintView.setText(String.format("距离提现还差%.02f", diff / (float) MGCSharedModel.coinRmbRatio));
        } else {
            resultHintView.setText("恭喜您可以提现了!");
        }

        if (this.request.scene == CoinDialogScene.ROOKIE_LOCAL_LIMIT) {
            SpHelper.getInstance().putBoolean("is_rookie", false);
        }
    }

    /**
     * Abort logs the abort statistic and the third-party close event. Every close sends the
     * onAppRedPackClose payload (success, abort, add_coin, redPackId), but only for a redPackId of
     * 0 or more.
     */
    private void closeWithResult(boolean success, boolean abort, int addCoin) {
        if (abort) {
            GameStatisticManager.statisticBenefitLog(getContext(), appConfig.getAppId(),
                    StatisticEvent.LETO_BENEFITS_SCENE_RED_PACK_DIALOG_ABORT.ordinal(),
                    request.coin, 0, request.videoRatio,
                    CoinDialogScene.getScene(request.scene, true), CoinDialogScene.getBenefitTypeByScene(request.scene), getRewardId(request));

            try {
                ThirdDotManager.sendRedPackDialogClose(getContext(),
                        CoinDialogScene.getBenefitTypeByScene(request.scene), getRewardId(request));
            } catch (Throwable e) {
            }
        }
        // 通知游戏红包已关闭
        if (letoContainer != null && request.redPackId >= 0) {
            try {
                JSONObject obj = new JSONObject();
                obj.put("success", success);
                obj.put("abort", abort);
                obj.put("add_coin", addCoin);
                obj.put("redPackId", request.redPackId);

                letoContainer.notifyServiceSubscribeHandler("onAppRedPackClose", obj.toString(), 0);
            } catch (JSONException e) {
            }
        }
    }

    /**
     * Shows loading first; showSuccess or showFailure dismisses it later. A missing provider or a
     * coin of 0 or less fails at once. Error code 0 counts as success and uses the provider's coin
     * amount.
     */
    private void requestMintage(int coin) {
        final Context context = getContext();

        showLoading(Boolean.FALSE, loadingText);
        IMintage mintage = LetoEvents.getThirdpartyMintage();
        if (mintage != null && coin > 0) {
            mintage.requestMintage(context, new MintageRequest(context, appConfig.getAppId(), coin) {
                @Override
                public void notifyMintageResult(MintageResult mintageResult) {
                    if (mintageResult.getErrCode() == 0) {
                        showSuccess(mintageResult.getCoin());
                    } else {
                        showFailure(addCoinFailedText);
                    }
                }
            });
        } else {
            showFailure(addCoinFailedText);
        }
    }

    /**
     * Returns 0 for a null request or for modes other than PASS_REMOTE and UPGRADE_REMOTE. For
     * those two modes it reads the pass id or level list id from this dialog's own request.
     */
    public int getRewardId(RedPackRequest request) {
        if (request == null)
            return 0;
        int rewardId = 0;
        switch (request.mode) {
            case PASS_REMOTE:
                rewardId = this.request.passGift.getPass_id();
                break;
            case UPGRADE_REMOTE:
                rewardId = this.request.levelReward.level_list_id;
                break;
        }
        return rewardId;
    }
}
