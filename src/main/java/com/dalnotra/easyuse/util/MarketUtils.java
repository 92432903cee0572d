/*
 * Resolves the app's distribution channel once per process and maps it to a numeric id. Lookup
 * goes from the in-memory field to the SpHelper store, then to ChannelReaderUtil reading the
 * package, and defaults to app. Whatever is found is written back to SpHelper, so later starts
 * skip the package read.
 */
package com.dalnotra.easyuse.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dalnotra.easyuse.sp.SpHelper;
import com.leon.channel.helper.ChannelReaderUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取当前应用渠道
 */

public final class MarketUtils {

    public static final String MARKET_KEY = "MarketUtils";
    public static String market;

    //    6   OPPO
//    7   VIVO
//    8   华为
    public static final Map<String, Integer> CHANNEL_IDS = new HashMap<>();

    static {
        CHANNEL_IDS.put("oppo", 6);
        CHANNEL_IDS.put("vivo", 7);
        CHANNEL_IDS.put("huawei", 8);
    }

    public static String getChannel() {
        if (market == null) {
            market = readChannel(AppContext2.getContext());
        }
        return market;
    }

    public static int getChannelId() {
        final Integer channelId = CHANNEL_IDS.get(getChannel());
        // Any channel outside the three mapped names, including the app default, yields 999.
        return channelId == null ? 999 : channelId;
    }

    public static boolean isHuawei() {
        return "huawei".equals(getChannel());
    }

    public static boolean isAppMarket() {
        return "myscore".equals(getChannel()) || "app".equals(getChannel());
    }

    public static boolean isXiaomi() {
        return "xiaomi".equals(getChannel());
    }

    /**
     * Overrides both the cached field and the stored value, so the change survives restarts.
     */
    public static void setChannel(String channel) {
        market = channel;
        SpHelper.getInstance().putString(MARKET_KEY, market);
    }

    public static String readChannel(@NonNull Context context) {

        //读取本地缓存
        String market = SpHelper.getInstance().getString(MARKET_KEY, "");
        // The local market shadows the static field; readChannel never sets the cache itself,
        // getChannel does.
        if (TextUtils.isEmpty(market)) {
            //获取渠道
            market = ChannelReaderUtil.getChannel(context);
            if (TextUtils.isEmpty(market)) {
                market = "app";
            }
            SpHelper.getInstance().putString(MARKET_KEY, market);
        }
        return market;
    }
}
