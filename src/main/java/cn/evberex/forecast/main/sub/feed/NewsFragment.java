package cn.evberex.forecast.main.sub.feed;

import android.view.View;

import com.dalnotra.easyuse.app.BuiFragment;

// 新闻页面
public class NewsFragment extends BuiFragment {

    /**
     * Returns 0, so there is no layout resource for this page.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initViews(View rootView) {

    }

    @Override
    public void initData() {

    }


}
