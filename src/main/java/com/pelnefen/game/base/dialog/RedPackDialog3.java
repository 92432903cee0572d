/*
 * Shows a red-pack reward dialog with the game's icon and name or a fixed greeting, an optional
 * feed-ad area and an open button with a bouncing hand. Tapping open logs a click statistic, plays
 * the opening frame animation and, after a random 500 to 999 ms delay, opens the video coin dialog
 * and dismisses this one. Tapping abort either presents a preloaded interstitial, with the
 * dialog's ad callbacks closing it once the ad reports back, or closes at once. Each close logs an
 * abort statistic, notifies the container's service subscribers and calls the request's exit
 * listener. Attaching to the window logs the show and starts the feed-ad load, and detaching stops
 * the hand animation and frees the feed ad and the ApiContainer.
 */
package com.pelnefen.game.base.dialog;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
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
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallavan.lib.leto.api.ApiContainer;
import com.vallavan.lib.leto.api.adext.FeedAd;
import com.vallavan.lib.leto.api.adext.FeedAdView;
import com.vallavan.lib.leto.api.mgc.RedPackRequest;
import com.vallavan.lib.leto.config.AppConfig;
import com.vallavan.lib.leto.interfaces.ILetoContainer;
import com.vallavan.lib.leto.interfaces.ILetoContainerProvider;
import com.vallavan.lib.leto.mgc.bean.CoinDialogScene;
import com.vallavan.lib.leto.mgc.dialog.IMGCCoinDialogListener;
import com.vallavan.lib.leto.widget.ClickGuard;
import com.pelnefen.game.base.be.AdPreloader;
import com.pelnefen.game.base.login.LoginManager;
import com.pelnefen.game.base.statistic.GameStatisticManager;
import com.pelnefen.game.base.statistic.StatisticEvent;
import com.pelnefen.game.base.util.MResource;
import com.dalnotra.easyuse.image.ImageLoader;
import com.dalnotra.easyuse.util.ColorUtils2;
import com.dalnotra.easyuse.util.MarketUtils;
import com.dalnotra.easyuse.util.ScreenUtils;
import com.dalnotra.easyuse.util.TaskUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RedPackDialog3 extends Dialog implements ApiContainer.IApiResultListener{

    public View rootView;
    public View titleContainer;
    public TextView titleView;
    public ImageView iconView;
    public TextView messageView;
    public TextView openButton;
    public ImageView claimView;
    public TextView bottomMsgView;
    public FrameLayout buttonContainer;
    public ImageView openAnimView;
    public AnimationDrawable openAnimDrawable;
    public ObjectAnimator handAnimator;
    public ImageView handView;
    public View resultContainer;
    public FrameLayout extraContainer;
    public View dialogContainer;
    public View middleSep;
    public View rookieView;
    public ImageView abortView;
    public String loadingText;
    public String addCoinFailedText;

    /**
     * Source of the scene, mode, coin, video ratio, red-pack id and exit listener used throughout
     * the dialog.
     */
    public RedPackRequest request;
    /**
     * Resolved from the context, or from the ApiContainer itself when the context provides none.
     * It supplies the context for the coin dialog and receives the close notification.
     */
    public ILetoContainer letoContainer;

    public ApiContainer apiContainer;
    public AppConfig appConfig;
    public FeedAd feedAd;

    public RedPackDialog3(Context context, RedPackRequest request) {
        super(context, MResource.getIdByName(context, "R.style.leto_custom_dialog"));

        this.request = request;
        // The context is either the container itself or a provider of one. A provider returning
        // null falls through to the fallback branch below.
        if(context instanceof ILetoContainer) {
            letoContainer = (ILetoContainer) context;
        }
        else if(context instanceof ILetoContainerProvider) {
            letoContainer = ((ILetoContainerProvider) context).getLetoContainer();
        }

        if(letoContainer != null) {
            appConfig = letoContainer.getAppConfig();
            apiContainer = new ApiContainer(letoContainer.getLetoContext(), appConfig, letoContainer.getAdContainer());
            apiContainer.setVideoScene(CoinDialogScene.getVideoScene(this.request.scene));
        }
        else {
            // Fallback path: the config is built from the market channel and logged-in user id,
            // and the new ApiContainer also serves as the container.
            appConfig = new AppConfig(MarketUtils.getChannel(), LoginManager.getUserId(context));
            apiContainer = new ApiContainer(context);
            letoContainer = apiContainer;
            apiContainer.setVideoScene(CoinDialogScene.getVideoScene(this.request.scene));
        }

        rootView = LayoutInflater.from(context).inflate(MResource.getIdByName(context, "R.layout.leto_red_pack_dialog"), null);
        titleContainer = rootView.findViewById(MResource.getIdByName(context, "R.id.leto_title_container"));
        titleView = rootView.findViewById(MResource.getIdByName(context, "R.id.leto_title"));
        iconView = rootView.findViewById(MResource.getIdByName(context, "R.id.leto_icon"));
        messageView = rootView.findViewById(MResource.getIdByName(context, "R.id.leto_msg"));
        openButton = rootView.findViewById(MResource.getIdByName(context, "R.id.leto_open"));
        claimView = rootView.findViewById(MResource.getIdByName(context, "R.id.leto_claim"));
        bottomMsgView = rootView.findViewById(MResource.getIdByName(context, "R.id.leto_bottom_msg"));
        buttonContainer = rootView.findViewById(MResource.getIdByName(context, "R.id.leto_button_container"));
        openAnimView = rootView.findViewById(MResource.getIdByName(context, "R.id.leto_open_anim"));
        abortView = rootView.findViewById(MResource.getIdByName(context, "R.id.leto_abort"));
        // The open-animation view's background in the layout must be an AnimationDrawable, or this
        // cast throws.
        openAnimDrawable = (AnimationDrawable) openAnimView.getBackground();
        handView = rootView.findViewById(MResource.getIdByName(context, "R.id.leto_hand"));
        resultContainer = rootView.findViewById(MResource.getIdByName(context, "R.id.leto_result_container"));
        extraContainer = rootView.findViewById(MResource.getIdByName(context, "R.id.leto_extra_container"));
        dialogContainer = rootView.findViewById(MResource.getIdByName(context, "R.id.leto_dialog_container"));
        middleSep = rootView.findViewById(MResource.getIdByName(context, "R.id.leto_middle_sep"));
        rookieView = rootView.findViewById(MResource.getIdByName(context, "R.id.leto_rookie_view"));

        loadingText = context.getString(MResource.getIdByName(context, "R.string.leto_loading"));
        addCoinFailedText = context.getString(MResource.getIdByName(context, "R.string.leto_mgc_video_add_coin_failed"));

        // Only the separator and ad slot are set up here; the feed ad itself is requested in
        // onAttachedToWindow.
        if (AdPreloader.getInstance(context).isFeedConfigured()) {
            middleSep.setVisibility(View.VISIBLE);
            extraContainer.setVisibility(View.VISIBLE);
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            // Landscape means the display is wider than it is tall.
            boolean isLandScape = dm.widthPixels > dm.heightPixels;
            if (isLandScape) {
                // in landscape, size the dialog and the ad container to the feed ad width
                Point p = AdPreloader.getInstance(context).getFeedAdSize();
                // The dialog and the ad slot both get the feed-ad width plus a 6 dp gap. For
                // example, a 300 px ad at density 2 gives 300 + 12 = 312 px.
                int divWidth = ScreenUtils.dp2px(context, 6);
                ViewGroup.LayoutParams adLp = dialogContainer.getLayoutParams();
                adLp.width = p.x + divWidth;
                dialogContainer.setLayoutParams(adLp);
                ViewGroup.LayoutParams exLp = extraContainer.getLayoutParams();
                exLp.width = p.x + divWidth;
                extraContainer.setLayoutParams(exLp);
            }
        }
        else {
            middleSep.setVisibility(View.GONE);
            extraContainer.setVisibility(View.GONE);
        }

        // The result container and claim view start hidden, while the bottom message gets fixed
        // text.
        resultContainer.setVisibility(View.INVISIBLE);
        claimView.setVisibility(View.INVISIBLE);
        bottomMsgView.setText("可提现");

        // Without an icon URL, the icon is hidden, a fixed larger greeting is shown and the title
        // block is pushed 33 dp down. Otherwise the icon is loaded and the game name becomes the
        // title.
        if(appConfig == null || TextUtils.isEmpty(appConfig.getIconUrl())) {
            iconView.setVisibility(View.GONE);
            titleView.setText("恭喜您!");
            titleView.setTextSize(30);
            messageView.setText("获得一个现金红包");
            ((ViewGroup.MarginLayoutParams) titleContainer.getLayoutParams()).topMargin = ScreenUtils.dp2px(context, 33);
        }
        else {
            loadIcon(appConfig.getIconUrl());
            titleView.setText(appConfig.getGameName());
        }

        // The rookie local-limit scene drops the title, moves the message down 43 dp with new text
        // and styling, and shows the rookie view. An unparsable colour keeps the current text
        // colour.
        if(this.request.scene == CoinDialogScene.ROOKIE_LOCAL_LIMIT) {
            titleContainer.setVisibility(View.GONE);
            ((ViewGroup.MarginLayoutParams) messageView.getLayoutParams()).topMargin = ScreenUtils.dp2px(context, 43);
            messageView.setText("玩游戏挣金币");
            // The colour string is passed straight to the parser, which falls back to the
            // message's current colour if it cannot read it.
            messageView.setTextColor(ColorUtils2.parseColorOrDefault("#FFF5F8BF", messageView.getCurrentTextColor()));
            messageView.setTextSize(18);
            rookieView.setVisibility(View.VISIBLE);
        }
        else {
            rookieView.setVisibility(View.GONE);
        }
        
        openButton.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                if(request != null) {
                    String benefitType = CoinDialogScene.getBenefitTypeByScene(request.scene);
                    GameStatisticManager.statisticBenefitLog(getContext(), appConfig.getAppId(), StatisticEvent.LETO_BENEFITS_SCENE_RED_PACK_DIALOG_CLICK_GET_COIN.ordinal(),
                            0, 0, 0, 0, benefitType, getOrderId(request));
                }

                // Disabling the button keeps a second tap from queuing another coin dialog during
                // the delay before dismissal.
                openButton.setEnabled(false);
                // The abort control is hidden so the dialog cannot be closed by abort once opening
                // has begun.
                abortView.setVisibility(View.INVISIBLE);
                startOpenAnim();

                // Math.random() is in [0, 1), so the delay runs from 500 to 999 ms; a random value
                // of 0.4 gives 700 ms.
                int delay = (int) (500 + Math.random() * 500);
                TaskUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The coin dialog is created from the container's context, so it does not
                        // depend on this dialog, which is dismissed right after.
                        showCoinDialog();
                        dismiss();
                    }
                }, delay);

                return true;
            }
        });

        abortView.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // With a preloaded interstitial, this dialog is the result listener and its
                // content is hidden while the ad shows. The close happens later in onApiSuccess or
                // onApiFailed.
                if(AdPreloader.isInterstitialPreloaded()) {
                    apiContainer.presentInterstitialAd(RedPackDialog3.this, true);
                    rootView.setVisibility(View.INVISIBLE);
                }
                else {
                    reportClose(false, true, 0);
                    exitWithListener();
                }

                return true;
            }
        });

        // The hand bobs 20 px upward and back without end. The duration uses integer math, 800 / 4
        // / 2 * 3 = 300 ms, and the animator is cancelled in onDetachedFromWindow.
        ObjectAnimator anim = ObjectAnimator.ofFloat(handView, "translationY", 0F, -20F);
        anim.setDuration(800 / 4 / 2 * 3);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        anim.start();
        handAnimator = anim;

        setContentView(rootView);
        // Touches outside do not close the dialog, so it closes only through the open or abort
        // paths.
        setCanceledOnTouchOutside(false);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值

        dialogWindow.setGravity(Gravity.CENTER);

        int screenWidth = ScreenUtils.getScreenWidth(context);

        // The window attributes get the full screen width, and the dialog stays centred.
        p.width = screenWidth;//宽度占满屏幕
    }

    @Override
    public void onApiFailed(ApiContainer.ApiName api, Object param, boolean fromSDK) {
        // A failed interstitial closes the dialog the same way as a shown one, so abort always
        // ends in an exit.
        if(api == ApiContainer.ApiName.PRESENT_INTERSTITIAL_AD) {
            reportClose(false, true, 0);
            exitWithListener();
        }
        else if(api == ApiContainer.ApiName.LOAD_FEED_AD) {
            // If the feed ad fails to load, the ad area and separator collapse.
            middleSep.setVisibility(View.GONE);
            extraContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onApiSuccess(ApiContainer.ApiName api, Object param) {
        if(api == ApiContainer.ApiName.PRESENT_INTERSTITIAL_AD) {
            reportClose(false, true, 0);
            exitWithListener();
        }
        else if(api == ApiContainer.ApiName.LOAD_FEED_AD) {
            // For feed loads, the parameter is the ad id boxed as an Integer; any other type would
            // throw here.
            int adId = (int) param;
            feedAd = apiContainer.getFeedAd(adId);
            if(feedAd != null) {
                FeedAdView adView = feedAd.getView();
                if(adView != null) {
                    // The ad view is detached from any previous parent before it is added at full
                    // width, because a view can have only one parent.
                    adView.removeFromSuperview();
                    extraContainer.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                }
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if(letoContainer == null) {
            reportClose(false, false, 0);
            exitWithListener();
        }
        else {
            // Logs that the dialog was shown, using the benefit type for the scene and the order
            // id.
            GameStatisticManager.statisticBenefitLog(getContext(), appConfig.getAppId(), StatisticEvent.LETO_BENEFITS_SCENE_RED_PACK_DIALOG_SHOW.ordinal(), 0,
                    0, 0, 0, CoinDialogScene.getBenefitTypeByScene(request.scene), getOrderId(request));

            if(AdPreloader.getInstance(getContext()).isFeedConfigured()) {
                // The feed ad is requested only when feeds are configured, matching the ad slot
                // made visible in the constructor.
                apiContainer.loadFeedAd(this, -1);
            }
        }

    }

    @Override
    public void onDetachedFromWindow() {
        // Teardown order: stop the hand animation, release the feed ad through the container and
        // then itself, then destroy the container. Both references are nulled, so a repeated
        // detach skips them.
        super.onDetachedFromWindow();

        if (handAnimator != null) {
            handAnimator.cancel();
        }

        if(feedAd != null && apiContainer != null) {
            apiContainer.destroyFeedAd(this, feedAd.getAdId());
            feedAd.destroy();
            feedAd = null;
        }

        if(apiContainer != null) {
            apiContainer.destroy();
            apiContainer = null;
        }
    }

    /**
     * A remote pass gift gives its pass id and a remote upgrade gives its level list id. Any other
     * mode or a null request gives 0.
     */
    public int getOrderId(RedPackRequest request) {
        if(request == null) {
            return 0;
        }

        int orderId = 0;
        switch (request.mode) {

            case PASS_REMOTE: {
                orderId = this.request.passGift.getPass_id();
                break;
            }
            case UPGRADE_REMOTE:
                orderId = this.request.levelReward.level_list_id;
                break;
            default:
                break;
        }

        return orderId;
    }
    private void showCoinDialog() {
        // The video coin dialog: RedPackDialog2 plays the video and credits the request's coins,
        // with its order id or credit by scene, and tells the request's listener.
        RedPackDialog2 videoCoinDialog = new RedPackDialog2(letoContainer.getLetoContext(), request);
        // The coin dialog is put on screen first and then told to start its video ad.
        videoCoinDialog.show();
        videoCoinDialog.showVideoAd();
    }

    /**
     * A missing icon view or empty URL leaves the icon as it was; otherwise it is made visible and
     * handed to the image loader.
     */
    public void loadIcon(String url) {
        if(iconView != null) {
            if(!TextUtils.isEmpty(url)) {
                iconView.setVisibility(View.VISIBLE);
                ImageLoader.load(url, iconView);
            }
        }
    }

    private void startOpenAnim() {
        // The animation is started only when not already running, so a repeat call does not
        // restart the frames.
        if(openAnimDrawable != null && !openAnimDrawable.isRunning()) {
            openAnimDrawable.start();
        }
    }

    /**
     * An abort logs the request's coin, video ratio and scene as an abort statistic. Every close,
     * aborted or not, then posts onAppRedPackClose when the red-pack id is zero or more. For
     * example, an abort sends {"success":false,"abort":true,"add_coin":0,"redPackId":N}.
     */
    private void reportClose(boolean add, boolean aborted, int coin) {
        if(aborted) {
            GameStatisticManager.statisticBenefitLog(getContext(), appConfig.getAppId(), StatisticEvent.LETO_BENEFITS_SCENE_RED_PACK_DIALOG_ABORT.ordinal(), request.coin,
                    0, request.videoRatio, CoinDialogScene.getScene(request.scene, true), CoinDialogScene.getBenefitTypeByScene(request.scene),
                    getOrderId(request));
        }

        if(letoContainer != null && request.redPackId >= 0) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("success", add);
                jsonObject.put("abort", aborted);
                jsonObject.put("add_coin", coin);
                jsonObject.put("redPackId", request.redPackId);
                // A negative red-pack id skips this notification, and a JSON error is ignored, so
                // closing goes ahead regardless.
                letoContainer.notifyServiceSubscribeHandler("onAppRedPackClose", jsonObject.toString(), 0);
            } catch (JSONException e) {
            }
        }

    }

    private void exitWithListener() {
        // The listener, if set, hears onExit(false, 0), meaning no coins were added, before the
        // dialog is dismissed; with no listener the dialog just dismisses.
        IMGCCoinDialogListener listener = request.listener;
        if (listener != null) {
            listener.onExit(false, 0);
        }

        dismiss();
    }


}
