/*
 * Shows the current weather summary with lines for wind, humidity and pressure. The four text
 * views start hidden in initView and become visible only once bindWeather has filled them, so no
 * empty labels appear before data arrives.
 */
package cn.evberex.forecast.main.sub.index.weather.block;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.evberex.forecast.R;
import cn.evberex.forecast.base.model.RealWeatherResponse;

import com.dalnotra.easyuse.base.AbsViewBlock;
import com.dalnotra.easyuse.util.ViewUtils;

public class MainWeatherBriefBlock extends AbsViewBlock {

    public TextView briefView;

    public TextView windView;

    public TextView humidityView;

    public TextView pressureView;


    public MainWeatherBriefBlock(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initData() {

    }


    @Override
    public void initView() {
        briefView = getView(R.id.tv_weather_brief_info);
        windView = getView(R.id.tv_inc_wmb_fl);
        humidityView = getView(R.id.tv_inc_wmb_sd);
        pressureView = getView(R.id.tv_inc_wmb_qy);
        ViewUtils.hideViews(briefView, windView, humidityView, pressureView);
    }

    public void bindWeather(@NonNull RealWeatherResponse realWeatherResponse) {
        briefView.setText(realWeatherResponse.getWeatherBrief());
        // Direction and scale are joined with no separator and followed by a unit suffix.
        windView.setText(realWeatherResponse.windDir + realWeatherResponse.windSc + "级");
        // Humidity gets a label prefix and a percent sign; the pressure line below gets a label
        // and hPa.
        humidityView.setText("湿度:" + realWeatherResponse.hum + "%");
        pressureView.setText("气压:" + realWeatherResponse.pres + "hPa");
        ViewUtils.showViews(briefView, windView, humidityView, pressureView);
    }
}
