/*
 * Holds the sun arc view and gives it one day's sunrise and sunset times.
 */
package cn.evberex.forecast.main.sub.index.weather.block;

import android.content.Context;

import androidx.annotation.NonNull;

import cn.evberex.forecast.R;
import cn.evberex.forecast.base.model.ForecastItem;
import cn.evberex.forecast.base.widget.SunriseView;

import com.dalnotra.easyuse.base.AbsViewBlock;

public class SunriseBlock extends AbsViewBlock {

    public SunriseView sunriseView;

    public SunriseBlock(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        sunriseView = (SunriseView) getView(R.id.sv_sun);
    }


    public void bindForecast(ForecastItem todayItem){
        // Expects a non-null item. Its sunrise and sunset fields go to the view unchanged, and the
        // view must already be bound by initView.
        sunriseView.setTimes(todayItem.sunrise, todayItem.sunset);
    }

}
