/*
 * Lets the news presenter hand its loaded list to the screen, on top of the base view calls.
 */
package cn.evberex.forecast.news.view;

import cn.evberex.forecast.base.model.NewsResponse;

import com.dalnotra.easyuse.base.BaseView;

import java.util.List;

public interface WeatherNewsView extends BaseView {
    void setNewsList(List<NewsResponse.NewsItem> dataList);
}
