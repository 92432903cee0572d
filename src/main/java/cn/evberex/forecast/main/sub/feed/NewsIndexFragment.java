/*
 * Channel news screen: a horizontal title strip provided by the base list fragment sits above a
 * ViewPager that shows one NewsFragment per channel. The presenter's channel list arrives through
 * setData, which fills both the strip and the pager adapter from the same list. Tapping a tab
 * moves the pager, and onPageSelected then moves the strip's highlight through the shared
 * currentPosition field. An event-bus message with code 1031 either reloads the channels or jumps
 * to a page, and the manager icon opens NewsManagerActivity.
 */
package cn.evberex.forecast.main.sub.feed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.evberex.forecast.R;
import cn.evberex.forecast.main.sub.feed.bean.ChannelBean;
import cn.evberex.forecast.main.sub.feed.presenter.NewsIndexPresenter;
import cn.evberex.forecast.main.sub.feed.view.NewsIndexView;

import com.dalnotra.easyuse.app.BaseListFragment;
import com.dalnotra.easyuse.base.holder3.ItemViewHolder;
import com.dalnotra.easyuse.base.holder3.TypeAdapter;
import com.dalnotra.easyuse.event.EventApi;
import com.dalnotra.easyuse.route.Router;
import com.dalnotra.easyuse.util.CollectionUtils;
import com.dalnotra.easyuse.util.ScreenUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class NewsIndexFragment extends BaseListFragment<NewsIndexPresenter>
        implements NewsIndexView, ViewPager.OnPageChangeListener, EventApi.IBuiEvent {

    @BindView(R.id.view_empty)
    public View mEmptyView;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;
    @BindView(R.id.iv_manager)
    public ImageView mIvManager;
    /**
     * currentPosition is the selected page index; the title adapter compares each row's adapter
     * position with it to decide whether that row is bolded and shows view_line.
     */
    public int currentPosition = 0;
    public NewsPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_news_index;
    }

    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);
        // The view_empty spacer is sized to the status bar height so that the content starts below
        // the status bar.
        mEmptyView.getLayoutParams().height = ScreenUtils.getStatusBarHeight(getContext());
        pagerAdapter = new NewsPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(this);
        // The channels arrive as one complete list, so paging is turned off both in the base list
        // and in its adapter.
        setHasMore(false);
        mAdapter.setLoadMoreEnabled(false);
        mIvManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Router.getInstance().open(getHostActivity(), NewsManagerActivity.class);
            }
        });
    }

    @Override
    public NewsIndexPresenter createPresenter() {
        return new NewsIndexPresenter(this);
    }

    @NonNull
    @Override
    public List<? extends TypeAdapter> createTypeAdapters() {
        // The strip has a single row type, one ChannelBean title per row.
        return Arrays.asList(new TitleTypeAdapter(getContext()));
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // A horizontal LinearLayoutManager lays the titles out side by side as a tab strip.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getHostActivity(), RecyclerView.HORIZONTAL, false);
        return linearLayoutManager;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void refreshList() {
        // A refresh calls loadData with false, while event 1031 with no data calls it with true.
        getPresenter().loadData(false);
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with the unregister call in onDestroy, so events keep
        // arriving for as long as the fragment instance exists.
        EventApi.register(this);
    }

    @Override
    public void onDestroy() {
        EventApi.unregister(this);
        super.onDestroy();
    }

    @Subscribe
    @Override
    public void onEvent(EventApi.EventMessage event) {
        Object data = event.data;
        // Only code 1031 is handled; any other code, or data that is neither null nor an Integer,
        // is ignored.
        switch (event.what) {
            case 1031:
                // no data reloads the channels, an Integer selects that page
                if (data == null) {
                    getPresenter().loadData(true);
                } else if (data instanceof Integer) {
                    int position = (int) data;
                    // mViewPager is checked for null because the event subscription lasts from
                    // onCreate to onDestroy, which can outlast the bound view.
                    if (mViewPager != null) mViewPager.setCurrentItem(position);
                }
                break;
        }
    }

    @Override
    public void setData(List data) {
        super.setData(data);
        pagerAdapter.setData(data);
        hideLoading();
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        currentPosition = i;
        mRecyclerView.getLayoutManager().scrollToPosition(i);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * TitleTypeAdapter is an inner class so that it can read the fragment's currentPosition and
     * mViewPager.
     */
    public class TitleTypeAdapter extends TypeAdapter<ChannelBean> {

        public TitleTypeAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.typeitem_news_title_name;
        }

        @Override
        public void convertItem(@NonNull ItemViewHolder holder, @NonNull ChannelBean data) {
            TextView textView = (TextView) holder.findView(R.id.tv_title);
            textView.setText(data.name);
            boolean isSelected = holder.getAdapterPosition() == currentPosition;
            textView.getPaint().setFakeBoldText(isSelected);
            holder.setVisible(R.id.view_line, isSelected);
        }

        @Override
        public void onItemClick(@NonNull View view, int position, @NonNull ChannelBean data) {
            super.onItemClick(view, position, data);
            // A tab tap only moves the pager, and the resulting onPageSelected call updates
            // currentPosition and the highlight, so selection changes follow one path.
            mViewPager.setCurrentItem(position);
        }
    }

    /**
     * The pager builds pages on demand through getItem, and each page is a new NewsFragment that
     * receives its channel id in an arguments bundle.
     */
    public class NewsPagerAdapter extends FragmentStatePagerAdapter {

        public final List<ChannelBean> channels = new ArrayList<>();

        public NewsPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return CollectionUtils.size(channels);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            Fragment fragment = new NewsFragment();
            Bundle bundle = new Bundle();
            // If getSafe returns null, the fragment still receives a bundle, but with no channelId
            // key in it.
            ChannelBean bean = CollectionUtils.getSafe(channels, position);
            if (bean != null) {
                bundle.putInt("channelId", bean.channelId);
            }
            fragment.setArguments(bundle);
            return fragment;
        }
        public void setData(List<ChannelBean> channels) {
            // The incoming list is copied into the adapter's own final list, so later changes to
            // the caller's list do not affect the page count until setData runs again. A null
            // argument makes addAll throw.
            this.channels.clear();
            this.channels.addAll(channels);
            notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // forces all pages to be recreated after notifyDataSetChanged
            return PagerAdapter.POSITION_NONE;
        }
    }

}
