/*
 * Wraps one private SharedPreferences file, opened through the context that AppContext2.init
 * stored, so init must run before the first store is built. Every write goes through apply, which
 * updates memory at once and saves to disk in the background.
 */
package com.dalnotra.easyuse.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalnotra.easyuse.util.AppContext2;

import java.util.Map;

/**
 * A named SharedPreferences file.
 */
public class PrefStore {

    public final SharedPreferences prefs;

    public PrefStore(String name) {
        prefs = AppContext2.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Builds a fresh wrapper on each call; the platform hands back the same SharedPreferences
     * object for the same name.
     */
    public static PrefStore getInstance(String name) {
        return new PrefStore(name);
    }

    public void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    public void clear() {
        prefs.edit().clear().apply();
    }

    public Map<String, ?> getAll() {
        return prefs.getAll();
    }
}
