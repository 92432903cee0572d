/*
 * Debug screen that lets a tester open any route typed as a scheme, jump to any registered router
 * alias, and switch the stored market channel. initViews wires the Go button and fills both
 * spinners, while initData only sets the title. Each spinner has its own anonymous listener with a
 * skipInitial flag that swallows the callback Android fires when an adapter is attached, so
 * opening the screen neither navigates away nor overwrites the channel.
 */
package cn.evberex.forecast.dev;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import cn.evberex.forecast.R;
import cn.evberex.forecast.base.AppBaseActivity;

import com.dalnotra.easyuse.route.Router;
import com.dalnotra.easyuse.util.MarketUtils;
import com.dalnotra.easyuse.util.ViewUtils;
import com.dalnotra.easyuse.util.WindowUtils;
import com.dalnotra.easyuse.widget.status.LoadStatusView;
import com.dalnotra.easyuse.widget.title.WhiteTitleLayoutView;

import java.util.Arrays;

public class DevActivity extends AppBaseActivity {
    @BindView(R.id.title_layout)
    public WhiteTitleLayoutView mTitleLayout;
    @BindView(R.id.et_scheme)
    public EditText            mEtScheme;
    @BindView(R.id.btn_go)
    public Button              mBtnGo;
    @BindView(R.id.spinner_pages)
    public Spinner mSpinnerPages;

    @BindView(R.id.load_status_view)
    public LoadStatusView mLoadStatusView;
    @BindView(R.id.spinner_channel)
    public Spinner        mSpinnerChannel;
    @BindView(R.id.tv_tip_channel)
    public TextView       mTvTipChannel;


    @Override
    public void initData() {
        mTitleLayout.setCenterText("调试中心");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dev;
    }

    @Override
    public void initViews() {
        super.initViews();
        WindowUtils.fitStatusBar(mTitleLayout);
        ViewUtils.setClickListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed text goes to the router as is, with no trimming or checking here.
                Router.getInstance().open(DevActivity.this, mEtScheme.getText().toString());
            }
        }, mBtnGo);
        setupPagesSpinner();
        setupChannelSpinner();
    }

    private void setupChannelSpinner() {
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.support_simple_spinner_dropdown_item);
        // Order matters: index 0 is "app", the only position the skip check below treats as the
        // initial selection.
        adapter.addAll(Arrays.asList("app", "myscore", "huawei", "oppo", "vivo"));
        mSpinnerChannel.setAdapter(adapter);
        mSpinnerChannel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // ignores the first-item selection fired when the adapter is attached
            public boolean skipInitial = true;

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only an initial callback for position 0 is swallowed; if the first callback
                // reports another position, the flag stays set and that channel is stored.
                // Example: the first event at position 0 is ignored, and a later pick of position
                // 2 stores "huawei".
                if (skipInitial && position == 0) {
                    skipInitial = false;
                    return;
                }
                ArrayAdapter adapter = (ArrayAdapter) parent.getAdapter();
                MarketUtils.setChannel((String) adapter.getItem(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Read once at setup; a later spinner pick updates MarketUtils, but this label keeps the
        // value shown here.
        String channel = MarketUtils.getChannel();
        mTvTipChannel.setText("当前渠道：" + channel);
    }

    private void setupPagesSpinner() {
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.support_simple_spinner_dropdown_item);
        // Items keep the order getAliases returns, and each one is later handed back to the router
        // as the route to open.
        adapter.addAll(Router.getInstance().getAliases());
        mSpinnerPages.setAdapter(adapter);
        mSpinnerPages.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // ignores the selection fired when the adapter is attached
            public boolean skipInitial = true;

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Unlike the channel spinner, this drops the first callback whatever its position.
                // Spinner reports only changes, so the page at index 0 opens only after the
                // selection has moved elsewhere and back.
                if (skipInitial) {
                    skipInitial = false;
                    return;
                }
                ArrayAdapter adapter = (ArrayAdapter) parent.getAdapter();
                Router.getInstance().open(getContext(), (String) adapter.getItem(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
}
