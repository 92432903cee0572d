/*
 * Shows the privacy notice and returns OK or CANCELED to the caller. Agreeing clears the
 * first-enter flag, sets RESULT_OK and closes. Both the cancel button and the back key open the
 * same retention dialog. Closing from that dialog sets RESULT_CANCELED.
 */
package cn.evberex.forecast.privacy;

import android.app.Activity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import cn.evberex.forecast.R;
import cn.evberex.forecast.base.AppBaseActivity;

import com.dalnotra.easyuse.util.AppUtils;
import com.dalnotra.easyuse.util.ResourceUtils;
import com.dalnotra.easyuse.widget.dialog.NormalDialog;
import com.dalnotra.easyuse.widget.rounder.RoundedCornerImageView;

public class PrivacyActivity extends AppBaseActivity {

    @BindView(R.id.iv_logo)
    RoundedCornerImageView mIvLogo;
    @BindView(R.id.tv_welcome)
    TextView mTvWelcome;
    @BindView(R.id.tv_appname)
    TextView mTvAppname;
    @BindView(R.id.btn_ok)
    Button mBtnOk;
    @BindView(R.id.btn_cancel)
    Button mBtnCancel;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    @Override
    public void initData() {
        mBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first-enter flag is cleared only on agreement, so a cancelled visit leaves
                // it as it was.
                AppUtils.clearFirstEnter();
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel does not close the page directly; it goes through the same dialog as the
                // back key.
                onCancelClick(PrivacyActivity.this);
            }
        });
        // Without a link movement method, the links in the HTML text would not respond to taps.
        mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // The two policy addresses are formatted into the string resource first, then the result
        // is parsed as HTML.
        mTvContent.setText(Html.fromHtml(ResourceUtils.getFormattedString(R.string.privacy_content,
                "https://home.provider.example/#/private/policy",
                "https://home.provider.example/#/private/service")));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    public void onBackPressed() {
        // super is never called, so the back key cannot close the page on its own.
        applyImmersive();
    }

    private void applyImmersive() {
        NormalDialog dialog = NormalDialog.create(this, "强势挽留",
                "老板大人，要不要再想想？","退出应用","再次查看");
        dialog.setListener(new NormalDialog.ResultListener() {
            @Override
            public void onResult(NormalDialog.DialogResult result) {
                // Any result other than YES, not just the other button, ends the page as
                // cancelled. YES keeps the notice open.
                if(result != NormalDialog.DialogResult.YES) {
                    setResult(Activity.RESULT_CANCELED);
                    finish();
                }
            }
        });
        dialog.show();
    }

    /**
     * Static helper, so the cancel listener calls the dialog through an explicit activity
     * reference.
     */
    private static void onCancelClick(PrivacyActivity activity) {
        activity.applyImmersive();
    }
}
