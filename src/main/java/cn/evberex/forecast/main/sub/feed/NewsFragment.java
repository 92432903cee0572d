package cn.evberex.forecast.main.sub.feed;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import cn.evberex.forecast.R;

import com.dalnotra.easyuse.app.BuiFragment;

// 新闻页面
public class NewsFragment extends BuiFragment {

    @BindView(R.id.fl_container)
    public FrameLayout mFlContainer;

    /**
     * An empty container: the channel's content has no source in this build.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    public void initViews(View rootView) {

    }

    @Override
    public void initData() {

    }


}
