/*
 * Shows one warning item: its title and text over a top background gradient that runs from the
 * level's color into the page background. initViews moves the content below the status bar and a
 * 44dp title area. initData reads the item from the "data" argument set by WarningActivity's pager
 * adapter and stops early if it is absent. initData uses the bound views, so the views must
 * already be bound.
 */
package cn.evberex.forecast.warning;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.evberex.forecast.R;
import cn.evberex.forecast.base.model.WarningResponse;
import cn.evberex.forecast.util.WarningUtils;

import com.dalnotra.easyuse.app.BuiFragment;
import com.dalnotra.easyuse.util.ResourceUtils;
import com.dalnotra.easyuse.util.ScreenUtils;

public class WarningFragment extends BuiFragment {
    @BindView(R.id.view_bg_color)
    public View mViewBgColor;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_subtitle)
    public TextView mTvSubtitle;

    @BindView(R.id.ll_container)
    public ViewGroup mContainer;
    @BindView(R.id.fl_ad_container)
    public FrameLayout mFlAdContainer;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_warning;
    }

    @Override
    public void initViews(View rootView) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mContainer.getLayoutParams();
        // The top margin equals the status bar height plus 44dp. For example, a 72px status bar at
        // density 3 gives 72 + 132 = 204px, which keeps the text under the activity's title bar.
        lp.topMargin = ScreenUtils.getStatusBarHeight(getHostActivity()) + ScreenUtils.dp2px(getHostActivity(), 44f);
        mContainer.setLayoutParams(lp);
    }

    @Override
    public void initData() {
        WarningResponse.WarningItem data = (WarningResponse.WarningItem) getArguments().getSerializable("data");
        if (data == null)
            return;
        mTvTitle.setText(data.title);
        mTvSubtitle.setText(data.text);

        // 设置背景颜色
        int color = WarningUtils.getLevelColor(data.level);
        int color2 = ResourceUtils.getColor(R.color.page_bg_color);
        // The three colors are spread evenly, so the level color fades into the page color over
        // the top half and the bottom half is solid page color.
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{
                        color,
                        color2, color2
                });
        // 设置最上方的背景色
        mViewBgColor.setBackground(gd);
    }
}
