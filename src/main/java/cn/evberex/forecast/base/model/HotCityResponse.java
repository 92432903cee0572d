/*
 * Holder for a JSON reply whose hotcities array is mapped by Gson into a list of IndexAddress
 * entries.
 */
package cn.evberex.forecast.base.model;

import com.dalnotra.easyuse.base.mark.BuiEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HotCityResponse implements BuiEntity {

    @SerializedName("hotcities")
    public List<IndexAddress> hotcities;

}
