/*
 * Plain data holder for a settings row, filled field by field since there is no constructor.
 */
package com.dalnotra.easyuse.widget.settingview;

import android.view.View;

/**
 * One row of SettingView. Rows with the same group are drawn together; type 0 shows the
 * description, type 1 a checkbox.
 */
public class SettingItem {

    public String group;
    public String title;
    public String subText;
    public String desc;
    public boolean checked;
    public int type;
    public OnSettingClickListener listener;

    public interface OnSettingClickListener {
        /**
         * Gets the clicked view and the row's checked state.
         */
        void onClick(View view, boolean checked);
    }
}
