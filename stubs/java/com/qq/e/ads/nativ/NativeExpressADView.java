// Stand-in for Tencent GDT's native ad view; never made, as no ad loads.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {

    public NativeExpressADView(Context context) {
        super(context);
    }

    /**
     * Does nothing here, while GDT renders the view and calls onRenderSuccess or onRenderFail.
     */
    public void render() {
    }

    public void destroy() {
    }
}
