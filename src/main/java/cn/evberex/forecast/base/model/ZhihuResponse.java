/*
 * Plain entity holding a list of items under data, each with image, title, hint and url strings.
 */
package cn.evberex.forecast.base.model;

import com.dalnotra.easyuse.base.mark.BuiEntity;

import java.util.List;

/**
 * The Zhihu hot list: one entry per card, opened through its url.
 */
public class ZhihuResponse implements BuiEntity {
    public List<ZhihuItem> data;

    public static class ZhihuItem implements BuiEntity {
        public String image;
        public String title;
        public String hint;
        public String url;
    }
}
