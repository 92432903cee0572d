/*
 * Shows an introduction text passed in the launching intent, titled from the intent, with a
 * background and a link that depend on the type extra. For type "city" the city background is used
 * and a button opens the Baidu Baike page for the city; any other type uses the book background
 * and hides that button.
 */
package cn.evberex.forecast.introduce;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.evberex.forecast.R;
import cn.evberex.forecast.base.AppBaseActivity;

import com.dalnotra.easyuse.route.Router;
import com.dalnotra.easyuse.util.ViewUtils;
import com.dalnotra.easyuse.util.WindowUtils;
import com.dalnotra.easyuse.widget.title.WhiteTitleLayoutView;

public class CityIntroduceDetailActivity extends AppBaseActivity {
    /**
     * Intent extra keys read in initData; callers must use the same names.
     */
    public static final String KEY_TITLE   = "title";
    public static final String KEY_CITY    = "city";
    public static final String KEY_CONTENT = "content";
    public static final String KEY_TYPE    = "type";
    @BindView(R.id.title_layout)
    public WhiteTitleLayoutView titleLayout;
    @BindView(R.id.fl_ad_container)
    public FrameLayout          flAdContainer;
    @BindView(R.id.tv_text)
    public TextView             tvText;

    @BindView(R.id.iv_bg)
    public ImageView mIvBg;
    @BindView(R.id.tv_goto_baike)
    public TextView  mTvGogoBaike;

    @Override
    public int getLayoutId() {
        return R.layout.activity_introduce_detail;
    }

    @Override
    public void initData() {
        WindowUtils.fitStatusBar(titleLayout);

        final String title = getIntent().getStringExtra(KEY_TITLE);
        final String city = getIntent().getStringExtra(KEY_CITY);
        String content = getIntent().getStringExtra(KEY_CONTENT);
        String type = getIntent().getStringExtra(KEY_TYPE);
        // Missing or empty content shows a toast and finishes the activity, but the rest of
        // initData still runs before it closes.
        if (TextUtils.isEmpty(content)) {
            toast("数据异常");
            finish();
        }
        titleLayout.setCenterText(title);
        tvText.setText("  " + content);

        mTvGogoBaike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built on tap from the city extra captured when initData ran.
                String url = "https://baike.baidu.com/item/" + city;
                Router.getInstance().open(getContext(), url);
            }
        });

        // String.valueOf turns a missing type extra into "null", so it takes the book branch
        // instead of throwing.
        if (String.valueOf(type).equals("city")) {
            mIvBg.setImageResource(R.drawable.ic_city_bg);
            ViewUtils.showViews(mTvGogoBaike);
        }else{
            mIvBg.setImageResource(R.drawable.ic_book_bg);
            ViewUtils.hideViews(mTvGogoBaike);
        }
    }
}
