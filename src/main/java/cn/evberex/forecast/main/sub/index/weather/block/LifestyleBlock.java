/*
 * Requests the life-index list for an address and today's date, shows it as a four-column grid,
 * and opens a detail screen when an item is tapped. loadLifestyle formats the request; its
 * callbacks either fill the adapter and show the block or hide it, and report the outcome to page
 * statistics. The block itself is the adapter's item-click listener, and each LifestyleViewHolder
 * is built with it, so taps land in onItemClick. Titles and icons come from a lookup keyed by the
 * item's type.
 */
package cn.evberex.forecast.main.sub.index.weather.block;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.evberex.forecast.R;
import cn.evberex.forecast.base.WeatherApp;
import cn.evberex.forecast.base.model.IndexAddress;
import cn.evberex.forecast.base.model.LifestyleResponse;
import cn.evberex.forecast.base.statistics.PageStatistics;
import cn.evberex.forecast.lifedetail.LifeDetailActivity;
import cn.evberex.forecast.util.LifestyleIconLookup;

import com.dalnotra.easyuse.base.AbsViewBlock;
import com.dalnotra.easyuse.base.BaseModel;
import com.dalnotra.easyuse.base.holder2.BuiRvAdapter;
import com.dalnotra.easyuse.base.holder2.BuiRvVH;
import com.dalnotra.easyuse.base.holder2.OnItemClickListener;
import com.dalnotra.easyuse.base.mark.MarkSelectListener;
import com.dalnotra.easyuse.route.Router;
import com.dalnotra.easyuse.util.AppContext2;
import com.dalnotra.easyuse.util.CollectionUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LifestyleBlock extends AbsViewBlock implements OnItemClickListener<LifestyleResponse.LifestyleItem> {

    /**
     * Template that takes longitude and latitude as %f, which needs floating-point arguments, and
     * the date as a yyyy-MM-dd string.
     */
    public static final String lifestyleUrl = "http://api.weather.example:8987/weather/api/v1/lifeIndex?lon=%f&lat=%f&date=%s";

    public RecyclerView recyclerView;

    public BaseModel netRequest = new BaseModel();

    /**
     * Formats the current date into the request's date parameter.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Built in a field initializer with this block as the click listener; each view holder gets
     * its item layout inflated into the parent.
     */
    public BuiRvAdapter<LifestyleResponse.LifestyleItem, OnItemClickListener<LifestyleResponse.LifestyleItem>> adapter = new BuiRvAdapter<LifestyleResponse.LifestyleItem, OnItemClickListener<LifestyleResponse.LifestyleItem>>(getContext(), this) {
        @NonNull
        @Override
        public LifestyleViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = inflate2(R.layout.item_lifestyle, viewGroup);
            return new LifestyleViewHolder(view, LifestyleBlock.this);
        }
    };

    public LifestyleBlock(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        recyclerView = getView(R.id.rv_lifestyle);
        // With nested scrolling off, the grid leaves scrolling to an outer scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.clearFocus();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
    }

    public void loadLifestyle(IndexAddress address) {
        if (address == null) return;
        // The date is taken at call time, so a request made after midnight asks for the new day.
        String url = String.format(lifestyleUrl, address.longitude, address.latitude, dateFormat.format(new Date()));
        netRequest.requestObject("", url, LifestyleResponse.class, new MarkSelectListener<LifestyleResponse>() {
            @Override
            public void onDeselect(int id, @NonNull Object tag) {
                // Results that arrive after the screen is destroyed are dropped without touching
                // views or statistics.
                if (AppContext2.isDestroyed(blockView.getContext())) {
                    return;
                }
                hide();
                PageStatistics.reportApiFail(WeatherApp.getInstance(), url);
            }

            @Override
            public void onSelect(int id, @Nullable LifestyleResponse lifestyleResponse) {
                if (AppContext2.isDestroyed(blockView.getContext())) {
                    return;
                }
                // Success needs id 0, a response and a non-empty lifestyle list; an empty list
                // hides the block and counts as a failure.
                if (id == 0 && lifestyleResponse != null && !CollectionUtils.hasNullOrEmpty(lifestyleResponse.lifestyle)) {
                    show();
                    adapter.setData(lifestyleResponse.lifestyle);
                    PageStatistics.reportApiSuccess(WeatherApp.getInstance(), url);
                } else {
                    hide();
                    PageStatistics.reportApiFail(WeatherApp.getInstance(), url);
                }
            }
        });
    }

    @Override
    public void onItemClick(int position, LifestyleResponse.LifestyleItem data, View view) {
        Bundle bundle = new Bundle();
        // The detail title is the looked-up index name plus a fixed suffix. The item goes along as
        // a Serializable extra, so LifestyleItem must be Serializable.
        bundle.putString("title", LifestyleIconLookup.getLifeIndex(data.type).name + "指数");
        bundle.putSerializable("content", data);
        Router.getInstance().open(getContext(), LifeDetailActivity.class, bundle);
    }

    public static class LifestyleViewHolder extends BuiRvVH<LifestyleResponse.LifestyleItem, OnItemClickListener<LifestyleResponse.LifestyleItem>> {

        public ImageView iconView;

        public TextView descView;

        public TextView titleView;

        public LifestyleViewHolder(@NonNull View itemView, @NonNull OnItemClickListener<LifestyleResponse.LifestyleItem> itemClickListener) {
            super(itemView, itemClickListener);
        }

        @Override
        public void onBind(int position, LifestyleResponse.LifestyleItem data) {
            // Relies on initViews having bound the three views before the first bind.
            descView.setText(data.brf);
            // Name and icon both come from one lookup on the item's type.
            LifestyleIconLookup.LifestyleIconInfo lifestyleIconInfo = LifestyleIconLookup.getLifeIndex(data.type);
            titleView.setText(lifestyleIconInfo.name);
            iconView.setImageResource(lifestyleIconInfo.iconRes);
        }

        @Override
        public void initViews() {
            iconView = findView(R.id.iv_icon);
            descView = findView(R.id.tv_desc);
            titleView = findView(R.id.tv_title);
        }
    }
}
