/*
 * Builds the news and intro area of the weather page. The area has a news label, two intro labels
 * (weather and city) and a list of tool rows rebuilt from a JSON string stored in configuration
 * under "tool_list". initView binds the views and click handlers, and hides the intro labels on
 * narrow screens. initData and refresh fill the tool rows while they are still empty. refresh also
 * requests the intro on every call, and requests news until one response has carried data. Two
 * fields are shared between methods: introduce holds the last good intro response for the click
 * handlers, and introVisible carries the screen-width result into loadIntroduce.
 */
package cn.evberex.forecast.main.sub.index.weather.block;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.evberex.forecast.R;
import cn.evberex.forecast.base.WeatherApp;
import com.dalnotra.easyuse.config.ConfigCenter;
import cn.evberex.forecast.base.model.CommonItem;
import cn.evberex.forecast.base.model.IntroduceResponse;
import cn.evberex.forecast.base.model.NewsResponse;
import cn.evberex.forecast.base.statistics.PageStatistics;
import cn.evberex.forecast.introduce.CityIntroduceDetailActivity;
import cn.evberex.forecast.news.WeatherNewsActivity;

import com.dalnotra.easyuse.base.AbsViewBlock;
import com.dalnotra.easyuse.base.CachedModel;
import com.dalnotra.easyuse.base.mark.MarkSelectListener;
import com.dalnotra.easyuse.image.ImageLoader;
import com.dalnotra.easyuse.json.JsonHelper;
import com.dalnotra.easyuse.route.Router;
import com.dalnotra.easyuse.util.CollectionUtils;
import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.util.ResourceUtils;
import com.dalnotra.easyuse.util.ScreenUtils;
import com.dalnotra.easyuse.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class NewsBlock extends AbsViewBlock {

    /**
     * Screen-width threshold in dp. The bind methods compare the screen width in pixels with this
     * value converted to pixels. A 1080-pixel screen at density 3 is 360dp, so 1080 is below 2154
     * and both intro labels stay hidden.
     */
    public static final int MIN_SCREEN_WIDTH_DP = 718;


    public TextView newsLabel;
    public TextView weatherInfoLabel;
    public TextView cityInfoLabel;
    public LinearLayout dynamicContainer;
    public String city;
    public String cityId;

    /**
     * One cached request object serves both the intro request and the news request.
     */
    public final CachedModel request = new CachedModel();

    /**
     * Starts true and only ever turns false, in the bind methods on narrow screens. loadIntroduce
     * checks it so that a successful response cannot show labels again after the screen check hid
     * them.
     */
    public boolean introVisible = true;


    /**
     * Last successful intro response. It stays null until one arrives and is not cleared by later
     * failures, so the label taps open details only once data exists.
     */
    public IntroduceResponse introduce;


    //动态渲染的内容
    public final List<CommonItem> toolItems = new ArrayList<>();

    public static final String NEWS_URL = "http://api.weather.example:8987/weather/api/v1/news";
    public static final String BAIKE_URL_FORMAT = "http://api.weather.example:8987/weather/api/v1/baike?id=%s";

    public void setCity(String city) {
        this.city = city;
    }

    public NewsBlock(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initData() {
        //如果数据为空
        if (CollectionUtils.hasNullOrEmpty(toolItems)){
            //尝试从本地拿
            loadToolList();
        }
    }

    @Override
    public void initView() {
        initViews();
        bindWeatherIntro();
        bindCityIntro();

    }

    /**
     * The intro is requested again on each call. The tool list is retried only while empty. After
     * one news response has carried data, newsLoaded stops any further news requests from this
     * block.
     */
    public void refresh() {
        loadIntroduce();

        //如果为空，则重新获取
        if (CollectionUtils.hasNullOrEmpty(toolItems)){
            loadToolList();
        }

        if (newsLoaded) return;

        loadNews();
    }





    private void initViews() {
        newsLabel = (TextView) getView(R.id.tv_weather_news_label);
        weatherInfoLabel = (TextView) getView(R.id.tv_weather_info_label);
        cityInfoLabel = (TextView) getView(R.id.tv_city_info_label);
        dynamicContainer = (LinearLayout) getView(R.id.ll_dynamic);

        newsLabel.setOnClickListener(v -> Router.getInstance().open(getContext(), WeatherNewsActivity.class));

    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void loadIntroduce() {
        // With no city id there is no request and the labels keep their current visibility, so
        // setCityId must run before refresh.
        if (TextUtils.isEmpty(cityId))return;
        String url = String.format(BAIKE_URL_FORMAT, cityId);
        request.requestCached("", url, IntroduceResponse.class, new MarkSelectListener<IntroduceResponse>() {
            @Override
            public void onSelect(int code, IntroduceResponse data) {
                // A null body or a nonzero code counts as failure. Both labels are hidden, the
                // failure is reported, and introduce keeps its earlier value.
                if (data == null || data.code != 0){
                    ViewUtils.hideViews(weatherInfoLabel, cityInfoLabel);
                    PageStatistics.reportApiFail(WeatherApp.getInstance(), url);
                } else {
                    PageStatistics.reportApiSuccess(WeatherApp.getInstance(), url);
                    // Each label is shown only when its own text is non-empty and the screen is
                    // wide enough, so one label can show while the other stays hidden.
                    if (TextUtils.isEmpty(data.cityIntroduce) || !introVisible){
                        ViewUtils.hideViews(cityInfoLabel);
                    } else {
                        ViewUtils.showViews(cityInfoLabel);
                    }

                    if (TextUtils.isEmpty(data.weatherIntroduce) || !introVisible){
                        ViewUtils.hideViews(weatherInfoLabel);
                    } else {
                        ViewUtils.showViews(weatherInfoLabel);
                    }

                    introduce = data;

                }
            }

            @Override
            public void onDeselect(int code, Object msg) {
                ViewUtils.hideViews(weatherInfoLabel, cityInfoLabel);
                PageStatistics.reportApiFail(WeatherApp.getInstance(), url);
            }
        });
    }

    public boolean newsLoaded = false;

    public void loadNews(){
        request.requestCached("", NEWS_URL, NewsResponse.class, new MarkSelectListener<NewsResponse>() {
            @Override
            public void onSelect(int code, NewsResponse data) {
                if (data.data != null){
                    ViewUtils.showViews(newsLabel);
                    // newsLoaded turns true only here, so an empty or failed response leaves
                    // refresh free to try again.
                    newsLoaded = true;
                    PageStatistics.reportApiSuccess(WeatherApp.getInstance(), NEWS_URL);
                } else {
                    ViewUtils.hideViews(newsLabel);
                    PageStatistics.reportApiFail(WeatherApp.getInstance(), NEWS_URL);
                }
            }

            @Override
            public void onDeselect(int code, Object msg) {
                ViewUtils.hideViews(newsLabel);
                PageStatistics.reportApiFail(WeatherApp.getInstance(), NEWS_URL);
            }
        });
    }

    private void loadToolList(){
        String cached = ConfigCenter.getInstance().getString("tool_list", "");
        // When nothing is stored, the current rows are left untouched.
        if (TextUtils.isEmpty(cached)) return;
        try {
            List<CommonItem> data = JsonHelper.parseArray(cached, CommonItem.class);
            if (CollectionUtils.hasNullOrEmpty(data)) return;

            // The list and the container are both cleared before refilling, so a second call
            // replaces the rows instead of adding duplicates. dynamicContainer must already be
            // bound by initViews.
            toolItems.clear();
            toolItems.addAll(data);

            dynamicContainer.removeAllViews();

            LayoutInflater inflater = LayoutInflater.from(getContext());

            for (CommonItem item : toolItems) {
                // Each row is inflated with the container as parent but not attached, then added
                // explicitly. Tapping a row opens that item's url through the router.
                View v = inflater.inflate(R.layout.item_news_list, dynamicContainer, false);
                dynamicContainer.addView(v);

                ImageView ivIcon = v.findViewById(R.id.iv_icon);
                TextView tvName = v.findViewById(R.id.tv_name);

                tvName.setText(item.name);
                ImageLoader.load(item.imgUrl, ivIcon);

                v.setOnClickListener(v1 -> Router.getInstance().open(getContext(), item.url));
            }


        } catch (Exception e) {
            // Any failure while parsing or building rows is logged here rather than thrown to the
            // caller.
            LogUtils.printException(e);
        }
    }

    private void bindWeatherIntro() {
        // The tap does nothing until an intro response has been stored. The title is formatted
        // with the current city name.
        weatherInfoLabel.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            if (introduce != null){
                bundle.putString("title", ResourceUtils.getFormattedString(R.string.x_weather_introcude, city));
                bundle.putString("content", introduce.weatherIntroduce);
                bundle.putString("type", "weather");
                Router.getInstance().open(getContext(), CityIntroduceDetailActivity.class, bundle);
            }

        });
        // Runs once at view setup. It hides the weather label and turns introVisible off, which
        // later intro responses respect.
        if (ScreenUtils.getScreenWidth(getContext()) < ScreenUtils.dp2pxRounded(getContext(), MIN_SCREEN_WIDTH_DP)){
            introVisible = false;
            ViewUtils.hideViews(weatherInfoLabel);
        }

    }


    private void bindCityIntro() {
        // Works like the weather label, but also passes the city name in the bundle.
        cityInfoLabel.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            if (introduce != null){
                bundle.putString("title", ResourceUtils.getFormattedString(R.string.x_city_introduce, city));
                bundle.putString("content", introduce.cityIntroduce);
                bundle.putString("type", "city");
                bundle.putString("city", city);
                Router.getInstance().open(getContext(), CityIntroduceDetailActivity.class, bundle);
            }

        });
        if (ScreenUtils.getScreenWidth(getContext()) < ScreenUtils.dp2pxRounded(getContext(), MIN_SCREEN_WIDTH_DP)){
            introVisible = false;
            ViewUtils.hideViews(cityInfoLabel);
        }
    }
}
