// Stand-in for the Joomob ad SDK's feed ad view; never made, as no ad loads.
package com.joomob.widget;

import android.content.Context;
import android.widget.FrameLayout;

import com.joomob.listener.OnFeedListener;

public class MonitorView extends FrameLayout {

    public MonitorView(Context context) {
        super(context);
    }

    public void setOnFeedListener(OnFeedListener listener) {
    }
}
