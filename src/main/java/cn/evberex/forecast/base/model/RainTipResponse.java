/*
 * Plain entity: errcode and msg beside a list of rain items, each carrying time, value and level
 * as strings.
 */
package cn.evberex.forecast.base.model;

import com.dalnotra.easyuse.base.mark.BuiEntity;

import java.util.List;

public class RainTipResponse implements BuiEntity {
    public int errcode;
    public String msg;
    public List<RainItem> data;

    public static class RainItem implements BuiEntity {
        public String time;
        public String value;
        public String level;
    }
}
