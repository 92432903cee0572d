/*
 * Keeps a process-wide map from String keys to arbitrary objects in memory only, reached through
 * getInstance.
 */
package com.dalnotra.easyuse.memdata;

import java.util.HashMap;
import java.util.Map;

public class MemDataStore {

    private final Map<String, Object> data = new HashMap<>();

    public static MemDataStore getInstance() {
        return SingletonHolder.getInstance();
    }

    private MemDataStore() { }

    /**
     * cache data
     */
    public void put(String key, Object value) {
        this.data.put(key, value);
    }

    /**
     * return the cached data corresponding to key
     */
    public Object get(String key) {
        // Returns null both for a missing key and for a key stored with a null value.
        return this.data.get(key);
    }

    /**
     * remove cached data corresponding to key
     */
    public void remove(String key) {
        this.data.remove(key);
    }

    /**
     * Holder idiom: INSTANCE is built when this nested class first loads, on the first getInstance
     * call.
     */
    private static class SingletonHolder {
		private static final MemDataStore INSTANCE = new MemDataStore();

		public static MemDataStore getInstance() {
			return INSTANCE;
		}
    }
}
