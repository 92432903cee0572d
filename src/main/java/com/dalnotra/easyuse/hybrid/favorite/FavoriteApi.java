/*
 * Stores browser favorites as JSON strings in a PrefStore named "favorite", keyed by UrlHashUtil's
 * hash of the URL, and opens the favorites screen. Saving builds a JSON object with the key, name,
 * url, icon URL and save time. Reads parse the stored strings back into FavoriteItem through
 * JsonHelper. The check, fetch and remove methods take that hash key, not the raw URL. Opening the
 * screen passes the title style to FavoriteActivity in a Bundle.
 */
package com.dalnotra.easyuse.hybrid.favorite;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dalnotra.easyuse.base.mark.UnConfusion;
import com.dalnotra.easyuse.json.JsonHelper;
import com.dalnotra.easyuse.route.Router;
import com.dalnotra.easyuse.sp.PrefStore;
import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.util.UrlHashUtil;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Description:
 * 浏览器标签收藏功能
 * <p>
 * 功能：
 * 1、收藏指定标签
 * 2、取消收藏指定标签
 * 3、判断是否收藏指定标签
 * 4、收藏列表管理（增、删、查）
 */
public class FavoriteApi {

    public static final String KEY_IS_WHITE_WORD = "params_is_white_word";
    public static final String KEY_TITLE_COLOR = "params_title_color";
    /**
     * A single static store that every method here reads and writes.
     */
    public static PrefStore cache = PrefStore.getInstance("favorite");

    public static void saveWithFavicon(String name, String url) {
        URI uri = URI.create(url);
        String iconUrl = uri.getScheme() + "://" + uri.getHost() + "/favicon.ico";
        saveFavorite(name, url, iconUrl);
    }

    public static void saveFavorite(String name, String url, String iconUrl) {

        JSONObject obj = new JSONObject();
        try {
            // If hashing or building the JSON fails, the error is logged and nothing is stored.
            String key = UrlHashUtil.hash(url);
            obj.put("key", key);
            obj.put("name", name);
            obj.put("url", url);
            obj.put("iconUrl", iconUrl);
            obj.put("ts", System.currentTimeMillis());

            cache.put(key, obj.toString());
        } catch (Exception e) {
            LogUtils.logError(e);
        }
    }

    public static boolean isFavorite(String key) {
        return getFavorite(key) != null;
    }

    public static FavoriteItem getFavorite(String key) {
        return JsonHelper.parseObject(cache.getString(key, null), FavoriteItem.class);
    }

    public static void removeFavorite(String key) {
        cache.remove(key);
    }

    public static void clearFavorites() {
        cache.clear();
    }

    public static Fragment createFragment() {
        return new FavoriteFragment();
    }

    /**
     * Collects every stored entry in the store's own order, unsorted; callers sort with
     * FavoriteItem's compareTo. Each value is cast to String, so the store must hold only string
     * values.
     */
    public static List<FavoriteItem> getFavorites() {
        List<FavoriteItem> items = new ArrayList<>();
        for (Map.Entry item : cache.getAll().entrySet()) {
            items.add(JsonHelper.parseObject((String) item.getValue(), FavoriteItem.class));
        }
        return items;
    }

    /**
     * 打开默认UI样式收藏夹
     */
    public static void openFavorites(Activity activity) {
        // Default style: white title text on a dark grey bar.
        openFavoritesWithStyle(activity, true, Color.parseColor("#333333"));
    }

    /**
     * 按指定样式打开收藏夹
     *
     * @param isWhiteWord 是否使用白字样式
     * @param color       标题栏背景色
     */
    public static void openFavoritesWithStyle(Activity activity, boolean isWhiteWord, int color) {
        // FavoriteFragment reads these keys back to choose its layout and title-bar color.
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_IS_WHITE_WORD, isWhiteWord);
        bundle.putInt(KEY_TITLE_COLOR, color);
        Router.getInstance().open(activity, FavoriteActivity.class, bundle);
    }

    /**
     * Field names match the JSON keys written by saveFavorite.
     */
    public static class FavoriteItem implements UnConfusion, Comparable<FavoriteItem> {

        public String key;
        public String name;
        public String url;
        public String iconUrl;
        public long ts; //添加时间

        @Override
        public String toString() {
            return "FavoriteItem{" +
                    "name='" + name + "'" +
                    "key='" + key + '\'' +
                    ", url='" + url + '\'' +
                    ", iconUrl='" + iconUrl + '\'' +
                    ", ts=" + ts +
                    '}';
        }

        /**
         * Comparing o.ts with ts reverses the natural order. For example, items saved at ts 100
         * and 200 sort as 200, then 100.
         */
        @Override
        public int compareTo(FavoriteItem o) {
            // newest first
            return Long.compare(o.ts, ts);
        }
    }
}
