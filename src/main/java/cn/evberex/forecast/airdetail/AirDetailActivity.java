/*
 * Activity that reports a layout id of 0 and whose initData hook does nothing.
 */
package cn.evberex.forecast.airdetail;

import cn.evberex.forecast.base.AppBaseActivity;

public class AirDetailActivity extends AppBaseActivity {

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData() {
    }
}
