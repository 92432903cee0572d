package com.dalnotra.easyuse.route.core;

import android.content.Context;
import android.os.Bundle;

/**
 * 处理URL的接口
 *
 */
public interface UrlHandler {

    /**
     * Query key that appendRequestCode implementations add to carry the request code.
     */
    String REQUEST_CODE_KEY = "requestCode";

    /**
     * 处理URL
     *
     * @param context
     * @param url
     * @return
     */
    boolean handle(Context context, String url, Bundle bundle);

    /**
     * 是否能处理此url, 合法性校验
     *
     * @param url 待处理的Url
     * @return
     */
    boolean canHandle(String url);

    /**
     * 追加请求码, 字符串的拼接方式
     *
     * @param url         待处理的Url
     * @param requestCode 请求码
     */
    String appendRequestCode(String url, int requestCode);
}
