/*
 * Shows a pager of warning items taken from a WarningResponse in the launching Intent, with one
 * WarningFragment per item, a circle indicator and a title. initData reads the extras, then closes
 * the screen with a toast if the response or its warning list is missing. Otherwise it builds the
 * pager and sets the title. The pager opens on the index given in a string extra, and the activity
 * and its adapter share that extra's key names with whoever starts it.
 */
package cn.evberex.forecast.warning;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import cn.evberex.forecast.R;
import cn.evberex.forecast.base.AppBaseActivity;
import cn.evberex.forecast.base.model.WarningResponse;
import cn.evberex.forecast.util.CityManager;

import com.dalnotra.easyuse.util.CollectionUtils;
import com.dalnotra.easyuse.util.ConvertUtils;
import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.util.ToastUtils;
import com.dalnotra.easyuse.util.WindowUtils;
import com.dalnotra.easyuse.widget.title.WhiteTitleLayoutView;
import com.dalnotra.easyuse.widget.viewpager.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class WarningActivity extends AppBaseActivity {
    @BindView(R.id.title_layout)
    public WhiteTitleLayoutView mTitleLayout;
    @BindView(R.id.view_pager)
    public ViewPagerCompat mViewPager;
    @BindView(R.id.indicator)
    public CircleIndicator mIndicator;

    /**
     * Intent extra keys: P_KEY carries the serializable WarningResponse, and P_INDEX carries the
     * starting page as a String, not an int.
     */
    public static final String P_KEY = "data_key";
    public static final String P_INDEX = "data_index";
    public WarningResponse warningResponse;
    public WarningPagerAdapter pagerAdapter;
    /**
     * Page to open first. It stays 0 when the extra is absent, cannot be parsed (0 is the default
     * passed to parseInteger), or reading the extras throws.
     */
    public int currentIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_warning;
    }

    @Override
    public void initData() {
        WindowUtils.fitStatusBar(mTitleLayout);
        // 读取参数
        try {
            // An exception from either read is only logged. warningResponse then stays null, so
            // the check below ends the activity.
            warningResponse = (WarningResponse) getIntent().getSerializableExtra(P_KEY);
            currentIndex = ConvertUtils.parseInteger(getIntent().getStringExtra(P_INDEX), 0);
        } catch (Exception e) {
            LogUtils.log(e.getMessage());
        }

        // Leaving here, before setupViewPager, means the adapter is never built from a null
        // response.
        if (warningResponse == null || CollectionUtils.hasNullOrEmpty(warningResponse.warning)) {
            ToastUtils.showToast("信息错误，请重新打开");
            finish();
            return;
        }

        setupViewPager();
        applyImmersive();
    }

    private void setupViewPager() {
        pagerAdapter = new WarningPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // The indicator is attached and registered as an observer before setData, so the
        // notifyDataSetChanged inside setData redraws its dots for the new page count.
        mIndicator.setViewPager(mViewPager);
        pagerAdapter.registerDataSetObserver(mIndicator.getDataSetObserver());
        pagerAdapter.setData(warningResponse.warning);
        // The page is selected only after setData, because before that the adapter reports zero
        // pages.
        mViewPager.setCurrentItem(currentIndex);
    }

    private void applyImmersive() {
        // The title is the city name when CityManager has an index address; otherwise it is the
        // fixed disaster-warning text.
        String title = CityManager.getIndexAddress() != null ? CityManager.getIndexAddress().getCityName() : "灾害预警";
        mTitleLayout.setCenterText(title);
    }

    /**
     * Creates a new WarningFragment for each page and passes the item under the "data" argument
     * key that WarningFragment.initData reads back.
     */
    public class WarningPagerAdapter extends FragmentPagerAdapter {
        public final List<WarningResponse.WarningItem> items = new ArrayList<>();

        public WarningPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            WarningFragment fragment = new WarningFragment();
            Bundle args = new Bundle();
            args.putSerializable("data", CollectionUtils.getSafe(items, position));
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Refills the final items list instead of replacing it. A null list leaves the pager with
         * zero pages.
         */
        public void setData(List<WarningResponse.WarningItem> list) {
            items.clear();
            if (list != null) {
                items.addAll(list);
            }
            notifyDataSetChanged();
        }
    }
}
