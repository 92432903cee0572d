package com.dalnotra.easyuse.util;

import com.dalnotra.easyuse.base.mark.ResultFilter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Collection工具类。
 * <br> 提供对集合的判空、有限大小判断。
 * <br> 提供根据位置索引安全读取集合中元素。
 * <br> 提供copyOf(List)方法，可实现浅拷贝，或深拷贝效果。但深拷贝数据类型请实现Cloneable接口。
 * 使用场景见{@link #copyOf(List),#copyOf(List,ResultFilter)}
 */
public final class CollectionUtils {

    /**
     * 判断是否有null，或empty
     *
     * @param collections
     *
     * @return hasNull or hasEmpty
     */
    public static boolean hasNullOrEmpty(Collection... collections) {
        if (collections == null) return true;
        for (Collection collection : collections) {
            // A single null or empty collection makes the whole result true; a null array also
            // counts.
            if (collection == null) return true;
            if (collection.isEmpty()) return true;
        }
        return false;
    }

    /**
     * 判断是否有null，或empty
     *
     * @param collections
     *
     * @return hasNull or hasEmpty
     */
    public static boolean hasNullOrEmpty(Object... collections) {
        if (collections == null) return true;
        for (Object collection : collections) {
            if (collection == null) return true;
            // Non-collection objects count only when they are null; any other object passes.
            if (collection instanceof Collection) {
                if (hasNullOrEmpty((Collection) collection)) return true;
            }
        }
        return false;
    }

    /**
     * @param collection
     * @param maxSize
     *
     * @return 判断collection是否为null，empty或size <= maxSize
     */
    public static boolean isSizeAtMost(Collection collection, int maxSize) {
        // A null or empty collection counts as at most maxSize even when maxSize is negative.
        return hasNullOrEmpty(collection) || collection.size() <= maxSize;
    }

    /**
     * @return 获取size
     */
    public static int size(List list) {
        return list == null ? 0 : list.size();
    }

    /**
     * @param collection
     * @param size
     *
     * @return 判断collection是否为non-null,non-empty && size >= size
     */
    public static boolean isSizeAtLeast(Collection collection, int size) {
        // With size 0 or below, a non-empty collection always passes, but an empty one never does.
        return !hasNullOrEmpty(collection) && collection.size() >= size;
    }

    /**
     * 安全获取集合里的元素
     *
     * @param list
     * @param position
     * @param <T>
     *
     * @return
     */
    public static <T> T getSafe(List<T> list, int position) {
        try {
            // Out-of-range or negative positions return null, so a null result does not tell a
            // stored null from a missing element.
            return hasNullOrEmpty(list) || list.size() <= position || position < 0 ? null : list.get(position);
        } catch (Exception e) {
            // The catch also covers lists that change size between the bounds check and the get.
            LogUtils.printException(e);
        }
        return null;
    }

    /**
     * 复制列表并过滤。
     * <br> 可通过{@link ResultFilter}对list元素过滤操作。若想实现浅拷贝效果，则{@link ResultFilter}
     * 直接返回原对象{@link ResultFilter#onResult(Object)}；若想实现深拷贝效果则{@link ResultFilter}可返回克隆的对象。
     * <br>不做任何过滤理论上属浅拷贝，但java中{@link Object#clone() }，属浅拷贝，故此处不提供此方法。
     *
     * @param list
     * @param filter 集合元素过滤器
     * @param <T>
     *
     * @return
     */
    public static <T> List<T> copyOf(List<T> list, ResultFilter<T> filter) {
        if (list == null) return null;
        List<T> result = new ArrayList<T>();
        for (T t : list) {
            // With a null filter nothing is copied, and the result is an empty list rather than a
            // copy.
            if (filter != null) {
                t = filter.onResult(t);
                // Elements for which the filter returns null are dropped, so this copy also strips
                // null entries.
                if (t != null) {
                    result.add(t);
                }
            }
        }
        return result;
    }

    /**
     * 浅拷贝。拷贝的List列表和原始列表元素相同。但两者分别操作集合对象不相互影响。{@link ArrayList #clone()},{@link java.util.Arrays#asList}
     * 可实现浅拷贝，其中ArrayList可添加不同于原List的元素，但其类型需与原始List元素类型一致。 <br> <style> .test1 { margin = 50px; border :
     * 2px solid blue; } </style> <div class="test1" >
     * <b>Note:</b>
     * 1. 若为对象数组list，拷贝后的列表和原始列表所持有的对象相同。<br>
     * 2. 通过浅拷贝，将list中的Object对象去除null对象后  <br> 		{@code result= copyOf(list,new ResultFilter<Object>(){ public Object onResult(Object
     * t){return t;})}}
     * </div>
     *
     * @param list 列表对象
     * @param <T>
     *
     * @return 复制的列表
     */
    public static <T> List<T> copyOf(List<T> list) {
        return copyOf(list, new ResultFilter<T>() {
            @Override
            public T onResult(T t) {
                // Returning the same reference gives a shallow copy; null elements are still
                // removed by the shared loop.
                return t;
            }
        });
    }
}
