/*
 * Fetches air-quality readings for an address and shows them as six pollutant values plus a level
 * chart driven by the AQI. loadAirQuality builds the request from the address coordinates; its
 * callbacks either show and fill the block or hide it, and report success or failure to page
 * statistics. updateAirQuality lets a caller pass an already fetched response, so fillViews runs
 * without a network call. initView must bind the views before any fill.
 */
package cn.evberex.forecast.main.sub.index.weather.block;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.evberex.forecast.R;
import cn.evberex.forecast.base.WeatherApp;
import cn.evberex.forecast.base.model.IndexAddress;
import cn.evberex.forecast.base.model.air.AirLevelInfo;
import cn.evberex.forecast.base.model.air.AirQualityResponse;
import cn.evberex.forecast.base.statistics.PageStatistics;
import cn.evberex.forecast.base.widget.LevelChartView;
import cn.evberex.forecast.util.AirLevelLookup;

import com.dalnotra.easyuse.base.AbsViewBlock;
import com.dalnotra.easyuse.base.BaseModel;
import com.dalnotra.easyuse.base.mark.MarkSelectListener;
import com.dalnotra.easyuse.util.AppContext2;
import com.dalnotra.easyuse.util.ConvertUtils;

public class AirLevelChartBlock extends AbsViewBlock {

    /**
     * Format template that takes longitude and then latitude as its two %s arguments.
     */
    public static final String airQualityUrl = "http://api.weather.example:8987/weather/api/v1/airquality?lon=%s&lat=%s";

    public LevelChartView chartView;

    public TextView pm10View, pm25View, no2View, so2View, coView, o3View;

    public BaseModel netRequest = new BaseModel();

    public AirLevelChartBlock(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initView() {
        chartView = getView(R.id.lcv_chart_view);
        pm25View = getView(R.id.tv_pm25);
        pm10View = getView(R.id.tv_pm10);
        no2View = getView(R.id.tv_no2);
        so2View = getView(R.id.tv_so2);
        coView = getView(R.id.tv_co);
        o3View = getView(R.id.tv_o3);
    }

    @Override
    public void initData() {

    }

    /**
     * A null address sends no request and leaves the block as it is.
     */
    public void loadAirQuality(IndexAddress address) {
        if (address == null) return;
        String url = String.format(airQualityUrl, address.longitude, address.latitude);
        netRequest.requestObject("", url, AirQualityResponse.class, new MarkSelectListener<AirQualityResponse>() {
            @Override
            public void onDeselect(int id, @NonNull Object tag) {
                // Callbacks can arrive after the screen is gone, so views are touched only while
                // the block's context is alive.
                if (AppContext2.isDestroyed(blockView.getContext())) {
                    return;
                }
                hide();
                PageStatistics.reportApiFail(WeatherApp.getInstance(), url);
            }

            @Override
            public void onSelect(int id, @Nullable AirQualityResponse airQualityResponse) {
                if (AppContext2.isDestroyed(blockView.getContext())) {
                    return;
                }
                // Only a non-null response with code 0 counts as success; any other code hides the
                // block and is reported as an API failure.
                if (airQualityResponse != null && airQualityResponse.code == 0) {
                    show();
                    fillViews(airQualityResponse);
                    PageStatistics.reportApiSuccess(WeatherApp.getInstance(), url);
                } else {
                    hide();
                    PageStatistics.reportApiFail(WeatherApp.getInstance(), url);
                }
            }
        });
    }

    /**
     * With a cached response the views are filled directly and show() is not called, so visibility
     * stays as it was.
     */
    public void updateAirQuality(AirQualityResponse airQuality, IndexAddress indexAddress) {
        if (airQuality == null) {
            loadAirQuality(indexAddress);
        } else {
            fillViews(airQuality);
        }
    }

    private void fillViews(@NonNull AirQualityResponse it) {
        pm25View.setText(it.pm25);
        pm10View.setText(it.pm10);
        no2View.setText(it.no2);
        so2View.setText(it.so2);
        coView.setText(it.co);
        o3View.setText(it.o3);
        // The aqi text is parsed to an integer and mapped to a level descriptor for the chart to
        // draw.
        AirLevelInfo airLevelInfo = AirLevelLookup.buildAirQuality(ConvertUtils.parseInteger(it.aqi));
        chartView.setFillInfo(airLevelInfo);
    }
}
