/*
 * Shows one lifestyle index item passed as a serializable intent extra: its icon, brief status and
 * description, under a title also taken from the intent. Any failure to read or show the item ends
 * in the same toast and finish.
 */
package cn.evberex.forecast.lifedetail;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.evberex.forecast.R;
import cn.evberex.forecast.base.AppBaseActivity;
import cn.evberex.forecast.base.model.LifestyleResponse;
import cn.evberex.forecast.util.LifestyleIconLookup;

import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.util.WindowUtils;
import com.dalnotra.easyuse.widget.title.TitleLayoutView;

public class LifeDetailActivity extends AppBaseActivity {
    @BindView(R.id.title_layout)
    public TitleLayoutView titleLayout;
    @BindView(R.id.tv_status)
    public TextView        tvStatus;
    @BindView(R.id.iv_icon)
    public ImageView       ivIcon;
    @BindView(R.id.tv_desc)
    public TextView        tvDesc;
    @BindView(R.id.fl_ad_container)
    public FrameLayout     flAdContainer;

    /**
     * KEY_CONTENT must carry a LifestyleResponse.LifestyleItem, or the cast below throws.
     */
    public static final String KEY_CONTENT = "content";
    public static final String KEY_TITLE   = "title";


    @Override
    public int getLayoutId() {
        return R.layout.activity_life_detail;
    }

    @Override
    public void initData() {
        WindowUtils.fitStatusBar(titleLayout);
        try {
            String title = getIntent().getStringExtra(KEY_TITLE);
            LifestyleResponse.LifestyleItem item = (LifestyleResponse.LifestyleItem) getIntent().getSerializableExtra(KEY_CONTENT);
            // The return keeps the lookups below from running on a null item.
            if (item == null) {
                toast("数据异常");
                finish();
                return;
            }
            titleLayout.setCenterText(title);
            // The item's type picks the icon through LifestyleIconLookup; status and description
            // come straight from the item.
            LifestyleIconLookup.LifestyleIconInfo info = LifestyleIconLookup.getLifeIndex(item.type);
            ivIcon.setImageResource(info.iconRes);
            tvStatus.setText(item.brf);
            tvDesc.setText(item.txt);
        } catch (Exception e) {
            LogUtils.logException(e);
            toast("数据异常");
            finish();
        }
    }
}
