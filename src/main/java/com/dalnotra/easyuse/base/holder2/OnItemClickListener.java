/*
 * Callback for a tapped list row, given its position, item and clicked view.
 */
package com.dalnotra.easyuse.base.holder2;

import android.view.View;

public interface OnItemClickListener<D> {

    void onItemClick(int position, D data, View view);
}
