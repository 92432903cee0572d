/*
 * Shows a two-column grid of hot topic items, each with an image, a title and a hint, and opens an
 * item's link when it is tapped. initViews sets up the title bar, creates ZhihuPresenter with this
 * activity as its ZhihuView, attaches the adapter and asks the presenter to load. The retry
 * listener runs the same load again. Results come back through setItems, which replaces the
 * adapter's whole list.
 */
package cn.evberex.forecast.zhihu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.evberex.forecast.R;
import cn.evberex.forecast.base.AppBaseActivity;
import cn.evberex.forecast.base.model.ZhihuResponse;
import cn.evberex.forecast.zhihu.presenter.ZhihuPresenter;
import cn.evberex.forecast.zhihu.view.ZhihuView;

import com.dalnotra.easyuse.image.ImageLoader;
import com.dalnotra.easyuse.route.Router;
import com.dalnotra.easyuse.util.CollectionUtils;
import com.dalnotra.easyuse.util.WindowUtils;
import com.dalnotra.easyuse.widget.title.WhiteTitleLayoutView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 知乎热点资讯列表
 */
public class ZhihuActivity extends AppBaseActivity implements ZhihuView {

    public ZhihuPresenter presenter;

    /**
     * These fields are assigned by ZhihuActivity_ViewBinding, which looks up each one by its id.
     */
    @BindView(R.id.title_layout)
    public WhiteTitleLayoutView titleLayout;

    @BindView(R.id.rv_list)
    public SwipeRecyclerView rvList;

    @BindView(R.id.fl_ad_container)
    public FrameLayout flAdContainer;

    public ZhihuAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zhihu;
    }

    @Override
    public void initViews() {
        applyImmersive();
        titleLayout.setCenterText("知乎-最热");
        WindowUtils.fitStatusBar(titleLayout);
        // The presenter must exist before the first loadData call and before the retry listener,
        // since both use it.
        presenter = new ZhihuPresenter(this);

        adapter = new ZhihuAdapter();

        // A span count of 2 gives the two-column grid.
        rvList.setLayoutManager(new GridLayoutManager(this, 2));
        rvList.setAdapter(adapter);

        presenter.loadData();

        setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadData();
            }
        });
    }

    private void applyImmersive() {
    }

    @Override
    public void setItems(List<ZhihuResponse.ZhihuItem> items) {
        adapter.replaceItems(items);
    }

    /**
     * Keeps its own list, so the items passed in are copied, and later changes to the caller's
     * list do not appear until the next replaceItems.
     */
    public class ZhihuAdapter extends RecyclerView.Adapter<ZhihuViewHolder> {

        public final List<ZhihuResponse.ZhihuItem> items = new ArrayList<>();

        @Override
        public void onBindViewHolder(ZhihuViewHolder holder, int position) {
            // The item is fetched with getSafe, and bind ignores a null item, leaving that
            // holder's views as they were.
            holder.bind(CollectionUtils.getSafe(items, position));
        }

        /**
         * The list is cleared first, so input for which hasNullOrEmpty is true leaves the grid
         * empty; notifyDataSetChanged then redraws every row.
         */
        public void replaceItems(List<ZhihuResponse.ZhihuItem> newItems) {
            items.clear();
            if (!CollectionUtils.hasNullOrEmpty(newItems)) {
                items.addAll(newItems);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public ZhihuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ZhihuViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zhihu, parent, false));
        }
    }

    public class ZhihuViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public TextView titleView;

        public TextView hintView;

        public ZhihuViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.iv_img);
            titleView = itemView.findViewById(R.id.tv_title);
            hintView = itemView.findViewById(R.id.tv_hint);
        }

        public void bind(ZhihuResponse.ZhihuItem item) {
            if (item == null) {
                return;
            }


            ImageLoader.load(item.image, imageView);
            titleView.setText(item.title);
            hintView.setText(item.hint);

            // A new listener is set on each bind so that a recycled holder opens the url of the
            // item it now shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Router.getInstance().open(getContext(), item.url);
                }
            });
        }
    }
}
