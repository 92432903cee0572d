package cn.evberex.forecast.util;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import cn.evberex.forecast.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Resolves a lifestyle-index type key to a display name and icon, using a static map filled once
 * with sixteen keys. Any unknown key gets a generic entry.
 */
public class LifestyleIconLookup {

    /**
     * The map is public and mutable, so any entry added or replaced here changes every later
     * lookup.
     */
    public static Map<String, LifestyleIconInfo> LIFE_INDEXES = new HashMap<>();

    static {
        LIFE_INDEXES.put("comf", new LifestyleIconInfo("舒适度", R.drawable.ic_comf));
        LIFE_INDEXES.put("drsg", new LifestyleIconInfo("穿衣", R.drawable.ic_drsg));
        LIFE_INDEXES.put("flu", new LifestyleIconInfo("感冒", R.drawable.ic_flu));
        LIFE_INDEXES.put("sport", new LifestyleIconInfo("运动", R.drawable.ic_sport));
        LIFE_INDEXES.put("trav", new LifestyleIconInfo("旅游", R.drawable.ic_trav));
        LIFE_INDEXES.put("uv", new LifestyleIconInfo("紫外线", R.drawable.ic_uv));
        LIFE_INDEXES.put("cw", new LifestyleIconInfo("洗车", R.drawable.ic_cw));
        LIFE_INDEXES.put("air", new LifestyleIconInfo("空气污染", R.drawable.ic_air));
        LIFE_INDEXES.put("ac", new LifestyleIconInfo("空调开启", R.drawable.ic_ac));
        LIFE_INDEXES.put("ag", new LifestyleIconInfo("过敏", R.drawable.ic_ag));
        LIFE_INDEXES.put("gl", new LifestyleIconInfo("太阳镜", R.drawable.ic_gl));
        LIFE_INDEXES.put("mu", new LifestyleIconInfo("化妆", R.drawable.ic_mu));
        LIFE_INDEXES.put("airc", new LifestyleIconInfo("晾晒", R.drawable.ic_airc));
        LIFE_INDEXES.put("ptfc", new LifestyleIconInfo("交通", R.drawable.ic_ptfc));
        LIFE_INDEXES.put("fsh", new LifestyleIconInfo("垂钓", R.drawable.ic_fsh));
        LIFE_INDEXES.put("spi", new LifestyleIconInfo("防晒", R.drawable.ic_spi));

    }

    @NonNull
    public static LifestyleIconInfo getLifeIndex(String type) {
        // An unknown or null key returns null from the HashMap and falls to the default below.
        LifestyleIconInfo lifestyleIconInfo = LIFE_INDEXES.get(type);
        if (lifestyleIconInfo == null)
            lifestyleIconInfo = new LifestyleIconInfo("其他", R.drawable.ic_other);
        return lifestyleIconInfo;
    }

    public static class LifestyleIconInfo {
        /**
         * This is the display name shown for the index.
         */
        public String name;
        @DrawableRes
        public int iconRes;

        public LifestyleIconInfo(String name, int iconRes) {
            this.name = name;
            this.iconRes = iconRes;
        }
    }


}
