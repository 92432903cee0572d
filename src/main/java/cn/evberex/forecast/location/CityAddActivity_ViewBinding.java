/*
 * Butter Knife binding for CityAddActivity: the constructor looks up each annotated view by id and
 * stores it in the activity's fields, and unbind clears those fields again.
 */
package cn.evberex.forecast.location;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evberex.forecast.R;

import com.dalnotra.easyuse.widget.title.WhiteTitleLayoutView;

public class CityAddActivity_ViewBinding implements Unbinder {
  private CityAddActivity target;

  @UiThread
  public CityAddActivity_ViewBinding(CityAddActivity target) {
    // This form searches the window's decor view, so the content view must already be set when it
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityAddActivity_ViewBinding(CityAddActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has a different type. The
    // quoted field name is used in that error.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", WhiteTitleLayoutView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
    target.tvHotText = Utils.findRequiredViewAsType(source, R.id.tv_hot_text, "field 'tvHotText'", TextView.class);
    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rvAddress'", RecyclerView.class);
    target.rvAdressSuggest = Utils.findRequiredViewAsType(source, R.id.rv_address_suggest, "field 'rvAdressSuggest'", RecyclerView.class);
    target.mFlAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'mFlAdContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityAddActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so this binding no longer holds the activity even though the
    // fields below are reset afterwards.
    this.target = null;

    target.titleLayout = null;
    target.etInput = null;
    target.llInput = null;
    target.tvHotText = null;
    target.rvAddress = null;
    target.rvAdressSuggest = null;
    target.mFlAdContainer = null;
  }
}
