/*
 * Hands out small view-type ids per item class from one static map.
 */
package com.dalnotra.easyuse.base.holder3;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Gives each item class one view-type id, so DelegateAdapter can pick the TypeAdapter of an item.
 */
public final class ItemTypeHelper {

    public static final Map<Type, Integer> typeIds = new HashMap<>();

    /**
     * Ids start at 1 and follow first-request order: the first class asked for gets 1, the next
     * new one 2. A parameterized type collapses to its raw class, so List<String> and
     * List<Integer> share one id. synchronized guards the check-then-put.
     */
    public static synchronized int getTypeId(Type type) {
        if (type instanceof ParameterizedType) {
            type = ((ParameterizedType) type).getRawType();
        }
        Integer id = typeIds.get(type);
        if (id == null) {
            id = typeIds.size() + 1;
            typeIds.put(type, id);
        }
        return id;
    }

    public static int getTypeIdOf(Object item) {
        return getTypeId(item.getClass());
    }
}
