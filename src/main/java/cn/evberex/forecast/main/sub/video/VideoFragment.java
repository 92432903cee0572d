/*
 * Fills a frame container with a CpuAdView content feed and ties the feed to the fragment's state.
 * A loading indicator is shown before each data request and hidden by the content, status or error
 * callback, and a retry listener repeats the request. Visibility changes pause and resume the
 * feed, destruction releases it, and the host may route back presses through onBackPressed so the
 * feed can handle them first.
 */
package cn.evberex.forecast.main.sub.video;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import cn.evberex.forecast.R;
import cn.evberex.forecast.util.CityManager;

import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.dalnotra.easyuse.app.BuiFragment;

import java.util.Map;
import java.util.UUID;

public class VideoFragment extends BuiFragment implements CpuAdView.CpuAdViewInternalStatusListener {

    @BindView(R.id.fl_container)
    public FrameLayout mFlContainer;

    public CpuAdView cpuAdView;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    public void initViews(View view) {
        String appSid = "YOUR_APP_SID";
        // 频道id
        int tid = 1094;
        // A random UUID without its dashes is 32 hex digits, and the first 16 become the user id:
        // 123e4567-e89b-12d3-… gives 123e4567e89b12d3. A new id is made each time the views are
        // built.
        final String uid = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        // The local-channel city is the index address's city, or an empty string when no index
        // address is set.
        CPUWebAdRequestParam request = new CPUWebAdRequestParam.Builder()
                .setLpFontSize(CpuLpFontSize.LARGE)
                .setLpDarkMode(true)
                .setCustomUserId(uid)
                .setCityIfLocalChannel(CityManager.getIndexAddress() != null ? CityManager.getIndexAddress().city : "")
                .build();
        cpuAdView = new CpuAdView(getContext(), appSid, tid, request,
                // cpuAdView内部状态回调事件 - 详见CpuAdViewInternalStatusListener
                this);

        mFlContainer.addView(cpuAdView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Loading must be shown before the request, because only the callbacks below hide it
        // again.
        showLoading();
        cpuAdView.requestData();


        setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                cpuAdView.requestData();
            }
        });
    }

    @Override
    public void onContentImpression(String channelId) {
        hideLoading();
        // Content can arrive after the user has left this page, so it is paused until
        // onVisibilityChanged resumes it rather than running unseen.
        if (!isFragmentVisible()) {
            cpuAdView.onPause();
        }
    }

    @Override
    public void onAdImpression(String channelId) {

    }

    @Override
    public void onAdClick() {

    }

    @Override
    public void onContentClick() {

    }

    @Override
    public void onExitLp() {

    }

    @Override
    public void loadDataError(String errMsg) {
        hideLoading();
        showError(errMsg);
    }

    @Override
    public void onLpContentStatus(Map<String, Object> status) {
        hideLoading();
    }

    /**
     * Returns the feed view's answer to a synthetic back key-down; the caller should do its own
     * back handling only when this is false.
     */
    public boolean onBackPressed() {
        return cpuAdView.onKeyBackDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cpuAdView.onDestroy();
    }

    @Override
    public void onVisibilityChanged(boolean isVisibleToUser) {
        super.onVisibilityChanged(isVisibleToUser);
        if (isVisibleToUser) {
            cpuAdView.onResume();
        } else {
            cpuAdView.onPause();
        }
    }

    @Override
    public void initData() {

    }
}
