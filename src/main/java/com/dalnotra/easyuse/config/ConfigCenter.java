/*
 * Reads remote configuration values from Umeng's UMRemoteConfig through one shared instance,
 * created lazily when Holder is first touched. Each getter fetches the raw string for a key and
 * falls back to the caller's default when that string is null or empty; numbers and booleans are
 * converted through ConvertUtils.
 */
package com.dalnotra.easyuse.config;

import android.content.Context;
import android.text.TextUtils;

import com.dalnotra.easyuse.util.ConvertUtils;
import com.umeng.cconfig.UMRemoteConfig;

public class ConfigCenter {
    public static final String TAG = "ConfigCenter";

    public final UMRemoteConfig remoteConfig;

    /**
     * Holder-class idiom: the JVM initialises instance once, on first access, without explicit
     * locking.
     */
    public static class Holder {
        public final static ConfigCenter instance = new ConfigCenter();

        public static ConfigCenter getInstance() {
            return instance;
        }
    }

    public static ConfigCenter getInstance() {
        return Holder.getInstance();
    }

    public ConfigCenter() {
        remoteConfig = UMRemoteConfig.getInstance();
    }

    /**
     * Does nothing; the remote config instance is already obtained in the constructor.
     */
    public void init(Context context) {

    }

    public String getString(String key, String defaultValue) {
        String value = remoteConfig.getConfigValue(key);
        // An empty string counts as missing, so a key set to empty text still yields the default.
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }

    public long getLong(String key, long defaultValue) {
        String value = remoteConfig.getConfigValue(key);
        // The value is parsed as a long, so for example "30" gives 30; unparsable text gives 0.
        return !TextUtils.isEmpty(value) ? ConvertUtils.parseLong(value) : defaultValue;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        String value = remoteConfig.getConfigValue(key);
        // The default applies only when the value is null or empty; any other text goes through
        // ConvertUtils.parseBoolean.
        return !TextUtils.isEmpty(value) ? ConvertUtils.parseBoolean(value) : defaultValue;
    }

}
