/*
 * Plain entity: the success flag, the day's almanac item with yangli, yinli, yi and ji strings,
 * and the page url.
 */
package cn.evberex.forecast.base.model;

import com.dalnotra.easyuse.base.mark.BuiEntity;

/**
 * The almanac of one day and the page that tells more of it.
 */
public class YiJiResponse implements BuiEntity {
    public boolean success;
    public YiJiItem result;
    public String url;

    public static class YiJiItem implements BuiEntity {
        public String yangli;
        public String yinli;
        public String yi;
        public String ji;
    }
}
