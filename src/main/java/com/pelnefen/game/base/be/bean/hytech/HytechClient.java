/*
 * Starts each instance with fixed defaults: version "1.6.12" and type 3.
 */
package com.pelnefen.game.base.be.bean.hytech;

import androidx.annotation.Keep;

@Keep
public class HytechClient {
    /**
     * 版本内版本号
     */
    public String version = "1.6.12";

    /**
     * 客户端类型
     */
    public int type = 3;
}
