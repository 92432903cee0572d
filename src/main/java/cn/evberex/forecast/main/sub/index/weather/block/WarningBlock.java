/*
 * Fetches weather warnings for an address and shows them as tappable items in a LinearLayout
 * block. loadWarnings formats the coordinates into ALARM_URL and requests them through its own
 * BaseModel. On a good reply it calls renderWarnings, which rebuilds every item after the block's
 * first child. Tapping an item opens WarningActivity with the full response and that item's
 * position.
 */
package cn.evberex.forecast.main.sub.index.weather.block;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.evberex.forecast.R;
import cn.evberex.forecast.base.constant.ApiUrls;
import cn.evberex.forecast.base.model.IndexAddress;
import cn.evberex.forecast.base.model.WarningResponse;
import cn.evberex.forecast.util.WarningUtils;
import cn.evberex.forecast.warning.WarningActivity;

import com.dalnotra.easyuse.base.AbsViewBlock;
import com.dalnotra.easyuse.base.BaseModel;
import com.dalnotra.easyuse.base.mark.MarkSelectListener;
import com.dalnotra.easyuse.route.Router;
import com.dalnotra.easyuse.util.AppContext2;
import com.dalnotra.easyuse.util.CollectionUtils;
import com.dalnotra.easyuse.util.ViewUtils;

public class WarningBlock extends AbsViewBlock implements ApiUrls {
    public static final String ALARM_URL = "http://api.weather-service.example:8987/weather/api/v1/alarm?lon=%.5f&lat=%.5f";
    public BaseModel loader = new BaseModel();
    public LinearLayout container;

    public WarningBlock(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initView() {
        // The block's root view must be a LinearLayout; its first child is kept by renderWarnings
        // and warning items are appended after it.
        container = (LinearLayout) blockView;
    }

    @Override
    public void initData() {

    }

    public void loadWarnings(IndexAddress address) {
        // Requests nothing when the address is null or either coordinate is at or below 0.00001,
        // so zero or negative coordinates leave the block as it was.
        if (address == null || address.longitude <= 0.00001 || address.latitude <= 0.00001) return;
        // With only the first child present there are no earlier warnings to show, so the block is
        // hidden until the reply arrives; otherwise earlier items stay visible meanwhile.
        if (container.getChildCount() <= 1) {
            ViewUtils.hideViews(container);
        }
        // %.5f rounds to five decimals, e.g. longitude 116.397128 becomes 116.39713.
        String url = String.format(ALARM_URL, address.longitude, address.latitude);
        loader.requestObject("", url, WarningResponse.class, new MarkSelectListener<WarningResponse>() {
            @Override
            public void onSelect(int mark, WarningResponse response) {
                // A non-zero mark, a null response or a failing warning-list check all hide the
                // block instead of rendering.
                if (mark != 0 || response == null || CollectionUtils.hasNullOrEmpty(response.warning)) {
                    ViewUtils.hideViews(container);
                    return;
                }

                renderWarnings(response);
                ViewUtils.showViews(container);
            }

            @Override
            public void onDeselect(int warning, Object data) {
                ViewUtils.hideViews(container);
            }
        });
    }

    private void renderWarnings(@NonNull WarningResponse response) {
        int count = container.getChildCount();
        // 保留第一个子视图，移除之前添加的预警项
        if (count > 1) {
            container.removeViewsInLayout(1, count - 1);
        }
        LayoutInflater inflater = LayoutInflater.from(AppContext2.getContext());
        int index = 0;
        for (WarningResponse.WarningItem item : response.warning) {
            // Inflating against the container with attachToRoot false gives the item LinearLayout
            // layout params, while the item itself is added explicitly below.
            View itemLayout = inflater.inflate(R.layout.item_warning_item, container, false);
            ImageView ivIcon = itemLayout.findViewById(R.id.iv_warning_icon);
            TextView tvName = itemLayout.findViewById(R.id.tv_name);
            String warnName = WarningUtils.extractAlertType(item.title, item.level);
            tvName.setText(warnName);
            // Longer names get a smaller font: a 4-character name uses 8, a 2-character name uses
            // 10.
            tvName.setTextSize(warnName.length() > 2 ? 8.0f : 10.0f);
            tvName.setTextColor(WarningUtils.getLevelColor(item.level));
            ivIcon.setImageResource(WarningUtils.getAlertIconRes(item.title, item.level));
            container.addView(itemLayout);
            // Copies the loop counter so each listener keeps its own position, e.g. the third item
            // sends "2".
            int finalIndex = index;
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data_key", response);
                    bundle.putString("data_index", finalIndex + "");
                    Router.getInstance().open(getContext(), WarningActivity.class, bundle);
                }
            });
            index++;
        }
    }
}
