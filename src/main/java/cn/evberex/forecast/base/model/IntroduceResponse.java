/*
 * Plain entity: a code and the city and weather introduction texts.
 */
package cn.evberex.forecast.base.model;

import com.dalnotra.easyuse.base.mark.BuiEntity;

public class IntroduceResponse implements BuiEntity {
    public int code;
    public String cityIntroduce;
    public String weatherIntroduce;
}
