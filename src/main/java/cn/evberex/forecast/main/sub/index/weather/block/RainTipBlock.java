/*
 * Shows a one-line rain hint on the weather page. initView wires the tip view and hides it.
 * loadRainData requests rain data for a coordinate pair; on success it keeps the response and
 * shows its message through showRainTip. The stored response is what a tap on the tip passes to
 * the rain detail screen, so a tap before any success does nothing. Both request callbacks return
 * early once the block's view context is destroyed, so no view is touched after that.
 */
package cn.evberex.forecast.main.sub.index.weather.block;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.evberex.forecast.R;
import cn.evberex.forecast.base.WeatherApp;
import cn.evberex.forecast.base.model.IndexAddress;
import cn.evberex.forecast.base.model.RainTipResponse;
import cn.evberex.forecast.base.statistics.PageStatistics;
import cn.evberex.forecast.raindetail.RainDetailActivity;

import com.dalnotra.easyuse.base.AbsViewBlock;
import com.dalnotra.easyuse.base.BaseModel;
import com.dalnotra.easyuse.base.mark.MarkSelectListener;
import com.dalnotra.easyuse.route.Router;
import com.dalnotra.easyuse.util.AppContext2;
import com.dalnotra.easyuse.util.CollectionUtils;
import com.dalnotra.easyuse.util.ConvertUtils;
import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.util.ViewUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RainTipBlock extends AbsViewBlock {

    /**
     * Coordinates are formatted to five decimals, longitude first, so a longitude of 116.397128 is
     * sent as 116.39713.
     */
    public static final String RAIN_URL_FORMAT = "http://api.weather.example:8987/weather/api/v1/rain?lon=%.5f&lat=%.5f";
    public BaseModel request = new BaseModel();
    public TextView rainTipView;
    public RainTipResponse rainData;

    /**
     * Parses each rain item's time in showRainTip. A time that does not match this pattern falls
     * back to the generic success message.
     */
    public SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public RainTipBlock(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        rainTipView = (TextView) getView(R.id.tv_rain);

        rainTipView.setOnClickListener(v -> {
            if (rainData == null){
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", rainData);
            Router.getInstance().open(getContext(), RainDetailActivity.class, bundle);
        });

        // Hidden until a successful response arrives.
        ViewUtils.hideViews(rainTipView);

    }


    public void loadRainData(IndexAddress address){
        // A null address, or any coordinate not above 1e-5 (including zero and negative values),
        // sends no request and leaves the tip as it was.
        if (address == null || address.longitude <= 1E-5 || address.latitude <= 1E-5){
            return;
        }

        String url = String.format(RAIN_URL_FORMAT, address.longitude, address.latitude);

        request.requestObject("", url, RainTipResponse.class, new MarkSelectListener<RainTipResponse>() {
            @Override
            public void onSelect(int code, RainTipResponse data) {
                if (AppContext2.isDestroyed(blockView.getContext()))return;
                // Only errcode 0 counts as success. The response is stored for the tap handler
                // before the text is built.
                if (data.errcode == 0){
                    PageStatistics.reportApiSuccess(WeatherApp.getInstance(), url);
                    ViewUtils.showViews(rainTipView);

                    rainData = data;

                    showRainTip(data.msg, data.data);
                } else {
                    ViewUtils.hideViews(rainTipView);
                    PageStatistics.reportApiFail(WeatherApp.getInstance(), url);
                }
            }

            @Override
            public void onDeselect(int code, Object msg) {
                if (AppContext2.isDestroyed(blockView.getContext())) return;
                ViewUtils.hideViews(rainTipView);
                PageStatistics.reportApiFail(WeatherApp.getInstance(), url);
            }
        });

    }


    private void showRainTip(String msg, List<RainTipResponse.RainItem> data) {
        String temp = msg;

        // 供应商故障时，根据降雨数据生成提示
        if (String.valueOf(msg).startsWith("由于供应商故障")
                && !CollectionUtils.hasNullOrEmpty(data)){
            boolean haveRain = false;

            // Scans in list order and stops at the first item whose parsed value differs from zero
            // by more than 1e-5. The hint then names that item's time: a time of 14:05 gives hour
            // 14 and minute 5.
            for (RainTipResponse.RainItem datum : data) {
                float value = ConvertUtils.parseFloat(datum.value);
                if (Math.abs(value) > 1e-5 ){
                    haveRain = true;

                    Calendar calendar = null;
                    try {
                        Date parse = timeFormat.parse(datum.time);
                        calendar = Calendar.getInstance();
                        calendar.setTime(parse);

                    } catch (ParseException e) {
                        LogUtils.printException(e);
                    }
                    if (calendar != null){
                        temp = "最近降雨发生在"+ (calendar.get(Calendar.HOUR_OF_DAY) +"时" + calendar.get(Calendar.MINUTE)+"分，点击查看详情");

                    } else {
                        temp = "降雨信息获取成功，点击查看详情";
                    }

                    break;
                }
            }

            if (!haveRain){
                temp = "最近暂无降雨，点击查看详情";
            }



            // In the fallback path the tip stays visible only when a rainy item was found.
            rainTipView.setVisibility(haveRain ? View.VISIBLE : View.GONE);
        }

        rainTipView.setText(temp);

        // Focus is requested from a task posted to the view's queue, so it runs after the new text
        // has been set.
        rainTipView.post(new Runnable() {
            @Override
            public void run() {
                rainTipView.requestFocus();
                rainTipView.requestFocusFromTouch();
            }
        });

    }

}
