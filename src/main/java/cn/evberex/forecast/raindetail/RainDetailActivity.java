/*
 * Shows a list of upcoming rain forecasts passed in by the caller. initViews reads a serialized
 * RainTipResponse from the "data" intent extra, or shows an error toast and closes when it is
 * absent. It then fills a vertical SwipeRecyclerView through RainAdapter. RainAdapter inflates one
 * RainItemHolder per row, and each holder shows a RainItem's time and warning level.
 */
package cn.evberex.forecast.raindetail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.evberex.forecast.R;
import cn.evberex.forecast.base.AppBaseActivity;
import cn.evberex.forecast.base.model.RainTipResponse;
import cn.evberex.forecast.util.DateTimeUtils;

import com.dalnotra.easyuse.base.holder2.BuiRvAdapter;
import com.dalnotra.easyuse.base.holder2.BuiRvVH;
import com.dalnotra.easyuse.base.holder2.OnItemClickListener;
import com.dalnotra.easyuse.util.ResourceUtils;
import com.dalnotra.easyuse.util.ToastUtils;
import com.dalnotra.easyuse.util.WindowUtils;
import com.dalnotra.easyuse.widget.title.WhiteTitleLayoutView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class RainDetailActivity extends AppBaseActivity {

    @BindView(R.id.title_layout)
    public WhiteTitleLayoutView titleLayout;
    @BindView(R.id.rv_list)
    public SwipeRecyclerView rvList;
    @BindView(R.id.fl_ad_container)
    public FrameLayout flAdContainer;

    /**
     * Set from the intent in initViews; it stays null only when the activity has already called
     * finish().
     */
    public RainTipResponse tipResponse;
    public RainAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_rain_detail;
    }

    @Override
    public void initViews() {
        WindowUtils.fitStatusBar(titleLayout);
        titleLayout.setCenterText("降雨预测");
        tipResponse = (RainTipResponse) getIntent().getSerializableExtra("data");
        // A missing or wrong-keyed extra leaves this null; returning after finish() keeps the
        // adapter code below from dereferencing it.
        if (tipResponse == null) {
            ToastUtils.showToast("数据异常");
            finish();
            return;
        }
        // A null listener means rows carry no click handling.
        adapter = new RainAdapter(this.getContext(), null);
        rvList.setAdapter(adapter);
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The list comes straight from the response; its items become the rows in order.
        adapter.setData(tipResponse.data);
    }

    /**
     * Declared static, so it holds no reference to the activity; RainAdapter, below, constructs
     * it.
     */
    public static class RainItemHolder extends BuiRvVH<RainTipResponse.RainItem, OnItemClickListener<RainTipResponse.RainItem>> {

        public TextView tvTime;
        public TextView tvDesc;

        public RainItemHolder(View rootView, OnItemClickListener<RainTipResponse.RainItem> onClickListener) {
            super(rootView, onClickListener);
        }

        @Override
        public void onBind(int position, RainTipResponse.RainItem itemData) {
            // ":00" is appended to the raw time before formatting, so formatTimeOnly receives one
            // extra time field.
            tvTime.setText(DateTimeUtils.formatTimeOnly(itemData.time + ":00"));
            // An empty or null level shows the placeholder text in the description colour; any
            // non-empty level is shown as-is in the warning red colour.
            tvDesc.setText(TextUtils.isEmpty(itemData.level) ? "无" : itemData.level);
            if (!TextUtils.isEmpty(itemData.level))
                tvDesc.setTextColor(ResourceUtils.getColor(R.color.warning_level_red));
            else
                tvDesc.setTextColor(ResourceUtils.getColor(R.color.textDesc));
        }

        @Override
        public void initViews() {
            // These lookups fill the two text fields that onBind writes to.
            tvTime = (TextView) findView(R.id.tv_time);
            tvDesc = (TextView) findView(R.id.tv_desc);
        }

    }

    /**
     * An inner class, so each instance holds its enclosing activity.
     */
    public class RainAdapter extends BuiRvAdapter<RainTipResponse.RainItem, OnItemClickListener<RainTipResponse.RainItem>> {


        public RainAdapter(Context mContext, OnItemClickListener<RainTipResponse.RainItem> listener) {
            super(mContext, listener);
        }

        @NonNull
        @Override
        public BuiRvVH<RainTipResponse.RainItem, OnItemClickListener<RainTipResponse.RainItem>> onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every view type gets the same row layout, inflated against the parent, and the
            // adapter's listener is passed on to the holder.
            return new RainItemHolder(this.inflate2(R.layout.item_rain_item, parent), this.listener);
        }

    }
}
