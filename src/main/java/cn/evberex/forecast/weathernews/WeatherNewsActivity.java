/*
 * Shows WeatherNewsFragment in the rl_root container; commitAllowingStateLoss lets the swap go
 * through even after the activity's state has been saved.
 */
package cn.evberex.forecast.weathernews;

import cn.evberex.forecast.R;
import cn.evberex.forecast.base.AppBaseActivity;

public class WeatherNewsActivity extends AppBaseActivity {

    @Override
    public void initViews() {
        getSupportFragmentManager().beginTransaction().
                replace(R.id.rl_root, new WeatherNewsFragment()).commitAllowingStateLoss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_weather_news;
    }
}
