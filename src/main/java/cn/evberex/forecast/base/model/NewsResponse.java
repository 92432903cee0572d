/*
 * Plain entity of news items under data, each with an image, title, time and url string.
 */
package cn.evberex.forecast.base.model;

import com.dalnotra.easyuse.base.mark.BuiEntity;

import java.util.List;

public class NewsResponse implements BuiEntity {
    public List<NewsItem> data;

    public static class NewsItem implements BuiEntity {
        public String image;
        public String title;
        public String time;
        public String url;
    }
}
