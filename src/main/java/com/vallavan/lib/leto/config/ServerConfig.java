package com.vallavan.lib.leto.config;

import androidx.annotation.Keep;

/**
 * Values are not ordered by rank; UNKNOW stands apart from TEST and NORMAL.
 */
@Keep
public enum ServerConfig {
    UNKNOW, // 未配置
    TEST,   // 测试服
    NORMAL, // 正式服
}
