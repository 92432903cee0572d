/*
 * Converts a Map to a flat array of alternating keys and values, and builds a HashMap back from
 * such an array. Both methods return null rather than an empty result when there is nothing to
 * convert.
 */
package com.dalnotra.easyuse.statistics.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 工具类：Map类帮助类。
 */
public class MapUtils {
    /**
     * 获取map关键字、值数组。顺序：key,value,key,value,...
     *
     * @param map map
     *
     * @return array, 每两个为一组，依次是key,value
     */
    public static Object[] toArray(Map map) {
        if (map == null || map.size() <= 0) return null;
        // Two slots per entry: 3 entries give 6 slots, with each key at an even index and its
        // value right after it, in keySet iteration order.
        final Object[] array = new Object[map.size() * 2];
        int temp = 0;
        for (Object key : map.keySet()) {
            array[temp++] = key;
            array[temp++] = map.get(key);
        }
        return array;
    }

    /**
     * 将参数组装成map，按照(key,value), (key,value), ...依次进行组装
     *
     * @param objects 参数
     *
     * @return map
     */
    public static Map toMap(Object... objects) {
        if (objects == null || objects.length <= 0) return null;
        // Integer division drops an unpaired last element: 5 objects give 2 pairs, and 1 object
        // returns null. A repeated key keeps the later value.
        final int size = objects.length / 2;
        if (size <= 0) return null;
        final Map map = new HashMap(size + 1);
        for (int i = 0; i < size; i++) {
            map.put(objects[i * 2], objects[i * 2 + 1]);
        }
        return map;
    }
}
