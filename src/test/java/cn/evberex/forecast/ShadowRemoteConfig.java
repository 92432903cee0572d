package cn.evberex.forecast;

import com.umeng.cconfig.UMRemoteConfig;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.HashMap;
import java.util.Map;

/**
 * The remote config's values for a test (the config server is not here).
 */
@Implements(UMRemoteConfig.class)
public class ShadowRemoteConfig {
    public static final Map<String, String> values = new HashMap<>();

    @Implementation
    public String getConfigValue(String key) {
        return values.get(key);
    }

    @Resetter
    public static void reset() {
        values.clear();
    }
}
