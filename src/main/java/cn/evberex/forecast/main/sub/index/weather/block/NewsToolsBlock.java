/*
 * Builds a list of tool entries from the JSON stored under config key "tool_list". initView must
 * run before initData, because loading writes views into the container it finds. Each parsed item
 * inflates a row with a name and an icon, and tapping the row opens the item's url through Router.
 * Loading happens only while the cached items are empty, and errors are logged.
 */
package cn.evberex.forecast.main.sub.index.weather.block;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.evberex.forecast.R;
import com.dalnotra.easyuse.config.ConfigCenter;
import cn.evberex.forecast.base.model.CommonItem;

import com.dalnotra.easyuse.base.AbsViewBlock;
import com.dalnotra.easyuse.image.ImageLoader;
import com.dalnotra.easyuse.json.JsonHelper;
import com.dalnotra.easyuse.route.Router;
import com.dalnotra.easyuse.util.CollectionUtils;
import com.dalnotra.easyuse.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/***
 * 动态从接口获取工具
 *
 */
public class NewsToolsBlock extends AbsViewBlock {

    /***
     * 容器View
     */
    public LinearLayout container;

    /**
     * Stays filled after a successful load, so later loadIfEmpty calls skip reloading.
     */
    public final List<CommonItem> items = new ArrayList<>();

    public NewsToolsBlock(@NonNull Context context) {
        super(context);
    }

    /**
     * 找到container视图
     */
    private void initContainer() {
        container = (LinearLayout) getView(R.id.ll_dynamic);
    }

    private void loadTools() {
        String toolListJson = ConfigCenter.getInstance().getString("tool_list", "");
        // A missing or empty config leaves items empty, so the next loadIfEmpty tries again.
        if (TextUtils.isEmpty(toolListJson)) {
            return;
        }
        try {
            List<CommonItem> tools = JsonHelper.parseArray(toolListJson, CommonItem.class);
            if (!CollectionUtils.hasNullOrEmpty(tools)) {
                // The old items and views are replaced only after a parsed list passes the check.
                items.clear();
                items.addAll(tools);
                container.removeAllViews();
                LayoutInflater inflater = LayoutInflater.from(getContext());
                for (CommonItem item : items) {
                    // Inflated against the container with attachToRoot false, so the row gets the
                    // container's layout params and is then added explicitly.
                    View v = inflater.inflate(R.layout.item_news_list, container, false);
                    container.addView(v);

                    ImageView ivIcon = v.findViewById(R.id.iv_icon);
                    TextView tvName = v.findViewById(R.id.tv_name);
                    tvName.setText(item.name);
                    ImageLoader.load(item.imgUrl, ivIcon);

                    v.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each listener captures its own loop item, so each row opens its own
                            // url.
                            Router.getInstance().open(NewsToolsBlock.this.getContext(), item.url);
                        }
                    });
                }
            }
        } catch (Exception ignore) {
            LogUtils.logException(ignore);
        }
    }

    @Override
    public void initData() {
        loadIfEmpty();
    }

    @Override
    public void initView() {
        initContainer();
    }

    public void loadIfEmpty() {
        if (CollectionUtils.hasNullOrEmpty(items)) {
            loadTools();
        }
    }
}
