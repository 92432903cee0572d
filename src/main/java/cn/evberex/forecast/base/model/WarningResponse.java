/*
 * Plain entity of weather warnings, each with title, level and text as strings.
 */
package cn.evberex.forecast.base.model;

import com.dalnotra.easyuse.base.mark.BuiEntity;

import java.util.List;

public class WarningResponse implements BuiEntity {
    public List<WarningItem> warning;

    public static class WarningItem implements BuiEntity {
        public String title;
        public String level;
        public String text;
    }
}
