/*
 * Renders one day's forecast card with date, weather type, temperature range and icon. initView
 * binds the views. showForecast either fills them or hides the whole card when there is no item,
 * and tapping the card opens the weather detail screen.
 */
package cn.evberex.forecast.main.sub.index.weather.block;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.evberex.forecast.R;
import cn.evberex.forecast.base.model.ForecastItem;
import cn.evberex.forecast.util.DateTimeUtils;
import cn.evberex.forecast.util.WeatherIconUtils;
import cn.evberex.forecast.weatherdetail.WeatherDetailActivity;

import com.dalnotra.easyuse.base.AbsViewBlock;
import com.dalnotra.easyuse.route.Router;
import com.dalnotra.easyuse.util.ViewUtils;

public class TodayTomorrowBlock extends AbsViewBlock {

    public TextView dateText;
    public TextView weatherTypeText;
    public TextView rangeText;
    public ImageView typeIcon;

    public TodayTomorrowBlock(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        dateText = (TextView) getView(R.id.tv_name);
        weatherTypeText = (TextView) getView(R.id.tv_weather_type);
        rangeText = (TextView) getView(R.id.tv_temperature_range);
        typeIcon = (ImageView) getView(R.id.iv_type);

    }


    public void showForecast(@Nullable ForecastItem item){
        // A null item makes the block invisible and leaves the earlier texts and click listener in
        // place. Any item shows the block again before filling it.
        if (item == null){
            ViewUtils.makeViewsInvisible(blockView);
            return;
        } else {
            show();
        }

        dateText.setText(item.getDateDesc());

        // The day or night icon is chosen from the current time, not from the item's date.
        typeIcon.setImageResource(WeatherIconUtils.getWeatherIcon(item.type, DateTimeUtils.isNight()));

        rangeText.setText(getContext()
                .getResources()
                .getString(R.string.templatureRangeXtoY, item.getPureLowTemperature(), item.getPureHighTemperature()));

        weatherTypeText.setText(item.type);

        blockView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The detail screen gets "0" when the item's date is today and "1" for any other date.
            bundle.putSerializable("p-index-key", DateTimeUtils.isToday(item.ymd) ? "0" : "1");
            Router.getInstance().open(getContext(), WeatherDetailActivity.class, bundle);
        });
    }


}
