/*
 * Response entity that fastjson maps from the data, error_code and reason JSON fields.
 */
package com.dalnotra.easyuse.base.mark;

import com.alibaba.fastjson.annotation.JSONField;

@SuppressWarnings("WeakerAccess")
public class BizDataEntity implements BuiEntity {

    @JSONField(name = "data")
    public String data;
    @JSONField(name = "error_code")
    public int errorCode;
    @JSONField(name = "reason")
    public String reason;

}
