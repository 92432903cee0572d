/*
 * Maps weather-alert titles and levels to icons and colors. extractAlertType finds the disaster
 * type in the text just before the level word. getAlertDrawable and getAlertIconRes then look that
 * type up in ALERT_TYPE_ICONS. getAlertDrawable also tints the chosen icon with the color that
 * getLevelColor picks for the same level word.
 */
package cn.evberex.forecast.util;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.ColorInt;

import cn.evberex.forecast.R;

import com.dalnotra.easyuse.util.DrawableUtils;
import com.dalnotra.easyuse.util.ResourceUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 预警相关工具类
 */
public class WarningUtils {

    /**
     * Keys are type words exactly as they appear in titles, and several keys share one drawable,
     * such as the two forest-fire words and the two sand words.
     */
    public static final Map<String, Integer> ALERT_TYPE_ICONS = new HashMap<>();
    /**
     * Keyed by the level color word, and read only by getAlertDrawable when the title yields no
     * known type.
     */
    public static final Map<String, Integer> ALERT_LEVEL_ICONS = new HashMap<>();

    static {
        ALERT_TYPE_ICONS.put("干旱", R.drawable.alert_aridity_small_icon);
        ALERT_TYPE_ICONS.put("暴雪", R.drawable.alert_blizzard_small_icon);
        ALERT_TYPE_ICONS.put("寒潮", R.drawable.alert_cold_wave_small_icon);
        ALERT_TYPE_ICONS.put("森林火灾", R.drawable.alert_fire_small_icon);
        ALERT_TYPE_ICONS.put("森林火险", R.drawable.alert_fire_small_icon);
        ALERT_TYPE_ICONS.put("大雾", R.drawable.alert_fog_small_icon);
        ALERT_TYPE_ICONS.put("霜冻", R.drawable.alert_frost_small_icon);
        ALERT_TYPE_ICONS.put("冰雹", R.drawable.alert_hail_small_icon);
        ALERT_TYPE_ICONS.put("霾", R.drawable.alert_haze_small_icon);
        ALERT_TYPE_ICONS.put("高温", R.drawable.alert_high_temp_small_icon);
        ALERT_TYPE_ICONS.put("道路结冰", R.drawable.alert_lcy_road_small_icon);
        ALERT_TYPE_ICONS.put("暴雨", R.drawable.alert_rain_small_icon);
        ALERT_TYPE_ICONS.put("沙尘", R.drawable.alert_sand_storm_small_icon);
        ALERT_TYPE_ICONS.put("沙尘暴", R.drawable.alert_sand_storm_small_icon);
        ALERT_TYPE_ICONS.put("雷电", R.drawable.alert_thunder_small_icon);
        ALERT_TYPE_ICONS.put("雷电大风", R.drawable.alert_thunderstorms_small_icon);
        ALERT_TYPE_ICONS.put("台风", R.drawable.alert_typhoon_small_icon);
        ALERT_TYPE_ICONS.put("飓风", R.drawable.alert_typhoon_small_icon);
        ALERT_TYPE_ICONS.put("持续低温", R.drawable.alert_cold_wave_small_icon);
        ALERT_TYPE_ICONS.put("低温", R.drawable.alert_cold_wave_small_icon);
        ALERT_TYPE_ICONS.put("大风", R.drawable.alert_wind_small_icon);


        ALERT_LEVEL_ICONS.put("黄色", R.drawable.alert_yellow_icon);
        ALERT_LEVEL_ICONS.put("橙色", R.drawable.alert_orange_icon);
        ALERT_LEVEL_ICONS.put("红色", R.drawable.alert_red_icon);
        ALERT_LEVEL_ICONS.put("蓝色", R.drawable.alert_blue_icon);
    }

    /**
     * 获取预警等级对应的颜色
     */
    @ColorInt
    public static int getLevelColor(String level) {
        int color;
        if ("蓝色".equals(level)) {
            color = R.color.warning_level_blue;
        } else if ("橙色".equals(level)) {
            color = R.color.warning_level_orange;
        } else if ("红色".equals(level)) {
            color = R.color.warning_level_red;
        } else if ("黄色".equals(level)) {
            color = R.color.warning_level_yellow;
        } else {
            // Any other level, null included, gets the page background color.
            color = R.color.page_bg_color;
        }
        return ResourceUtils.getColor(color);
    }

    /**
     * 提取灾害类型
     */
    public static String extractAlertType(String title, String level) {
        String type = "";
        // The three-space padding keeps the title at least three characters long, so the final
        // substring(0, 2) stays in range even for an empty title.
        title += "   ";
        int endIndex = level == null ? -1 : title.indexOf(level);
        // A null level gives -1 here, and an empty level gives indexOf 0. Both are rejected, as is
        // a level at the very start of the title, which leaves no text for a type.
        if (endIndex > 0) {
            // 先取等级之前的全部文字
            type = title.substring(0, endIndex);
            // 看下映射表中是否有
            if (ALERT_TYPE_ICONS.get(type) != null) return type;
            // This tries the suffixes just before the level, longest first. For "…雷电大风黄色" it
            // reaches "雷电大风" before "大风", so the longest key that matches wins.
            for (int i = 1; i < endIndex; i++) {
                // For "省气象台发布大风黄色预警" with level 黄色, endIndex is 8. The full prefix misses, and i =
                // 6 yields 大风.
                type = title.substring(i, endIndex);
                if (ALERT_TYPE_ICONS.get(type) != null) return type;
            }
        }
        // When nothing matched, this returns the first two characters. For "暴雨预警" with level 橙色
        // the level is absent, and the result 暴雨 is still a valid key.
        return title.substring(0, 2);
    }

    /**
     * 获取灾害类型对应的图标
     *
     * @param title 预警的title
     * @param level 预警的等级
     */
    public static Drawable getAlertDrawable(String title, String level) {
        String type = extractAlertType(title, level);
        Integer iconResId = ALERT_TYPE_ICONS.get(type);
        // With no known type, the icon falls back to the level's own icon. If the level is empty
        // or unknown, it falls back to the plain yellow icon.
        if (iconResId == null) {
            if (TextUtils.isEmpty(level)) {
                // This early return skips tinting, so the yellow icon is used as drawn.
                return ResourceUtils.getDrawable(R.drawable.alert_yellow_icon);
            }
            // 根据等级选择
            iconResId = ALERT_LEVEL_ICONS.get(level);
            if (iconResId == null) {
                return ResourceUtils.getDrawable(R.drawable.alert_yellow_icon);
            }
        }
        Drawable tintIcon = ResourceUtils.getDrawable(iconResId);
        if (tintIcon == null) return null;

        // Type icons and level-fallback icons are both tinted with the level color, and an unknown
        // level gives the page background tint.
        return DrawableUtils.tint(tintIcon, getLevelColor(level));
    }

    /**
     * 获取灾害类型图标
     */
    public static int getAlertIconRes(String title, String level) {
        String type = extractAlertType(title, level);
        Integer iconResId = ALERT_TYPE_ICONS.get(type);
        if(iconResId==null){
            // Unlike getAlertDrawable, there is no level fallback here: any unmatched type gets
            // the generic warning icon.
            return R.drawable.ic_default_warning;
        }
       return iconResId;
    }
}
