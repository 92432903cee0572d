/*
 * Contract each more-menu row implements so the popup can draw its icon and label and route
 * clicks.
 */
package com.dalnotra.easyuse.widget.title.model;

import android.view.View;

/**
 * One row of the title bar's "more" menu (MenuMorePopup).
 */
public interface MenuItemModel {

    /**
     * @return a drawable resource id (Integer) or an http image URL (String)
     */
    Object getIcon();

    CharSequence getLabel();

    View.OnClickListener getClickListener();
}
