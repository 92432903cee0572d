/*
 * Shows a multi-day forecast as a horizontal strip of days above a pager of WeatherDetailFragment
 * pages, and both are fed the same list. The list comes from MemDataStore under "p_forecast_data";
 * only the starting index arrives in the Intent, as a string. The pager drives selection:
 * onPageSelected stores currentPosition, rebinds the strip so the highlight moves, and scrolls to
 * the new day. Tapping a day sets the pager's current item, which comes back through
 * onPageSelected.
 */
package cn.evberex.forecast.weatherdetail;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.evberex.forecast.R;
import cn.evberex.forecast.base.AppBaseActivity;
import com.dalnotra.easyuse.memdata.MemDataStore;
import cn.evberex.forecast.base.model.RealWeatherResponse;
import cn.evberex.forecast.util.CityManager;
import cn.evberex.forecast.util.DateTimeUtils;

import com.dalnotra.easyuse.util.CollectionUtils;
import com.dalnotra.easyuse.util.ConvertUtils;
import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.util.ResourceUtils;
import com.dalnotra.easyuse.util.ToastUtils;
import com.dalnotra.easyuse.util.ViewUtils;
import com.dalnotra.easyuse.util.WindowUtils;
import com.dalnotra.easyuse.widget.title.WhiteTitleLayoutView;

import java.util.ArrayList;
import java.util.List;

public class WeatherDetailActivity extends AppBaseActivity implements ViewPager.OnPageChangeListener {
    public static final String TAG = "WeatherDetailActivity";
    /**
     * Index of the selected day, shared by the pager and the strip. DayViewHolder.bind reads it to
     * decide which day is highlighted.
     */
    public int currentPosition = 0;

    @BindView(R.id.title_layout)
    public WhiteTitleLayoutView mTitleLayout;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;
    @BindView(R.id.rv_days)
    public RecyclerView mRecyclerView;

    public DayListAdapter dayListAdapter;
    public DayPagerAdapter dayPagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_weather_detail;
    }

    @Override
    public void initData() {
        WindowUtils.fitStatusBar(mTitleLayout);
        // 获取传递过来的参数
        List<RealWeatherResponse> list;
        try {
            // A stored value that is not a List throws a ClassCastException, and the catch below
            // ends the activity. A null list gives both adapters zero items, because setItems and
            // setData skip null.
            list = (List) MemDataStore.getInstance().get("p_forecast_data");
            currentPosition = ConvertUtils.parseInteger(getIntent().getStringExtra("p-index-key"), 0);
        } catch (Exception e) {
            LogUtils.error(TAG, e.getMessage());
            ToastUtils.showToast("数据异常");
            finish();
            return;
        }

        if (CityManager.getIndexAddress() != null) {
            mTitleLayout.setCenterText(CityManager.getIndexAddress().getCityName());
        }
        // The strip must be set up before the pager. setCurrentItem in setupDayPager can fire
        // onPageSelected, which uses dayListAdapter.
        setupDays(list);
        setupDayPager(list);
        applyImmersive();
    }

    private void setupDayPager(List<RealWeatherResponse> list) {
        dayPagerAdapter = new DayPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(dayPagerAdapter);
        // The listener is added before setCurrentItem so that a starting index other than 0 fires
        // onPageSelected, which highlights that day and scrolls the strip to it.
        mViewPager.addOnPageChangeListener(this);
        dayPagerAdapter.setData(list);
        mViewPager.setCurrentItem(currentPosition);
    }

    private void setupDays(List<RealWeatherResponse> list) {
        dayListAdapter = new DayListAdapter();
        mRecyclerView.setAdapter(dayListAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        dayListAdapter.setItems(list);
    }

    private void applyImmersive() {
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        dayListAdapter.notifyDataSetChanged();
        mRecyclerView.scrollToPosition(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Holds its own copy of the day list, indexed the same way as DayPagerAdapter, so strip
     * position n and page n refer to the same day.
     */
    public class DayListAdapter extends RecyclerView.Adapter<DayViewHolder> {
        public final List<RealWeatherResponse> items = new ArrayList<>();

        @NonNull
        @Override
        public DayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DayViewHolder(ResourceUtils.inflateLayout(R.layout.item_day_info, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull DayViewHolder holder, int position) {
            // getSafe is used here instead of get, and a null result skips the bind.
            RealWeatherResponse item = CollectionUtils.getSafe(items, position);
            if (item != null) {
                holder.bind(position, item);
            }
        }

        public void setItems(List<RealWeatherResponse> list) {
            items.clear();
            if (list != null) {
                items.addAll(list);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    public class DayViewHolder extends RecyclerView.ViewHolder {
        public TextView descView;
        public TextView dateView;
        public View lineView;
        /**
         * The item date color is read once per holder and used for every day that is not selected.
         */
        public int normalColor;

        public DayViewHolder(@NonNull View itemView) {
            super(itemView);
            descView = itemView.findViewById(R.id.tv_desc);
            dateView = itemView.findViewById(R.id.tv_date);
            lineView = itemView.findViewById(R.id.view_line);
            normalColor = ResourceUtils.getColor(R.color.item_date_color);
        }

        public void bind(int position, @NonNull RealWeatherResponse item) {
            // The label reads "today" when the date is today; otherwise it shows the weekday name
            // for item.date.
            descView.setText(DateTimeUtils.isToday(item.date) ? "今天" : DateTimeUtils.getWeekdayName(item.date));
            dateView.setText(DateTimeUtils.formatMonthDay(item.date));
            if (position == currentPosition) {
                // 当前项
                ViewUtils.showViews(lineView);
                descView.setTextColor(Color.WHITE);
                dateView.setTextColor(Color.WHITE);
            } else {
                ViewUtils.makeViewsInvisible(lineView);
                descView.setTextColor(normalColor);
                dateView.setTextColor(normalColor);
            }
            // The listener is replaced on every bind and captures that bind's position. A tap only
            // moves the pager, and onPageSelected then updates currentPosition and the highlight.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(position);
                }
            });
        }
    }

    /**
     * Creates a WeatherDetailFragment for each day and passes the day under "p-data-key", the key
     * WeatherDetailFragment.initData reads.
     */
    public class DayPagerAdapter extends FragmentPagerAdapter {
        public final List<RealWeatherResponse> items = new ArrayList<>();

        public DayPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            RealWeatherResponse data = CollectionUtils.getSafe(items, position);
            Fragment fragment = new WeatherDetailFragment();
            Bundle args = new Bundle();
            args.putSerializable("p-data-key", data);
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Refills the final items list. A null list leaves zero pages.
         */
        public void setData(List<RealWeatherResponse> list) {
            items.clear();
            if (list != null) {
                items.addAll(list);
            }
            notifyDataSetChanged();
        }
    }
}
