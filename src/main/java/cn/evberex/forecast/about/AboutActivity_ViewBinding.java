/*
 * Binds the activity's views for ButterKnife: the constructor looks up each annotated field's view
 * id in a source hierarchy, casts it and stores it on the activity, and unbind later clears those
 * same fields. The stored target is what lets unbind run only once; until the constructor has run,
 * the activity's view fields stay null.
 */
package cn.evberex.forecast.about;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evberex.forecast.R;

import com.dalnotra.easyuse.widget.title.TitleLayoutView;

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target) {
        // With no source given, the lookup searches the activity's whole window through its decor
        // view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when the id is absent or the
        // view has the wrong type, so each listed id must exist in the layout.
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.mViewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'mViewTitle'", TitleLayoutView.class);
        target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
        target.mVgMail = Utils.findRequiredViewAsType(source, R.id.inc_mail, "field 'mVgMail'", ViewGroup.class);
        target.mVgRank = Utils.findRequiredViewAsType(source, R.id.inc_rank, "field 'mVgRank'", ViewGroup.class);
        target.mVgAgreement = Utils.findRequiredViewAsType(source, R.id.inc_agreement, "field 'mVgAgreement'", ViewGroup.class);
        target.mVgServicePolicy = Utils.findRequiredViewAsType(source, R.id.inc_service_policy, "field 'mVgServicePolicy'", ViewGroup.class);
        target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'mAdContainer'", ViewGroup.class);
        target.mAdContainer2 = Utils.findRequiredViewAsType(source, R.id.fl_ad_container2, "field 'mAdContainer2'", FrameLayout.class);
        target.mAdContainer3 = Utils.findRequiredViewAsType(source, R.id.fl_ad_container3, "field 'mAdContainer3'", FrameLayout.class);
        target.mVgBackhome = Utils.findRequiredViewAsType(source, R.id.inc_backhome, "field 'mVgBackhome'", ViewGroup.class);
        target.mVgDev = Utils.findRequiredViewAsType(source, R.id.inc_dev, "field 'mVgDev'", ViewGroup.class);
        target.mFlSplashContainer = Utils.findRequiredViewAsType(source, R.id.fl_splash_ad, "field 'mFlSplashContainer'", FrameLayout.class);
        target.mVgAdUpdate = Utils.findRequiredViewAsType(source, R.id.inc_ad_update, "field 'mVgAdUpdate'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutActivity target = this.target;
        // A second call finds the target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any code reading these fields, such as a still-pending delayed task, sees
        // null.
        target.ivLogo = null;
        target.mViewTitle = null;
        target.mTvVersion = null;
        target.mVgMail = null;
        target.mVgRank = null;
        target.mVgAgreement = null;
        target.mVgServicePolicy = null;
        target.mAdContainer = null;
        target.mAdContainer2 = null;
        target.mAdContainer3 = null;
        target.mVgBackhome = null;
        target.mVgDev = null;
        target.mFlSplashContainer = null;
        target.mVgAdUpdate = null;
    }
}
