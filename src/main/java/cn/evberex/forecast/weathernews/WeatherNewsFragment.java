package cn.evberex.forecast.weathernews;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import cn.evberex.forecast.R;
import cn.evberex.forecast.base.model.NewsResponse;
import cn.evberex.forecast.util.AdFragment;
import cn.evberex.forecast.weathernews.presenter.WeatherNewsPresenter;
import cn.evberex.forecast.weathernews.view.IWeatherNewsView;

import com.dalnotra.easyuse.app.BaseListFragment;
import com.dalnotra.easyuse.base.holder3.ItemViewHolder;
import com.dalnotra.easyuse.base.holder3.TypeAdapter;
import com.dalnotra.easyuse.image.ImageLoader;
import com.dalnotra.easyuse.route.RouteManager;
import com.dalnotra.easyuse.util.TitleUtils;
import com.dalnotra.easyuse.widget.title.TitleLayoutView;

import java.util.Arrays;
import java.util.List;

public class WeatherNewsFragment extends BaseListFragment<WeatherNewsPresenter> implements IWeatherNewsView {

    @BindView(R.id.fl_ad_container)
    public ViewGroup mAdContainer;

    @Override
    @NonNull
    public List<? extends TypeAdapter> createTypeAdapters() {
        // A single item type: every list entry is rendered as a news item.
        return Arrays.asList(new InnerTypeAdapter[]{new InnerTypeAdapter(getHostContext())});
    }

    @Override
    public void initTitle(@NonNull TitleLayoutView titleLayoutView) {
        TitleUtils.applyDefaultStyle(titleLayoutView);
        titleLayoutView.setTitle("天气快讯");
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_default_list_module;
    }

    @Override
    public WeatherNewsPresenter createPresenter() {
        return new WeatherNewsPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        // The banner loads only after the base data setup has run, into the container bound from
        // the layout.
        AdFragment.adInject(this, AdFragment.loadBannerAd(getHostContext(), mAdContainer));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the banner ad registered for this fragment in initData.
        AdFragment.onDestroy(this);
    }

    public static class InnerTypeAdapter extends TypeAdapter<NewsResponse.NewsItem> {

        public InnerTypeAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_weather_news;
        }

        @Override
        public void convertItem(@NonNull ItemViewHolder holder, @NonNull NewsResponse.NewsItem item) {
            ImageView icon = (ImageView) holder.findView(R.id.iv_icon);
            TextView title = (TextView) holder.findView(R.id.tv_title);
            TextView time = (TextView) holder.findView(R.id.tv_time);

            // The icon, title and time are filled from the item as they are, with no null checks
            // here.
            ImageLoader.load(item.image, icon);
            title.setText(item.title);
            time.setText(item.time);
        }

        @Override
        public void onItemClick(@NonNull View childView, int position, @NonNull NewsResponse.NewsItem item) {
            // Opens the item's url through the router with the adapter's context.
            RouteManager.getInstance().open(getContext(), item.url);
        }
    }
}
