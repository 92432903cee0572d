/*
 * Plain public-field entity for the place-key answer: a code plus the two key strings, all unset
 * until filled.
 */
package cn.evberex.forecast.base.model;

import com.dalnotra.easyuse.base.mark.BuiEntity;

/**
 * The server's key for a place: data is the city key, parentCode the key of its city.
 */
public class CityMapResponse implements BuiEntity {
    public int code;
    public String data;
    public String parentCode;
}
