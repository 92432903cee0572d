/*
 * Loads config.properties from the app's assets once, through a lazily built singleton, and
 * answers key lookups from it. If opening or parsing fails for any reason, including AppContext2
 * having no context yet, the error is printed and the properties stay empty, so every lookup falls
 * back to its default.
 */
package com.dalnotra.easyuse.config;

import com.dalnotra.easyuse.util.AppContext2;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * read config.properties file
 */
public class PropertiesConfig {

    public static final String CONFIG_FILE = "config.properties";
    public Properties properties;
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    public static volatile PropertiesConfig instance;

    public PropertiesConfig() {
        properties = new Properties();
        try {
            InputStream inputStream = AppContext2.getContext().getAssets().open(CONFIG_FILE);
            properties.load(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static PropertiesConfig getInstance() {
        if (null == instance) {
            synchronized (PropertiesConfig.class) {
                // Checked again under the lock so that two threads racing past the first check
                // build only one instance.
                if (null == instance) {
                    instance = new PropertiesConfig();
                }
            }
        }
        return instance;
    }

    public String getProperty(String key, String defaultValue) {
        return properties.getProperty(key, defaultValue);
    }

    public String getProperty(String key) {
        // A missing key gives an empty string rather than null.
        return getProperty(key, "");
    }
}
