/*
 * The app's shared store under the fixed file name "easyuse_default", with typed getters and
 * setters added to the string ones of PrefStore.
 */
package com.dalnotra.easyuse.sp;

/**
 * The app's default preferences.
 */
public class SpHelper extends PrefStore {

    /**
     * Private, so getInstance is the only way in; each call wraps the same file anew.
     */
    private SpHelper() {
        super("easyuse_default");
    }

    public static SpHelper getInstance() {
        return new SpHelper();
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    /**
     * Reading a key stored under another type throws ClassCastException, as SharedPreferences
     * does; the default comes back only when the key is absent.
     */
    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
}
