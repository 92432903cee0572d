/*
 * Shows the weather page for one IndexAddress. initViews creates a WeatherPresenter, sizes the top
 * panel to the screen, builds block objects that each drive one part of the layout, wires scroll
 * and click listeners and fills three ad banners. The presenter returns results through the
 * WeatherView show methods, which hand them to bound views or blocks. Loading starts when the
 * fragment becomes visible while needsRefresh is true, on pull-to-refresh, and when it becomes
 * visible more than ten minutes after lastRefreshTime. Every load path reads the address from
 * setAddress, so it should be set before the fragment is shown.
 */
package cn.evberex.forecast.main.sub.index.weather;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.evberex.forecast.R;
import com.dalnotra.easyuse.memdata.MemDataStore;
import cn.evberex.forecast.base.model.ForecastItem;
import cn.evberex.forecast.base.model.IndexAddress;
import cn.evberex.forecast.base.model.RealWeatherResponse;
import cn.evberex.forecast.base.model.WeatherEntity;
import cn.evberex.forecast.base.model.air.AirLevelInfo;
import cn.evberex.forecast.base.model.air.AirQualityResponse;
import cn.evberex.forecast.main.sub.index.weather.block.AirLevelChartBlock;
import cn.evberex.forecast.main.sub.index.weather.block.CuteManBlock;
import cn.evberex.forecast.main.sub.index.weather.block.DayForecastBlock;
import cn.evberex.forecast.main.sub.index.weather.block.FengliBlock;
import cn.evberex.forecast.main.sub.index.weather.block.LifestyleBlock;
import cn.evberex.forecast.main.sub.index.weather.block.MainWeatherBriefBlock;
import cn.evberex.forecast.main.sub.index.weather.block.NewsBlock;
import cn.evberex.forecast.main.sub.index.weather.block.RainTipBlock;
import cn.evberex.forecast.main.sub.index.weather.block.RightTipBlock;
import cn.evberex.forecast.main.sub.index.weather.block.SunriseBlock;
import cn.evberex.forecast.main.sub.index.weather.block.TodayTomorrowBlock;
import cn.evberex.forecast.main.sub.index.weather.block.WarningBlock;
import cn.evberex.forecast.main.sub.index.weather.presenter.WeatherPresenter;
import cn.evberex.forecast.main.sub.index.weather.view.WeatherView;
import cn.evberex.forecast.util.AdHelper;
import cn.evberex.forecast.util.CityManager;
import cn.evberex.forecast.weatherdetail.WeatherDetailActivity;

import com.dalnotra.easyuse.app.BuiFragment;
import com.dalnotra.easyuse.event.EventApi;
import com.dalnotra.easyuse.route.Router;
import com.dalnotra.easyuse.util.ResourceUtils;
import com.dalnotra.easyuse.util.ScreenUtils;
import com.dalnotra.easyuse.util.SettingsUtils;
import com.dalnotra.easyuse.util.ViewUtils;
import com.dalnotra.easyuse.util.WindowUtils;

import java.util.List;

public class WeatherFragment extends BuiFragment implements SwipeRefreshLayout.OnRefreshListener, WeatherView {
    public static final String TAG = "WeatherFragment";
    @BindView(R.id.tv_temperature)
    public TextView mTvTemperature;
    @BindView(R.id.iv_degree)
    public ImageView mIvDegree;
    @BindView(R.id.tv_main_weather_type)
    public TextView mTvWeatherType;
    @BindView(R.id.ll_air_top)
    public ViewGroup mLlAirTop;
    @BindView(R.id.view_pm_status)
    public View mViewAirStatus;
    @BindView(R.id.tv_pm)
    public TextView mTvPm;
    @BindView(R.id.ll_air_level)
    public ViewGroup mLlAirLevel;
    @BindView(R.id.swipeLayout)
    public SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.rl_panel_root)
    public RelativeLayout mRlPanelRoot;
    @BindView(R.id.ll_day_forecast)
    public ViewGroup mLlDayForecast;
    @BindView(R.id.iv_type_big_icon)
    public ImageView mIvTypeBigIcon;
    @BindView(R.id.fl_ad_container)
    public FrameLayout mFlAdContainer;
    @BindView(R.id.ll_right_tips)
    public LinearLayout mLlRightTips;
    @BindView(R.id.ns_scroll_view)
    public NestedScrollView mNsScrollView;
    @BindView(R.id.fl_ad_container2)
    public FrameLayout mFlAdContainer2;
    @BindView(R.id.fl_ad_container3)
    public FrameLayout mFlAdContainer3;
    /**
     * Starts true, is set by the presenter through setLoading and reset to true by initData; while
     * true, becoming visible shows the spinner and reloads, and the value is passed on to
     * presenter.refresh.
     */
    public boolean needsRefresh = true;
    public IndexAddress address;
    public WeatherPresenter presenter;
    public TodayTomorrowBlock todayBlock;
    public TodayTomorrowBlock tomorrowBlock;
    public DayForecastBlock dayForecastBlock;
    public RightTipBlock rightTipBlock;
    public FengliBlock fengliBlock;
    public SunriseBlock sunriseBlock;
    public NewsBlock newsBlock;
    public AirLevelChartBlock airLevelChartBlock;
    public RainTipBlock rainTipBlock;
    public LifestyleBlock lifestyleBlock;
    public CuteManBlock cuteManBlock;
    public WarningBlock warningBlock;
    public MainWeatherBriefBlock mainWeatherBriefBlock;
    
    /**
     * Last vertical offset of the scroll view; only the API 23+ scroll listener updates it, so on
     * older devices it stays 0.
     */
    public int scrollY = 0;
    /**
     * Set when the fragment object is created, so the first timed refresh in onVisibilityChanged
     * comes at least 600000 ms (ten minutes) after construction.
     */
    public long lastRefreshTime = System.currentTimeMillis();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_weather;
    }

    /**
     * Stores the address without loading anything; the next refresh or visibility change uses it.
     */
    public void setAddress(IndexAddress address) {
        this.address = address;
    }

    /**
     * With no address it only stops the spinner. Otherwise the news block gets parentKey as its id
     * when that is non-empty, else cityKey (parentKey "p1" and cityKey "c1" give "p1"), and its
     * display name from address.city, falling back to getCityName() when that is null; then the
     * news block and the presenter both reload.
     */
    private void updateVisibility(boolean showLocationConfirmWindow) {
        if(address==null) {
            hideLoading();
            return;
        }
        String city = address.cityKey;
        if (!TextUtils.isEmpty(address.parentKey)) {
            city = address.parentKey;
        }
        newsBlock.setCityId(city);
        city = address.city;
        if (city == null) {
            city = address.getCityName();
        }
        newsBlock.setCity(city);
        newsBlock.refresh();
        presenter.refresh(needsRefresh);
    }
    /**
     * Re-posts the stored offset as event 1026 so listeners get this page's scroll position when
     * it becomes visible, the same message the scroll listener sends while scrolling.
     */
    private void postScrollEvent() {
        if(scrollY>=0)
        {
            EventApi.post(new EventApi.EventMessage(1026, scrollY));
        }
    }
    /**
     * Each of the three banner types goes into its own container; onRefresh reloads only the one
     * in mFlAdContainer2.
     */
    private void loadAds() {
        AdHelper.showGdtBanner(getHostActivity(), mFlAdContainer);
        AdHelper.showSizedBanner(getHostActivity(), mFlAdContainer3);
        AdHelper.showTuiBanner(getHostActivity(), mFlAdContainer2);
    }
    private void bindListeners() {
        // View.setOnScrollChangeListener needs API 23
        if (SettingsUtils.isMarshmallowOrLater()) {
            mNsScrollView.setOnScrollChangeListener(
                    new View.OnScrollChangeListener() {
                        @Override
                        public void onScrollChange(View v, int scrollX, int scrollY,
                                                   int oldScrollX, int oldScrollY) {
                            // Each scroll change is both broadcast and kept in scrollY so
                            // postScrollEvent can repeat it later.
                            EventApi.post(new EventApi.EventMessage(1026, scrollY));
                            WeatherFragment.this.scrollY = scrollY;
                        }
                    }
            );
        }

        // Tapping the temperature, the big weather icon or the degree sign opens the detail screen
        // with "p-index-key" set to "0".
        ViewUtils.setClickListeners(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Bundle mBundle = new Bundle();
                                            mBundle.putSerializable("p-index-key", "0");
                                            Router.getInstance().open(
                                                    getContext(), WeatherDetailActivity.class, mBundle);
                                        }
                                    }, mTvTemperature, mIvTypeBigIcon,
                mIvDegree);

        ViewUtils.setClickListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls so the air-level section lands below the status bar with a 22dp gap:
                // with its top at 1500px, a 72px status bar and 22dp = 66px at density 3, the
                // target y is 1362.
                int finalTop = mLlAirLevel.getTop();
                mNsScrollView.smoothScrollTo(0, finalTop - ScreenUtils.getStatusBarHeight(getContext()) -
                        ScreenUtils.dp2pxRounded(getContext(), 22.0f));
            }
        }, mLlAirTop);
    }
    /**
     * Each block is created with the host activity and then given its container through
     * controllView. This reads the bound fields and findView, so it must run after view binding,
     * and before any presenter callback, since the show methods call into these blocks. The air
     * chart block takes the same ll_air_level view that mLlAirLevel holds, and the rain tip block
     * controls the whole panel root.
     */
    private void createBlocks() {
        View todayContainer = findView(R.id.inc_today);
        View tomorrowContainer = findView(R.id.inc_tomorrow);

        todayBlock = new TodayTomorrowBlock(getHostActivity());
        tomorrowBlock = new TodayTomorrowBlock(getHostActivity());
        todayBlock.controllView(todayContainer);
        tomorrowBlock.controllView(tomorrowContainer);

        dayForecastBlock = new DayForecastBlock(getHostActivity());
        dayForecastBlock.controllView(mLlDayForecast);

        rightTipBlock = new RightTipBlock(getHostActivity());
        rightTipBlock.controllView(mLlRightTips);

        fengliBlock = new FengliBlock(getHostActivity());
        fengliBlock.controllView(findView(R.id.ll_fengli));

        sunriseBlock = new SunriseBlock(getHostActivity());
        sunriseBlock.controllView(findView(R.id.ll_sun));

        newsBlock = new NewsBlock(getHostActivity());
        newsBlock.controllView(findView(R.id.ll_city_info_news));

        airLevelChartBlock = new AirLevelChartBlock(getHostActivity());
        airLevelChartBlock.controllView(findView(R.id.ll_air_level));

        rainTipBlock = new RainTipBlock(getHostActivity());
        rainTipBlock.controllView(mRlPanelRoot);

        lifestyleBlock = new LifestyleBlock(getHostActivity());
        lifestyleBlock.controllView(findView(R.id.ll_lifestyle));

        cuteManBlock = new CuteManBlock(getHostActivity());
        cuteManBlock.controllView(findView(R.id.ll_man_cute_container));

        warningBlock = new WarningBlock(getHostActivity());
        warningBlock.controllView(findView(R.id.ll_warning_alarm));

        mainWeatherBriefBlock = new MainWeatherBriefBlock(getHostActivity());
        mainWeatherBriefBlock.controllView(findView(R.id.ll_weather_main_brief));
    }

    /**
     * Called by the presenter; it only records the flag, which onVisibilityChanged and
     * updateVisibility read later.
     */
    @Override
    public void setLoading(boolean needsRefresh) {
        this.needsRefresh = needsRefresh;
    }

    @Override
    public void showType(String type) {
        mTvWeatherType.setText(type);
    }

    @Override
    public void onVisibilityChanged(boolean isVisibleToUser) {
        super.onVisibilityChanged(isVisibleToUser);
        // On becoming visible the current forecasts are published under "p_forecast_data", so the
        // shared store holds the list of the page now on screen.
        if(isVisibleToUser) {
            MemDataStore.getInstance().put("p_forecast_data", dayForecastBlock.getForecasts());
            if (needsRefresh) {
                showLoading();
                updateVisibility(false);
            }
            fengliBlock.startAnimations();
            postScrollEvent();
            // A refresh is forced when more than 600000 ms (ten minutes) have passed since the
            // last timed refresh; the timestamp is reset before onRefresh runs.
            if(System.currentTimeMillis()-lastRefreshTime>600000L) {
                lastRefreshTime = System.currentTimeMillis();
                onRefresh();
            }
            // Records this page's address as the current index address in CityManager each time it
            // becomes visible.
            CityManager.setIndexAddress(address);
        } else {
            // When hidden, the right tip's speech, the wind animations and the cute-man animation
            // are stopped; becoming visible restarts only the wind animations here.
            rightTipBlock.stopSpeaking();
            fengliBlock.stopAnimations();
            cuteManBlock.stopAnimation();
        }
    }

    @Override
    public void showWeatherIcon(int iconRes) {
        mIvTypeBigIcon.setImageResource(iconRes);
    }

    @Override
    public IndexAddress getIndexAddress() {
        return address;
    }

    @Override
    public void initViews(View rootView) {
        // The presenter is created first because it takes this view; createBlocks, bindListeners
        // and loadAds follow once the panel is sized.
        presenter = new WeatherPresenter(this);

        mSwipeLayout.setColorSchemeResources(R.color.refreshColor);
        mSwipeLayout.setOnRefreshListener(this);

        WindowUtils.initRefreshLayout(mSwipeLayout);

        ViewGroup.LayoutParams params = mRlPanelRoot.getLayoutParams();
        // The panel height is derived from the screen height. Example: 1920px height minus 0
        // navigation offset minus a 168px bottom bar gives 1752px.
        params.height = ScreenUtils.getScreenHeight(getContext()) - ScreenUtils.getNavigationBarOffset(getContext()) -
                ResourceUtils.getResources().getDimensionPixelOffset(R.dimen.main_bottom_nav_height);
        mRlPanelRoot.invalidate();

        this.createBlocks();
        this.bindListeners();
        loadAds();
    }

    /**
     * Both loading methods check the current state before toggling, so repeated calls leave the
     * spinner as it is.
     */
    @Override
    public void hideLoading() {
        if (mSwipeLayout.isRefreshing())
            mSwipeLayout.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The right tip block is stopped and destroyed along with the view hierarchy it controls.
        rightTipBlock.stopSpeaking();
        rightTipBlock.destroy();
    }

    @Override
    public void onRefresh() {
        // Serves both pull-to-refresh and the timed refresh: updateVisibility reloads news and the
        // presenter data, then the rain, warning, lifestyle and air-quality blocks each load their
        // own data for the address, and one banner is reloaded.
        updateVisibility(true);
        rainTipBlock.loadRainData(address);
        warningBlock.loadWarnings(address);
        lifestyleBlock.loadLifestyle(address);
        airLevelChartBlock.loadAirQuality(address);
        AdHelper.showTuiBanner(getHostActivity(), mFlAdContainer2);
    }

    @Override
    public void initData() {
        // Only rain, lifestyle and warnings are loaded here; news, presenter data and the
        // air-quality chart load wait for the fragment to become visible or be refreshed, which
        // the true flag arranges.
        this.needsRefresh = true; // may trigger refresh operation
        rainTipBlock.loadRainData(address);
        lifestyleBlock.loadLifestyle(address);
        warningBlock.loadWarnings(address);
    }

    @Override
    public void showLoading() {
        if(!mSwipeLayout.isRefreshing())mSwipeLayout.setRefreshing(true);
    }

    @Override
    public void showTomorrow(ForecastItem forecastItem) {
        tomorrowBlock.showForecast(forecastItem);
    }

    @Override
    public void showHints(List<WeatherEntity.Hint> hints) {
        cuteManBlock.setHints(hints);
    }

    @Override
    public void showTemperature(String s) {
        mTvTemperature.setText(s);
    }

    @Override
    public void showAirQuality(AirLevelInfo levelInfo, AirQualityResponse data) {
        // The text is the value, a space and the label, so value 42 with label "Good" reads "42
        // Good". The badge behind it is a shape with 10px rounded corners filled with the level
        // colour, and the chart block receives the raw response.
        mTvPm.setText(levelInfo.value+" " + levelInfo.label);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(levelInfo.color);
        drawable.setCornerRadius(10.0f);
        mViewAirStatus.setBackgroundDrawable(drawable);

        airLevelChartBlock.updateAirQuality(data, address);
    }

    @Override
    public void showVoice(String voice) {
        rightTipBlock.setInfo(voice);
    }

    @Override
    public void showToday(ForecastItem today) {
        // The same today item feeds the today card, the wind block and the sunrise block.
        todayBlock.showForecast(today);
        fengliBlock.showWind(today);
        sunriseBlock.bindForecast(today);
    }

    @Override
    public void showForecastList(ForecastItem[] arrays) {
        dayForecastBlock.showForecast(arrays);
        // The shared entry is rewritten so it matches the list just shown.
        MemDataStore.getInstance().put("p_forecast_data", dayForecastBlock.getForecasts());
    }

    @Override
    public void showRealWeather(RealWeatherResponse response) {
        mainWeatherBriefBlock.bindWeather(response);
    }
}
