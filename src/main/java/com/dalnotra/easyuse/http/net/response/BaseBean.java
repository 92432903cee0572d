/*
 * Generic response envelope holding a status code and message, the typed payload, an optional JSON
 * extension object and request ids.
 */
package com.dalnotra.easyuse.http.net.response;

import androidx.annotation.Keep;

import com.google.gson.JsonObject;

import java.io.Serializable;

/**
 * Description: 统一约定内容
 */
@Keep
public class BaseBean<T> implements Serializable {

    public int code;        //错误码
    public String msg;      //错误码信息
    public T data;          //真实数据体，泛型

    public JsonObject ext;  //扩展字段

    public String requestId;  //网络请求唯一id
    public String subRequestId; //子请求id
}
