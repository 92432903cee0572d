/*
 * Plain entity holding a list of lifestyle items, each with type, brf and txt strings.
 */
package cn.evberex.forecast.base.model;

import com.dalnotra.easyuse.base.mark.BuiEntity;

import java.util.List;

public class LifestyleResponse implements BuiEntity {
    public List<LifestyleItem> lifestyle;

    public static class LifestyleItem implements BuiEntity {
        public String type;
        public String brf;
        public String txt;
    }
}
