/*
 * Loads the news list through a CachedModel and turns the result into view calls and statistics
 * reports. A response that carries data marks the presenter as having data, reports success and
 * sends the list to the view. A response without data, or a failed request, reports a failure. It
 * shows an error only while no data has arrived yet, so a list already on screen is left in place.
 */
package cn.evberex.forecast.news.presenter;

import cn.evberex.forecast.base.WeatherApp;
import cn.evberex.forecast.base.model.NewsResponse;
import cn.evberex.forecast.base.statistics.PageStatistics;
import cn.evberex.forecast.news.view.WeatherNewsView;

import com.dalnotra.easyuse.base.BasePresenter;
import com.dalnotra.easyuse.base.CachedModel;
import com.dalnotra.easyuse.base.mark.MarkSelectListener;

public class WeatherNewsPresenter extends BasePresenter {
    protected final WeatherNewsView view;
    protected final CachedModel client;
    private static final String NEWS_URL = "http://api.provider.example:8987/weather/api/v1/news";
    // 已加载过数据时，后续失败不再显示错误
    private boolean hasData = false;

    public WeatherNewsPresenter(WeatherNewsView view) {
        this.view = view;
        this.client = new CachedModel();
    }

    public void loadNews() {
        // Loading is shown before every request, including retries.
        view.showLoading();
        client.requestCached("", NEWS_URL, NewsResponse.class, new MarkSelectListener<NewsResponse>() {
            @Override
            public void onSelect(int i, NewsResponse newsResponse) {
                view.hideLoading();
                // Only a non-null data field counts as success. For example, a first answer
                // without data shows the empty message, while the same answer after a good load
                // shows nothing.
                if(newsResponse.data != null) {
                    hasData = true;
                    PageStatistics.reportApiSuccess(WeatherApp.getInstance(), NEWS_URL);
                    view.setNewsList(newsResponse.data);
                }
                else if(!hasData){
                    view.showError("暂无数据");
                }
                // An answer with no data is reported as a failed request.
                if (newsResponse.data == null) PageStatistics.reportApiFail(WeatherApp.getInstance(), NEWS_URL);
            }

            @Override
            public void onDeselect(int i, Object reason) {
                if(!hasData) {
                    // Concatenating with an empty string turns any reason into text, and a null
                    // reason becomes the word null.
                    view.showError(reason + "");
                }
                PageStatistics.reportApiFail(WeatherApp.getInstance(), NEWS_URL);
            }
        });
    }
}
