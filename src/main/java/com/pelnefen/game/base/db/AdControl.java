/*
 * Stores ad configuration text and two timestamps in a private SharedPreferences file named after
 * this class, using static methods over one shared handle. init must run first: getAdConfig uses
 * the handle directly, while the other readers fall back to "" or 0 and the writers skip their
 * work when it is null. saveAdConfig and saveActiveAdConfig stamp the current time themselves;
 * savePullTime and saveUpdateTime take a time and treat 0 as now.
 */
package com.pelnefen.game.base.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.Keep;

/**
 * 广告控制类，管理广告配置的存取
 */
@Keep
public class AdControl {
    public static final String AD_ACTIVIE_CONFIG = "ad_activity_config";
    public static final String AD_CONFIG = "ad_config";
    public static final String AD_CONFIG_PULL_TIME = "pull_time"; //拉取的时间
    public static final String AD_UPDATE_TIME = "update_time"; //更新的时间

    /**
     * Null until init; every method shares this one handle.
     */
    public static SharedPreferences mAdSharePreference;

    /**
     * synchronized so two threads racing through the first call create the handle only once; later
     * calls keep the first result, whatever context they pass.
     */
    public static synchronized void init(Context context) {
        if(mAdSharePreference == null){
            mAdSharePreference  = context.getSharedPreferences(AdControl.class.getName(), Context.MODE_PRIVATE);
        }
    }

    public static void reset(Context context){
        if(mAdSharePreference != null){
            // Removes every key, both configs and both times; commit finishes the write before
            // returning.
            mAdSharePreference.edit().clear().commit();
        }
    }

    public static String getAdConfig(){
        String adConfig = mAdSharePreference.getString(AD_CONFIG, "");
        return adConfig;
    }

    public static void saveAdConfig(String config){
        long now = System.currentTimeMillis();
        if(mAdSharePreference != null){
            String adConfig = getAdConfig();
            // Taken when nothing is stored yet or the stored text differs. The comparison ignores
            // case, so a stored "ABC" and a new "abc" go to the else branch, and the text is not
            // rewritten.
            if(!TextUtils.isEmpty(adConfig) && !adConfig.equalsIgnoreCase(config) || TextUtils.isEmpty(adConfig)){
                //配置文件不同或尚未保存
                mAdSharePreference.edit().clear();
                mAdSharePreference.edit().putLong(AD_CONFIG_PULL_TIME, now).putLong(AD_UPDATE_TIME, now).putString(AD_CONFIG, config).commit();
            }else if(!TextUtils.isEmpty(adConfig) && adConfig.equalsIgnoreCase(config)){

                // The same config arrived again, so only the two times are refreshed.
                mAdSharePreference.edit().putLong(AD_CONFIG_PULL_TIME, now).putLong(AD_UPDATE_TIME, now).commit();
            }
        }
    }

    public static String getActiveAdConfig(){
        if(mAdSharePreference != null)
            return mAdSharePreference.getString(AD_ACTIVIE_CONFIG, "");
        else
            return "";
    }

    public static void saveActiveAdConfig(String config){
        long now = System.currentTimeMillis();
        if(mAdSharePreference != null) {
            // Touches only the update time, so the pull time keeps its earlier value.
            mAdSharePreference.edit().putLong(AD_UPDATE_TIME, now).putString(AD_ACTIVIE_CONFIG, config).commit();
        }
    }

    public static void savePullTime(long pullTime){
        long now = System.currentTimeMillis();
        // 0 stands for now, so a stored pull time of 0 never comes from this method.
        if(pullTime == 0){
            pullTime = now;
        }
        if(mAdSharePreference != null){
            mAdSharePreference.edit().putLong(AD_CONFIG_PULL_TIME, pullTime).commit();
        }
    }

    public static void saveUpdateTime(long updateTime){
        long now = System.currentTimeMillis();
        if(updateTime == 0){
            updateTime = now;
        }
        if(mAdSharePreference != null){
            mAdSharePreference.edit().putLong(AD_UPDATE_TIME, updateTime).commit();
        }
    }

    public static long getPullTime(){
        // Returns 0 both before init and when nothing was saved, so callers cannot tell the two
        // apart.
        if(mAdSharePreference != null)
            return mAdSharePreference.getLong(AD_CONFIG_PULL_TIME, 0);
        else
            return 0;
    }

    public static long getUpdateTime(){
        if(mAdSharePreference != null)
            return mAdSharePreference.getLong(AD_UPDATE_TIME, 0);
        else
            return 0;
    }
}
