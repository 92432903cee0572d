/*
 * Shows the "mine" tab, whose entries open screens, a web page or the app market, share the app,
 * check for updates, clear the cache directory or launch the game center. Views are bound through
 * ButterKnife @BindView fields, and every click goes through the single onClick, which dispatches
 * on which view was tapped. Whether the game center entry appears is decided once, from two
 * ConfigCenter flags, when the views are set up.
 */
package cn.evberex.forecast.main.sub.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import cn.evberex.forecast.R;
import cn.evberex.forecast.about.AboutActivity;
import com.dalnotra.easyuse.config.ConfigCenter;
import cn.evberex.forecast.base.impl.sdkinit.GameCenterLauncher;
import cn.evberex.forecast.location.CityManagerActivity;
import cn.evberex.forecast.main.sub.mine.presenter.FileDeletePresenter;
import cn.evberex.forecast.util.ShareUtil;

import com.dalnotra.easyuse.app.BuiFragment;
import com.dalnotra.easyuse.route.Router;
import com.dalnotra.easyuse.update.AppUpdater;
import com.dalnotra.easyuse.util.FileUtils;
import com.dalnotra.easyuse.util.StoreUtils;
import com.dalnotra.easyuse.util.ToastUtils;
import com.dalnotra.easyuse.util.ViewUtils;
import com.dalnotra.easyuse.util.WindowUtils;
import com.dalnotra.easyuse.widget.status.LoadStatusView;
import com.dalnotra.easyuse.widget.title.WhiteTitleLayoutView;

import java.io.File;

public class MineFragment extends BuiFragment implements View.OnClickListener {
    public static final String TAG = "MineFragment";
    /**
     * 意见反馈地址
     */
    public final static String FEEDBACK_URL = "https://www.wjx.top/jq/74631817.aspx";
    @BindView(R.id.title_layout)
    public WhiteTitleLayoutView titleLayout;
    @BindView(R.id.tv_city_manager)
    public TextView tvCityManager;
    @BindView(R.id.fl_ad_container)
    public FrameLayout flAdContainer;
    @BindView(R.id.tv_feedback)
    public TextView tvFeedback;
    @BindView(R.id.ll_top)
    public LinearLayout llTop;
    @BindView(R.id.tv_game_center)
    public TextView tvGame;
    @BindView(R.id.tv_market)
    public TextView tvMarket;
    @BindView(R.id.tv_invite)
    public TextView tvInvite;
    @BindView(R.id.tv_check_update)
    public TextView tvCheckUpdate;
    @BindView(R.id.tv_clean_cache)
    public TextView tvCleanCache;
    @BindView(R.id.tv_about_us)
    public TextView tvAboutUs;
    @BindView(R.id.nsv_content)
    public NestedScrollView nsvContent;
    @BindView(R.id.load_status_view)
    public LoadStatusView loadStatusView;

    /**
     * Created with the fragment and used only by the clean-cache entry to delete the cache
     * directory's contents.
     */
    public FileDeletePresenter presenter = new FileDeletePresenter();

    @Override
    public void initViews(View view) {
        titleLayout.hideLeftArea();
        // One listener serves all eight entries; a view added here also needs a branch in onClick,
        // or its clicks do nothing.
        ViewUtils.setClickListeners(this, tvCityManager, tvFeedback, tvMarket, tvInvite, tvCheckUpdate, tvCleanCache, tvAboutUs, tvGame);
        WindowUtils.fitStatusBar(titleLayout);

        // Both flags default to true, so the game entry is hidden when either flag is true or
        // absent; it is shown only when both are present and false.
        if (ConfigCenter.getInstance().getBoolean("hw_hidden", true) || ConfigCenter.getInstance().getBoolean("pure_ver_open", true)) {
            ViewUtils.hideViews(tvGame);
        } else {
            ViewUtils.showViews(tvGame);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the bound fields, so this relies on the bindings
        // still being in place when a click arrives.
        if (v == tvCityManager) {
            Router.getInstance().open(getHostActivity(), CityManagerActivity.class);
        } else if (v == tvFeedback) {
            Router.getInstance().open(getHostActivity(), FEEDBACK_URL);
        } else if (v == tvMarket) {
            StoreUtils.openMarket(getHostActivity());
        } else if (v == tvInvite) {
            shareApp();
        } else if (v == tvCheckUpdate) {
            AppUpdater.checkUpgrade(true, false);
        } else if (v == tvCleanCache) {
            File cacheDir = getContext().getCacheDir();
            // The size is read before deleteFile is called, so the toast reports the size found
            // before deletion; if the directory has no files, nothing is deleted and the no-cache
            // message is shown.
            if (FileUtils.hasFiles(cacheDir)) {
                String cacheSize = FileUtils.getFormattedSize(cacheDir);
                presenter.deleteFile(cacheDir);
                ToastUtils.showToast(getResources().getString(R.string.total_clean_cache, cacheSize));
            } else {
                ToastUtils.showResToast(R.string.no_cache);
            }

        } else if (v == tvAboutUs) {
            Router.getInstance().open(getHostActivity(), AboutActivity.class);

        } else if (v == tvGame) {
            GameCenterLauncher.launch(getHostActivity());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    private void shareApp() {
        // The share title and description are fixed Chinese text here rather than string
        // resources, and the last argument is passed as null.
        String url = "http://share.example/hytq";
        ShareUtil.shareWebPage(getHostActivity(), url, "推荐一个好用的天气软件", "好天气、好运气，好运天气预报提醒您关注天气变化，谨防伤风感冒", null);
    }
}
