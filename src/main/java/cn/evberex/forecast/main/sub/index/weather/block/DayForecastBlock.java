/*
 * Shows a horizontal list of daily forecasts, each with day and night weather, wind and a
 * temperature trend chart. showForecast hides the block on null or empty input. Otherwise it hands
 * the array to ForecastAdapter and rebuilds forecastItems as RealWeatherResponse copies, which
 * getForecasts exposes. The adapter computes one temperature range over all days so every row's
 * chart uses the same scale. Each row's chart also receives the previous and next day to draw the
 * trend. Tapping a row opens the detail screen with that row's position.
 */
package cn.evberex.forecast.main.sub.index.weather.block;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.evberex.forecast.R;
import cn.evberex.forecast.base.model.ForecastItem;
import cn.evberex.forecast.base.model.RealWeatherResponse;
import cn.evberex.forecast.base.widget.TempratureView;
import cn.evberex.forecast.util.WeatherIconUtils;
import cn.evberex.forecast.weatherdetail.WeatherDetailActivity;

import com.dalnotra.easyuse.base.AbsViewBlock;
import com.dalnotra.easyuse.route.Router;
import com.dalnotra.easyuse.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DayForecastBlock extends AbsViewBlock {

    public TextView titleView;

    public RecyclerView forecastList;

    public ForecastAdapter adapter;

    /**
     * Filled in the same order as the adapter's items, so an index here matches a row position.
     */
    public final ArrayList<RealWeatherResponse> forecastItems = new ArrayList<>();

    public DayForecastBlock(@NonNull Context context) {
        super(context);
    }

    /**
     * Returns the live list, not a copy, so its contents change on the next showForecast call.
     */
    public List<RealWeatherResponse> getForecasts() {
        return forecastItems;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        titleView = getView(R.id.tv_day_forecast_title);
        forecastList = getView(R.id.rv_forecast);
        adapter = new ForecastAdapter();
        forecastList.setAdapter(adapter);
        forecastList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    public void showForecast(ForecastItem[] forecast) {
        // On null or empty input, forecastItems and the adapter keep their previous contents; only
        // visibility changes.
        if (forecast == null || forecast.length == 0) {
            hide();
            return;
        }
        show();
        // The adapter is updated before forecastItems is rebuilt; both end up holding the same
        // days in the same order.
        adapter.setItems(forecast);
        forecastItems.clear();
        for (ForecastItem forecastItem : forecast) {
            forecastItems.add(new RealWeatherResponse(forecastItem));
        }
    }

    public class ForecastAdapter extends RecyclerView.Adapter<ForecastViewHolder> {

        public final List<ForecastItem> items = new ArrayList<>();

        /**
         * Scans every day for the highest high and the lowest low. Example: highs 30 and 27 with
         * lows 18 and 21 give maxHigh 30 and minLow 18. The starting values -100 and 100 are
         * replaced only by readings above or below them.
         */
        public void setItems(ForecastItem[] forecast) {
            int maxHigh = -100;
            int minLow = 100;
            for (ForecastItem forecastItem : forecast) {
                int pureHighTemperature = forecastItem.getPureHighTemperature();
                int pureLowTemperature = forecastItem.getPureLowTemperature();
                if (pureHighTemperature > maxHigh) {
                    maxHigh = pureHighTemperature;
                }
                if (pureLowTemperature < minLow) {
                    minLow = pureLowTemperature;
                }
            }
            // The range is stored before notifyDataSetChanged so that rebound rows read the new
            // scale.
            this.maxHigh = maxHigh;
            this.minLow = minLow;
            items.clear();
            items.addAll(Arrays.asList(forecast));
            notifyDataSetChanged();
        }

        public int maxHigh;

        public int minLow;

        @Override
        public void onBindViewHolder(@NonNull ForecastViewHolder holder, int position) {
            // Set on every bind because holders are recycled across positions.
            holder.setTempRange(maxHigh, minLow);
            holder.bindDay(position, CollectionUtils.getSafe(items, position));
            // For the first and last rows the neighbour indices are -1 and size, which lie outside
            // the list; they go through getSafe like the current item.
            holder.bindTrend(CollectionUtils.getSafe(items, position - 1), CollectionUtils.getSafe(items, position), CollectionUtils.getSafe(items, position + 1), position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @NonNull
        @Override
        public ForecastViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new ForecastViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_forecast, viewGroup, false));
        }
    }

    public class ForecastViewHolder extends RecyclerView.ViewHolder {

        public TextView weekView;

        public TextView dateView;

        public TextView typeView;

        public TextView typeNightView;

        public ImageView iconView;

        public ImageView nightIconView;

        public TextView windDirView;

        public TextView windLevelView;

        public TextView windSpeedView;

        public TempratureView tempChart;

        public ForecastViewHolder(@NonNull View itemView) {
            super(itemView);
            weekView = itemView.findViewById(R.id.tv_week);
            dateView = itemView.findViewById(R.id.tv_date);
            typeView = itemView.findViewById(R.id.tv_type);
            typeNightView = itemView.findViewById(R.id.tv_type_night);
            iconView = itemView.findViewById(R.id.iv_type_icon);
            nightIconView = itemView.findViewById(R.id.iv_type_night_icon);
            windDirView = itemView.findViewById(R.id.tv_fx);
            windLevelView = itemView.findViewById(R.id.tv_fl);
            windSpeedView = itemView.findViewById(R.id.tv_fl_speed);
            tempChart = itemView.findViewById(R.id.temp_chart);
        }

        public void setTempRange(int maxHigh, int minLow) {
            tempChart.setTemperatureRange(maxHigh, minLow);
        }

        public void bindDay(int position, ForecastItem forecastItem) {
            // A missing item leaves the row's views with whatever an earlier bind set.
            if (forecastItem == null) return;
            weekView.setText(forecastItem.getWeekDesc());
            dateView.setText(forecastItem.getMMddDate());
            typeView.setText(forecastItem.type);
            typeNightView.setText(forecastItem.typeNight);
            iconView.setImageResource(WeatherIconUtils.getWeatherIcon(forecastItem.type, false));
            nightIconView.setImageResource(WeatherIconUtils.getWeatherIcon(forecastItem.typeNight, true));
            windDirView.setText(forecastItem.fx);
            windLevelView.setText(forecastItem.fl + "级");
            windSpeedView.setText(forecastItem.windSpd + "km/h");

            // A new listener is set on each bind, so the captured position matches the row
            // currently shown.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // The position is passed as a decimal string under this key, for example "2"
                    // for the third row.
                    bundle.putString("p-index-key", "" + position);
                    Router.getInstance().open(getContext(), WeatherDetailActivity.class, bundle);
                }
            });
        }

        public void bindTrend(ForecastItem previos, ForecastItem current, ForecastItem next, int position) {
            tempChart.setForecastItems(previos, current, next, position);
        }
    }
}
