// Stand-in for the draralio content SDK's list footer (not in the sources): a line that says the list is loading or that no more content came; hidden until shown.
package com.draralio.sdk.uibase.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.draralio.sdk.ui.R;

public class LoadMoreView extends TextView {

    public enum Type {
        LOADING, NODATA
    }

    public LoadMoreView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setVisibility(GONE);
    }

    public void show(Type type) {
        setText(type == Type.LOADING ? R.string.yl_loading : R.string.yl_no_more_content);
        setVisibility(VISIBLE);
    }

    public void dismiss() {
        setVisibility(GONE);
    }
}
