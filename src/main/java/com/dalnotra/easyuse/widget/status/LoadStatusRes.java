/*
 * Holds the default error and loading image resources that LoadStatusView applies whenever it
 * binds its child views.
 */
package com.dalnotra.easyuse.widget.status;

import com.dalnotra.easyuse.R;

public class LoadStatusRes {
    public static int emptyImage = R.mipmap.empty_none;
    public static int loadingImage = R.drawable.progress_loading;
}
