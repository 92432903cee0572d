/*
 * ButterKnife binding for DevActivity: the constructor looks up each annotated view under a root
 * view and writes it into the activity's public fields, and unbind clears them again. The
 * one-argument constructor searches the window's decor view, so it must run after the activity's
 * content view is set.
 */
package cn.evberex.forecast.dev;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evberex.forecast.R;

import com.dalnotra.easyuse.widget.status.LoadStatusView;
import com.dalnotra.easyuse.widget.title.WhiteTitleLayoutView;

public class DevActivity_ViewBinding implements Unbinder {
    public DevActivity target;

    @UiThread
    public DevActivity_ViewBinding(DevActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DevActivity_ViewBinding(DevActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the quoted field if the id is absent or the view
        // has another type, so the layout must hold all seven ids.
        target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", WhiteTitleLayoutView.class);
        target.mEtScheme = Utils.findRequiredViewAsType(source, R.id.et_scheme, "field 'mEtScheme'", EditText.class);
        target.mBtnGo = Utils.findRequiredViewAsType(source, R.id.btn_go, "field 'mBtnGo'", Button.class);
        target.mSpinnerPages = Utils.findRequiredViewAsType(source, R.id.spinner_pages, "field 'mSpinnerPages'", Spinner.class);
        target.mLoadStatusView = Utils.findRequiredViewAsType(source, R.id.load_status_view, "field 'mLoadStatusView'", LoadStatusView.class);
        target.mSpinnerChannel = Utils.findRequiredViewAsType(source, R.id.spinner_channel, "field 'mSpinnerChannel'", Spinner.class);
        target.mTvTipChannel = Utils.findRequiredViewAsType(source, R.id.tv_tip_channel, "field 'mTvTipChannel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DevActivity target = this.target;
        // A second unbind throws instead of passing silently; target is cleared first, so the
        // binding stops holding the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleLayout = null;
        target.mEtScheme = null;
        target.mBtnGo = null;
        target.mSpinnerPages = null;
        target.mLoadStatusView = null;
        target.mSpinnerChannel = null;
        target.mTvTipChannel = null;
    }
}
