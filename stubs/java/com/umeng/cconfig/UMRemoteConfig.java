// Stand-in for Umeng remote config (com.umeng.umsdk:abtest): the served jar fails the JVM's bytecode verifier under Robolectric. No config server is reached here, so no value is fetched and callers use their defaults; setConfigValue stores what a fetch would have delivered (only tests call it).
package com.umeng.cconfig;

import java.util.HashMap;
import java.util.Map;

public class UMRemoteConfig {

    private static final UMRemoteConfig INSTANCE = new UMRemoteConfig();

    private final Map<String, String> values = new HashMap<>();

    public static UMRemoteConfig getInstance() {
        return INSTANCE;
    }

    public String getConfigValue(String key) {
        return values.get(key);
    }

    public void setConfigValue(String key, String value) {
        values.put(key, value);
    }
}
