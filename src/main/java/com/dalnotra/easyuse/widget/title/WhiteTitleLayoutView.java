/*
 * A TitleLayoutView that differs only in the layout it inflates, so binding, setters and click
 * routing all come from the parent. The white layout must supply every view id the parent's
 * bindView looks up.
 */
package com.dalnotra.easyuse.widget.title;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.dalnotra.easyuse.R;

/**
 *  默认白色导航
 *
 */

public class WhiteTitleLayoutView extends TitleLayoutView implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.view_white_title_layout;
    }

    public WhiteTitleLayoutView(Context context) {
        super(context);
    }

    public WhiteTitleLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WhiteTitleLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument View constructor exists only from API 21, so this overload is marked for
     * that level.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WhiteTitleLayoutView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
