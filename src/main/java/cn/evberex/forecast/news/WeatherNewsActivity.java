/*
 * Shows a vertical list of weather news items and opens an item's link when it is tapped. The
 * activity is the presenter's view. initData sets up the list and asks the presenter to load, and
 * the presenter pushes results back through setNewsList. The same load runs again when the retry
 * listener fires. Rows are built by the nested view holder, which passes taps back to the activity
 * as the list's click listener.
 */
package cn.evberex.forecast.news;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.evberex.forecast.R;
import cn.evberex.forecast.base.AppBaseActivity;
import cn.evberex.forecast.base.model.NewsResponse;
import cn.evberex.forecast.news.presenter.WeatherNewsPresenter;
import cn.evberex.forecast.news.view.WeatherNewsView;

import com.dalnotra.easyuse.base.holder2.BuiRvAdapter;
import com.dalnotra.easyuse.base.holder2.BuiRvVH;
import com.dalnotra.easyuse.base.holder2.OnItemClickListener;
import com.dalnotra.easyuse.image.ImageLoader;
import com.dalnotra.easyuse.route.Router;
import com.dalnotra.easyuse.util.WindowUtils;
import com.dalnotra.easyuse.widget.status.LoadStatusView;
import com.dalnotra.easyuse.widget.title.WhiteTitleLayoutView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public class WeatherNewsActivity extends AppBaseActivity implements WeatherNewsView,OnItemClickListener<NewsResponse.NewsItem> {
    @BindView(R.id.title_layout)
    WhiteTitleLayoutView titleLayout;
    @BindView(R.id.fl_ad_container)
    FrameLayout flAdLayout;
    @BindView(R.id.rv_list)
    SwipeRecyclerView rvList;
    @BindView(R.id.load_status_view)
    LoadStatusView loadStatusView;

    /**
     * The presenter is built with this activity as its view, so loading, error and list callbacks
     * all come back here.
     */
    private WeatherNewsPresenter presenter = new WeatherNewsPresenter(this);
    /**
     * The activity is both the adapter's context and its item click listener. Each new row
     * inflates the news item layout and gets a holder wired to this activity.
     */
    private BuiRvAdapter<NewsResponse.NewsItem,OnItemClickListener<NewsResponse.NewsItem>> adapter = new BuiRvAdapter<NewsResponse.NewsItem,OnItemClickListener<NewsResponse.NewsItem>>(this,this){
        @Override
        public NewsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = inflate2(R.layout.item_weather_news,viewGroup);
            return new NewsViewHolder(view,WeatherNewsActivity.this);
        }
    };
    @Override
    public void initData() {
        // Pads the title bar so it fits below the status bar.
        WindowUtils.fitStatusBar(titleLayout);
        titleLayout.setCenterText("天气快讯");
        rvList.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        // The adapter is attached before loadNews, so any list that comes back has a place to
        // appear.
        rvList.setAdapter(adapter);

        presenter.loadNews();
        // Retry repeats the same load, and the presenter's own rules decide whether to show an
        // error again.
        setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.loadNews();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_weather_news;
    }

    @Override
    public void setNewsList(List<NewsResponse.NewsItem> dataList) {
        // Hands the whole list to the adapter, which becomes its new data.
        adapter.setData(dataList);
    }

    @Override
    public void onItemClick(int i, NewsResponse.NewsItem data, View view) {
        // The tapped item's url is passed to the router, which opens it from this activity.
        Router.getInstance().open(this,data.url);
    }

    /**
     * Static, so it holds no reference to the activity apart from the listener it is given.
     */
    public static class NewsViewHolder extends BuiRvVH<NewsResponse.NewsItem,OnItemClickListener<NewsResponse.NewsItem>> {
        private ImageView ivIcon;
        private TextView tvTitle;
        private TextView tvTime;
        public NewsViewHolder(View itemView,OnItemClickListener<NewsResponse.NewsItem> listener) {
            super(itemView,listener);
        }

        @Override
        public void onBind(int i, NewsResponse.NewsItem newsItem) {
            // onBind writes into the three fields that initViews fills, so the views must be found
            // before the first bind.
            ImageLoader.load(newsItem.image, ivIcon);
            tvTitle.setText(newsItem.title);
            tvTime.setText(newsItem.time);
        }

        @Override
        public void initViews() {
            // The lookups are cached in fields so binding does not search the row again.
            ivIcon = (ImageView)findView(R.id.iv_icon);
            tvTitle = (TextView)findView(R.id.tv_title);
            tvTime = (TextView)findView(R.id.tv_time);
        }
    }
}
