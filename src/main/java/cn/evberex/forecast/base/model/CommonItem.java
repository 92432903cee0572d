/*
 * Plain entity of three public string fields for a tool row, each null until something sets it.
 */
package cn.evberex.forecast.base.model;

import com.dalnotra.easyuse.base.mark.BuiEntity;

/**
 * A row of the config-driven tool list: a name, an icon and the link it opens.
 */
public class CommonItem implements BuiEntity {
    public String name;
    public String imgUrl;
    public String url;
}
