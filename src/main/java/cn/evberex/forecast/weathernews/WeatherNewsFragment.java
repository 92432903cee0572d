/*
 * Lists weather news under a title bar, with a banner slot. refreshList asks WeatherNewsPresenter
 * to load news, and items arriving through setNewsList are handed to the list base class.
 * InnerTypeAdapter, the only row type, draws each item's image, title and time, and a tap on a row
 * opens that item's url through Router.
 */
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
import cn.evberex.forecast.news.presenter.WeatherNewsPresenter;
import cn.evberex.forecast.news.view.WeatherNewsView;
import cn.evberex.forecast.util.AdHelper;

import com.dalnotra.easyuse.app.BaseListFragment;
import com.dalnotra.easyuse.base.holder3.ItemViewHolder;
import com.dalnotra.easyuse.base.holder3.TypeAdapter;
import com.dalnotra.easyuse.image.ImageLoader;
import com.dalnotra.easyuse.route.Router;
import com.dalnotra.easyuse.util.WindowUtils;
import com.dalnotra.easyuse.widget.title.TitleLayoutView;

import java.util.Arrays;
import java.util.List;

public class WeatherNewsFragment extends BaseListFragment<WeatherNewsPresenter> implements WeatherNewsView {

    @BindView(R.id.fl_ad_container)
    public ViewGroup mAdContainer;

    @Override
    @NonNull
    public List<? extends TypeAdapter> createTypeAdapters() {
        // One adapter serves every row; its item type comes from its NewsResponse.NewsItem type
        // argument.
        return Arrays.asList(new InnerTypeAdapter[]{new InnerTypeAdapter(getContext())});
    }

    @Override
    public void setupTitle(@NonNull TitleLayoutView titleLayoutView) {
        WindowUtils.fitStatusBar(titleLayoutView);
        titleLayoutView.setCenterText("天气快讯");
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
        // The banner goes into the fl_ad_container view after the base class's data setup has run.
        AdHelper.showFallbackBanner(getHostActivity(), mAdContainer);
    }

    @Override
    public void refreshList() {
        // This only starts loading; the rows change once setNewsList receives the result.
        getPresenter().loadNews();
    }

    @Override
    public void setNewsList(List<NewsResponse.NewsItem> dataList) {
        setData(dataList);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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
            // The casts require item_weather_news to hold an ImageView and two TextViews under
            // these ids.
            ImageView icon = (ImageView) holder.findView(R.id.iv_icon);
            TextView title = (TextView) holder.findView(R.id.tv_title);
            TextView time = (TextView) holder.findView(R.id.tv_time);

            ImageLoader.load(item.image, icon);
            title.setText(item.title);
            time.setText(item.time);
        }

        @Override
        public void onItemClick(@NonNull View childView, int position, @NonNull NewsResponse.NewsItem item) {
            // Opens the tapped item's url through the app router, using this adapter's context.
            Router.getInstance().open(getContext(), item.url);
        }
    }
}
