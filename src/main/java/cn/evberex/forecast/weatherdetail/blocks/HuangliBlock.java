/*
 * Shows an almanac card for one day with the date, the weekday, the lunar date and the yi/ji
 * entries. loadDate serves a day from a process-wide cache or fetches it over HTTP. Every outcome
 * goes through showHuangli, which either hides the card or fills its text views and sets a click
 * handler. Fetched results are reported to PageStatistics as API success or failure, and initView
 * must run before loadDate so that the views exist.
 */
package cn.evberex.forecast.weatherdetail.blocks;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.evberex.forecast.R;
import cn.evberex.forecast.base.WeatherApp;
import com.dalnotra.easyuse.config.ConfigCenter;
import cn.evberex.forecast.base.constant.ApiUrls;
import cn.evberex.forecast.base.model.YiJiResponse;
import cn.evberex.forecast.base.statistics.PageStatistics;

import com.dalnotra.easyuse.base.AbsViewBlock;
import com.dalnotra.easyuse.base.BaseModel;
import com.dalnotra.easyuse.base.mark.MarkSelectListener;
import com.dalnotra.easyuse.route.Router;
import com.dalnotra.easyuse.util.AppContext2;
import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.util.ViewUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class HuangliBlock extends AbsViewBlock implements ApiUrls {

    public static final String LUNAR_URL2 = "http://api.forecast.example:8987/weather/api/v1/lunar?date=%s";

    public ViewGroup rootView;

    public TextView weekView;

    public TextView dateView;
    public TextView yingliView;
    public TextView yiView;
    public TextView jiView;

    /**
     * True only while the card shows valid content; showHuangli sets it back to false on a bad
     * response or an unparseable date.
     */
    public boolean loaded = false;

    public BaseModel requestClient = new BaseModel();

    /**
     * Static, so every block shares it for the life of the process, keyed by the exact date string
     * passed to loadDate; only responses that passed the success checks are stored.
     */
    public static Map<String, YiJiResponse> lunarCache = new HashMap<>();

    public HuangliBlock(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initView() {
        dateView = (TextView) getView(R.id.tv_date);
        weekView = (TextView) getView(R.id.tv_week);
        yingliView = (TextView) getView(R.id.tv_yingli);
        yiView = (TextView) getView(R.id.tv_yi);
        jiView = (TextView) getView(R.id.tv_ji);
        rootView = (ViewGroup) getView(R.id.rl_huangli_root);
    }

    @Override
    public void initData() {

    }

    /**
     * The date string is both the cache key and the value put into the request URL, so callers
     * must pass it in one consistent format.
     */
    public void loadDate(String date) {

        YiJiResponse lunar = lunarCache.get(date);

        if (lunar != null) {
            showHuangli(date, lunar);
        } else {
            String lunarUrlWithData = String.format(LUNAR_URL2, date);
            requestClient.requestObject("", lunarUrlWithData, YiJiResponse.class, new MarkSelectListener<YiJiResponse>() {
                @Override
                public void onSelect(int from, YiJiResponse object) {
                    // A response can arrive after the screen is gone; in that case both the view
                    // update and the statistics report are skipped.
                    if (AppContext2.isDestroyed(blockView.getContext())) {//获取不到上下文
                        return;
                    }
                    // Called before the validity check so that a failed or empty response still
                    // hides the card.
                    showHuangli(date, object);

                    if (object == null || !object.success || object.result == null) {
                        PageStatistics.reportApiFail(WeatherApp.getInstance(), lunarUrlWithData);
                        return;
                    }

                    PageStatistics.reportApiSuccess(WeatherApp.getInstance(), lunarUrlWithData);
                }

                @Override
                public void onDeselect(int from, Object object) {
                    if(AppContext2.isDestroyed(blockView.getContext())){//获取不到上下文
                        return;
                    }
                    // A transport failure is treated like an empty response: the card is hidden
                    // and the call is counted as failed.
                    showHuangli(date, null);

                    PageStatistics.reportApiFail(WeatherApp.getInstance(), lunarUrlWithData);
                }
            });
        }

    }

    private void showHuangli(String date, YiJiResponse lunar) {

        if (lunar == null || !lunar.success || lunar.result == null) {
            ViewUtils.hideViews(rootView);
            loaded = false;
        } else {
            show();
            loaded = true;

            lunarCache.put(date, lunar);

            ViewUtils.showViews(rootView);

            loaded = true;
            final YiJiResponse.YiJiItem lunarValue = lunar.result;

            SimpleDateFormat yyyyMMdd = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat weekformat = new SimpleDateFormat("EEEE");
            SimpleDateFormat mouthformat = new SimpleDateFormat("MM-dd");

            // The listener is replaced on every successful show. A click opens the response's url
            // only when the remote config flag allows it and the card is still visible, so a card
            // hidden by a later failure does not navigate.
            blockView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ConfigCenter.getInstance().getBoolean("allow_huangli_jump", false)) {//证明允许跳转
                        if (rootView.getVisibility() == View.VISIBLE) {//说明数据加载成功
                            Router.getInstance().open(getContext(), lunar.url);
                        }
                    }
                }
            });

            try {
                // yangli must be in year-month-day form; the same date is then shown as month-day
                // and as the full weekday name in the device's default locale.
                Date date2 = yyyyMMdd.parse(lunarValue.yangli);

                dateView.setText(mouthformat.format(date2));
                weekView.setText(weekformat.format(date2));

                yingliView.setText(lunarValue.yinli);
                yiView.setText(lunarValue.yi);
                jiView.setText(lunarValue.ji);

            } catch (ParseException e) {

                LogUtils.logException(e);

                // A malformed yangli hides the whole card rather than leaving partial text on
                // screen.
                ViewUtils.hideViews(rootView);
                loaded = false;
            }
        }
    }
}
