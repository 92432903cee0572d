/*
 * Shows one forecast day as a compact block. initView looks up the date, weather type, temperature
 * range and icon views, and bindForecast fills them from a ForecastItem or hides the block's views
 * when it is null. initView must have run before bindForecast, since the binding writes straight
 * into those fields.
 */
package cn.evberex.forecast.main.sub.index.weather.block;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.evberex.forecast.R;
import cn.evberex.forecast.base.model.ForecastItem;
import cn.evberex.forecast.util.DateTimeUtils;
import cn.evberex.forecast.util.WeatherIconUtils;

import com.dalnotra.easyuse.base.AbsViewBlock;
import com.dalnotra.easyuse.util.ViewUtils;

public class BriefWeatherBlock extends AbsViewBlock {


    public TextView dateView;
    public TextView weatherTypeView;
    public TextView temperatureView;
    public ImageView iconView;

    public BriefWeatherBlock(@NonNull Context context) {
        super(context);
    }

    public void onRecycle() {
    }
    public void bindForecast(@Nullable ForecastItem forecastItem) {
        if (forecastItem == null) {
            ViewUtils.makeViewsInvisible(blockView);
            return;
        }
        show();
        dateView.setText(forecastItem.getDateDesc());
        // The icon depends on both the weather type and whether it is night right now, so binding
        // the same item at different times of day can show different icons.
        iconView.setImageResource(WeatherIconUtils.getWeatherIcon(forecastItem.type, DateTimeUtils.isNight()));
        // The low and high temperatures fill the two placeholders of the range string resource, in
        // that order.
        temperatureView.setText(getContext().getResources().getString(R.string.templatureRangeXtoY, forecastItem.getPureLowTemperature(), forecastItem.getPureHighTemperature()));
        weatherTypeView.setText(forecastItem.type);
    }


    @Override
    public void initView() {
        dateView = (TextView) getView(R.id.tv_name);
        weatherTypeView = (TextView) getView(R.id.tv_weather_type);
        temperatureView = (TextView) getView(R.id.tv_temperature_range);
        iconView = (ImageView) getView(R.id.iv_type);
    }
}
