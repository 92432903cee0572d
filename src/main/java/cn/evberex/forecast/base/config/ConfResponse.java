/*
 * Plain holder with public fields for a status code, message, string payload and an untyped map,
 * which toString prints field by field.
 */
package cn.evberex.forecast.base.config;

import com.dalnotra.easyuse.base.mark.BuiEntity;

import java.util.Map;

public class ConfResponse implements BuiEntity {
    public int code;
    public String msg;
    public String data;

    public Map conf;


    @Override
    public String toString() {
        return "ConfResponse{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data='" + data + '\'' +
                ", conf=" + conf +
                '}';
    }
}
