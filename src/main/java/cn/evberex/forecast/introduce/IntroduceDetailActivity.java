/*
 * Shows a detail screen with a title and a body of text. initViews reads both from the launching
 * intent's extras, puts the title in the header bar and the body in the text view, then fills the
 * ad container with a banner.
 */
package cn.evberex.forecast.introduce;

import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.evberex.forecast.R;
import cn.evberex.forecast.base.AppBaseActivity;
import cn.evberex.forecast.util.AdHelper;

import com.dalnotra.easyuse.util.WindowUtils;
import com.dalnotra.easyuse.widget.title.WhiteTitleLayoutView;

public class IntroduceDetailActivity extends AppBaseActivity {

    /**
     * Keys for the intent extras; callers set these and initViews reads both as strings.
     */
    public static final String KEY_TITLE = "title";
    public static final String KEY_CONTENT = "content";
    @BindView(R.id.fl_ad_container)
    FrameLayout flAdContainer;
    @BindView(R.id.title_layout)
    WhiteTitleLayoutView titleLayout;
    @BindView(R.id.tv_text)
    TextView tvText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_introduce_detail;
    }

    @Override
    public void initViews() {
        WindowUtils.fitStatusBar(titleLayout);
        String title = getIntent().getStringExtra(KEY_TITLE);
        String content = getIntent().getStringExtra(KEY_CONTENT);
        // An absent or empty body counts as bad input, so a message is shown and the screen is
        // asked to close.
        if (TextUtils.isEmpty(content)) {
            toast("数据异常");
            finish();
        }
        titleLayout.setCenterText(title);
        tvText.setText("  " + content);
        AdHelper.showFallbackBanner(this, flAdContainer);
    }
}
