/*
 * Drives the home tab: a pager holds one WeatherFragment page per address in the list, with a
 * title for the selected city and an indicator of the pages. The fragment passes itself to
 * AddressPresenter and implements setCurSelectedKey and setAddressList; the second of these fills
 * the adapter and then selects the page whose unique key matches. An AMap one-shot location client
 * turns each new fix into a current-location address for presenter.selectAddress. It also records
 * the fix time, so becoming visible re-locates at most every ten minutes. Event bus messages add
 * or reload addresses, fade the top bar as content scrolls and request a new fix.
 */
package cn.evberex.forecast.main.sub.index;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.evberex.forecast.R;
import cn.evberex.forecast.base.event.IndexAddressEvent;
import cn.evberex.forecast.base.model.IndexAddress;
import cn.evberex.forecast.location.CityAddActivity;
import cn.evberex.forecast.location.CityManagerActivity;
import cn.evberex.forecast.main.sub.index.block.BgBlock;
import cn.evberex.forecast.main.sub.index.presenter.AddressPresenter;
import cn.evberex.forecast.main.sub.index.view.IndexView;
import cn.evberex.forecast.main.sub.index.weather.WeatherFragment;
import cn.evberex.forecast.util.CityManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.dalnotra.easyuse.app.BuiFragment;
import com.dalnotra.easyuse.event.EventApi;
import com.dalnotra.easyuse.route.Router;
import com.dalnotra.easyuse.sp.SpHelper;
import com.dalnotra.easyuse.statistics.Statistics;
import com.dalnotra.easyuse.util.CollectionUtils;
import com.dalnotra.easyuse.util.ConvertUtils;
import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.util.ResourceUtils;
import com.dalnotra.easyuse.util.ScreenUtils;
import com.dalnotra.easyuse.util.ToastUtils;
import com.dalnotra.easyuse.util.ViewUtils;
import com.dalnotra.easyuse.widget.viewpager.ViewPagerCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.relex.circleindicator.CircleIndicator;

import org.greenrobot.eventbus.Subscribe;

//  首页Fragment
public class MainFragment extends BuiFragment implements IndexView, ViewPager.OnPageChangeListener, AMapLocationListener,
        EventApi.IBuiEvent {

    public static final String TAG = "MainFragment";

    // 刷新间隔
    public static final long REFRESH_INTERVAL_MS = 10 * 60 * 1000;
    /**
     * REFRESH_INTERVAL_MS above is 10 × 60 × 1000 = 600,000 ms; this preference key holds the time
     * of the last successful fix in epoch milliseconds.
     */
    public static final String MAIN_LAST_REFRESH_TS = "main_last_refresh_ts";

    @BindView(R.id.indicator)
    public CircleIndicator mIndicator;                       // 指示器

    @BindView(R.id.iv_add_city)
    public ImageView mIvAddCity;

    @BindView(R.id.iv_locate)
    public ImageView mIvLocate;

    @BindView(R.id.tv_address)
    public TextView mTvAddress;

    @BindView(R.id.view_pager)
    public ViewPagerCompat mViewPager;

    @BindView(R.id.view_top_info_bg)
    public View mViewTopInfoBg;
    public BgBlock bgBlock;                         // 背景view


    /**
     * Scroll offset in pixels at which the top bar reaches full opacity; initData sets it from 200
     * dp.
     */
    public int scrollThreshold;

    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;

    @BindView(R.id.top_info)
    public RelativeLayout rlTopInfo;


    public AddressPagerAdapter pagerAdapter;
    public AddressPresenter presenter;                // 地址管理 presenter
    public AMapLocationClient locationClient = null; // 高德地图 定位 client
    public String curSelectedKey = "";               // 当前选择的 uniqueKey 值
    public boolean addressListLoaded = false;        // 地址集合是否已有数据
    public float topBarAlpha = 0.0f;                 // 用于标记 mViewTopInfoBg.alpha 值
    public AMapLocation lastLocation = null;        // 上一次定位完成的 location

    /**
     * Re-locates on becoming visible only when at least REFRESH_INTERVAL_MS has passed since the
     * last fix and the selected address is the current-location one. With no stored time, the
     * default of 0 makes the interval count as passed.
     */
    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (visible) {
            // 可见
            if (System.currentTimeMillis() - SpHelper.getInstance().getLong(MAIN_LAST_REFRESH_TS, 0L) >= REFRESH_INTERVAL_MS) {
                if (CityManager.getIndexAddress() != null && CityManager.getIndexAddress().isCurrent) {
                    notifyLocationGet();
                }
            }
        }
    }

    @Override
    public void notifyLocationGet() {
        // 重新定位
        if (locationClient == null) return;
        // The client is set to locate once, so it is stopped and started again to request a new
        // fix; a null client means setup failed, and then nothing happens.
        locationClient.stopLocation();
        locationClient.startLocation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_index;
    }

    @Override
    public void initViews(View rootView) {
        // The adapter and presenter are created first because the retry listener, initData and the
        // location callback all use them.
        pagerAdapter = new AddressPagerAdapter(getChildFragmentManager());
        presenter = new AddressPresenter(this);
        mIvAddCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.getInstance().open(getContext(), CityManagerActivity.class);
            }
        });
        try {
            // If construction throws, locationClient stays null and location setup is skipped.
            locationClient = new AMapLocationClient(getHostActivity().getApplicationContext());
            // Fixes and failures both arrive in onLocationChanged.
            locationClient.setLocationListener(this);
            //设置定位参数
            AMapLocationClientOption locationClientOption = new AMapLocationClientOption();
            //设置定位模式为AMapLocationMode.Battery_Saving，低功耗模式。
            locationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            //设置是否只定位一次
            locationClientOption.setOnceLocation(true);
            //设置是否返回地址信息
            locationClientOption.setNeedAddress(true);
            locationClient.setLocationOption(locationClientOption);
        } catch (Exception e) {
            LogUtils.error(TAG, e.getMessage());
        }
        // 关联 重试实现
        setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes true while no address list has been loaded and false once one has.
                presenter.loadAddresses(!addressListLoaded);
            }
        });
        bgBlock = new BgBlock(getHostActivity());
        bgBlock.controllView(findView(R.id.fl_decorate));
        // 顶部信息栏避开状态栏
        ViewGroup.MarginLayoutParams nestScrollLp = (ViewGroup.MarginLayoutParams) rlTopInfo.getLayoutParams();
        // Moves the top info bar down by the status bar height by changing its existing layout
        // params.
        nestScrollLp.topMargin = ScreenUtils.getStatusBarHeight(getHostActivity());

        // 注册监听
        EventApi.register(this);
        // Both registrations are undone in onDestroyView.
        bgBlock.registerListener();
    }

    @Override
    public void initData() {
        mViewPager.addOnPageChangeListener(this);
        // Keeps up to five pages on each side of the current one alive, so nearby cities' pages
        // are not rebuilt when swiping.
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.setAdapter(pagerAdapter);
        mIndicator.setViewPager(mViewPager);
        // The indicator observes the adapter, so its dots follow changes to the address list.
        pagerAdapter.registerDataSetObserver(mIndicator.getDataSetObserver());
        scrollThreshold = ScreenUtils.dp2pxRounded(getContext(), 200);
        presenter.loadAddresses(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 释放定位资源
        if (locationClient != null) locationClient.stopLocation();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventApi.unregister(this);
        bgBlock.unregisterListener();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    // 滑动到某一个城市
    // 更新 mTvAddress
    @Override
    public void onPageSelected(int position) {
        // A null result from CollectionUtils.getSafe for this position shows the unknown-address
        // text.
        IndexAddress address = pagerAdapter.getAddress(position);
        // The view may already be unbound when the delayed selection from setAddressList runs.
        if (mTvAddress == null) return;
        if (address != null) {
            mTvAddress.setText(address.name);
            // The locate icon appears only on the page that holds the device's current location.
            if (address.isCurrent) {
                ViewUtils.showViews(mIvLocate);
            } else {
                ViewUtils.hideViews(mIvLocate);
            }
        } else {
            mTvAddress.setText(R.string.unknow_address);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void setAddressList(List<IndexAddress> addressList) {
        // The adapter copies the entries, so the pager's list is replaced in full before the
        // delayed selection below runs.
        pagerAdapter.setData(addressList);
        // Selection is posted to run 200 ms later on the pager's message queue, and the null check
        // inside covers a view unbound in the meantime.
        mViewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mViewPager == null) return;
                boolean hasSelected = false;
                for (int i = 0; i < addressList.size(); i++) {
                    String addressKey = addressList.get(i).getUniqueKey();
                    // Concatenating with an empty string makes a null curSelectedKey compare as
                    // the text null instead of throwing.
                    if (("" + curSelectedKey).equals(addressKey)) {
                        // 处理默认选中
                        mViewPager.setCurrentItem(i);
                        // setCurrentItem(0) on a pager already at page 0 reports no page change,
                        // so the title is refreshed directly.
                        if (i == 0) {
                            onPageSelected(0);
                        }
                        hasSelected = true;
                        break;
                    }
                }
                // With no matching key, the pager position is not changed here; only the title and
                // locate icon are set from the first address.
                if (!hasSelected) {
                    onPageSelected(0);
                }
            }
        }, 200);

        // addressListLoaded follows CollectionUtils.hasNullOrEmpty on the new list; it sets the
        // retry argument and decides whether a failed fix opens CityAddActivity.
        if (!CollectionUtils.hasNullOrEmpty(addressList)) {
            addressListLoaded = true;
        } else {
            addressListLoaded = false;
        }
    }

    @Override
    public void setCurSelectedKey(String key) {
        curSelectedKey = key == null ? "" : key;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            // The timestamp is written for every successful fix, including one dropped below as a
            // repeat. A fix within 0.000001 degrees of lastLocation in both latitude and
            // longitude, such as a latitude change of 0.0000004 with the same longitude, is
            // dropped without touching the address list.
            SpHelper.getInstance().putLong(MAIN_LAST_REFRESH_TS, System.currentTimeMillis());
            // 0 定位成功
            if (lastLocation != null
                    && Math.abs(lastLocation.getLatitude() - aMapLocation.getLatitude()) <= 0.000001
                    && Math.abs(lastLocation.getLongitude() - aMapLocation.getLongitude()) <= 0.000001) {
                // 防抖
                return;
            }
            // 缓存上一次定位结果
            lastLocation = aMapLocation;
            // 埋点 定位成功
            Map<String, Object> params = new HashMap<>();
            params.put("city", aMapLocation.getCity());
            params.put("desc", "定位成功");
            Statistics.onEvent(getContext(), "locate_success", "locate_success", params);

            // 获取地址信息
            IndexAddress info = new IndexAddress();
            // The new address is flagged as both current and selected and takes the district as
            // its name before it goes to presenter.selectAddress.
            info.isCurrent = true;
            info.isSelected = true;
            info.name = aMapLocation.getDistrict();
            info.latitude = aMapLocation.getLatitude();
            info.longitude = aMapLocation.getLongitude();
            info.province = aMapLocation.getProvince();
            info.city = aMapLocation.getCity();
            info.district = aMapLocation.getDistrict();
            presenter.selectAddress(info);
            LogUtils.dump(info);
        } else {
            Map<String, Object> params = new HashMap<>();
            if (aMapLocation != null) {
                LogUtils.error("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
                params.put("code", aMapLocation.getErrorCode());
                params.put("info", aMapLocation.getErrorInfo());
            }
            params.put("desc", "定位失败");
            Statistics.onEvent(getContext(), "locate_fail", "locate_fail", params);
            // A null result or error code 4 shows the network error view; its retry reloads
            // addresses through the listener set in initViews.
            if (aMapLocation == null || aMapLocation.getErrorCode() == 4) {
                // 网络异常
                ToastUtils.showResToast(R.string.net_error);
                showError(R.string.net_error_retry);
            } else {
                // Any other error opens CityAddActivity when no address list is loaded; with a
                // list loaded, only a toast is shown and the current pages stay.
                if (!addressListLoaded) {
                    // 本地无地址集合
                    ToastUtils.showResToast(R.string.open_location_to_choose_info);
                    Router.getInstance().open(getHostActivity(), CityAddActivity.class);
                    showError(ResourceUtils.getString(R.string.retry_load));
                } else {
                    ToastUtils.showResToast(R.string.location_get_failed);
                }
            }
        }
    }

    @Subscribe
    @Override
    public void onEvent(EventApi.EventMessage event) {
        // 处理事件消息
        if (event.what == 1025) {
            // The data is cast to IndexAddressEvent.Payload; enabled true adds its address through
            // selectAddress, and false reloads the whole list.
            IndexAddressEvent.Payload payload = (IndexAddressEvent.Payload) event.data;
            LogUtils.debug(TAG, "#onEvent,isAdd=" + payload.enabled + ",info=" + (payload.indexAddress != null ? payload.indexAddress.toString() : "empty"));
            if (payload.indexAddress != null) {
                // Storing the key lets the next setAddressList select the page for this address.
                curSelectedKey = payload.indexAddress.getUniqueKey();
                if (payload.enabled) {
                    // 添加到 集合中去
                    presenter.selectAddress(payload.indexAddress);
                }
            }
            if (!payload.enabled) {
                presenter.loadAddresses(false);
            }
            hideError();
        } else if (event.what == 1026) {
            // 处理滚动
            int dy = ConvertUtils.toInt(event.data);
            float alpha = 1.0f;
            // Alpha rises linearly to 1 at scrollThreshold: with a threshold of 600 px, a dy of
            // 150 gives 0.25, and a dy of 600 or more gives 1.
            if (dy < scrollThreshold) {
                alpha = 1.0f * dy / scrollThreshold;
            }
            // setAlpha is called only when the value changes.
            if (topBarAlpha != alpha) {
                // 更新透明度
                mViewTopInfoBg.setAlpha(alpha); // 设置 alpha
                topBarAlpha = alpha;
            }
        } else if (event.what == 1028) {
            // 处理 定位点击 事件
            notifyLocationGet();
        }
    }

    /**
     * 集合地址适配器
     */
    public class AddressPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * The adapter's own copy of the list; setData replaces its contents in place.
         */
        public final List<IndexAddress> addresses = new ArrayList<>();

        public AddressPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public IndexAddress getAddress(int index) {
            return CollectionUtils.getSafe(addresses, index);
        }

        @Override
        public int getCount() {
            return addresses.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Each call builds a new WeatherFragment for the address at that position and marks it
            // as loading.
            WeatherFragment fragment = new WeatherFragment();
            fragment.setAddress(CollectionUtils.getSafe(addresses, position));
            fragment.setLoading(true);
            return fragment;
        }

        public void setData(List<IndexAddress> dataList) {
            addresses.clear();
            // A list that fails the hasNullOrEmpty check leaves the adapter empty, so the pager
            // has zero pages.
            if (!CollectionUtils.hasNullOrEmpty(dataList))
                addresses.addAll(dataList);
            // Notifies both the pager and the indicator's registered observer.
            notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            // pages are made again for the new list, so none keeps the city it had
            return PagerAdapter.POSITION_NONE;
        }
    }

}
