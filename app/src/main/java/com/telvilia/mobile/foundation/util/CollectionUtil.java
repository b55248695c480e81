/*
 * Collection and map helpers built on isEmpty and size, where null counts as empty with size zero.
 * Index helpers return INVALID_INDEX (-1) or a default chosen by the caller instead of raising an
 * out-of-range error.
 */
package com.telvilia.mobile.foundation.util;

import androidx.core.util.Consumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public class CollectionUtil {
    public static final int INVALID_INDEX = -1;

    public static boolean contains(Collection collection, Object obj) {
        if (CollectionUtil.isEmpty(collection)) {
            return false;
        }
        return collection.contains(obj);
    }

    /**
     * Always returns a new ArrayList, never the input. For null or empty input the predicate is
     * not called. Element order follows the iteration order of the input.
     */
    public static Collection filter(Collection value, Predicate predicate) {
        if (isEmpty(value)) {
            return new ArrayList();
        }
        final Collection retCol = new ArrayList();
        for (Object object : value) {
            if (predicate.apply(object)) {
                retCol.add(object);
            }
        }
        return retCol;
    }

    public static void forEach(Collection value, Consumer consumer) {
        if (isEmpty(value)) {
            return;
        }
        for (Object object : value) {
            consumer.accept(object);
        }
    }

    /**
     * Example: size 3 gives 2. For null or empty input, size is 0 and lastIndex is -1, which
     * isLastIndex rejects, so INVALID_INDEX is returned.
     */
    public static int lastIndex(Collection collection) {
        // index begin from 0
        int lastIndex = size(collection) -1;
        if (!isLastIndex(collection, lastIndex)) {
            return INVALID_INDEX;
        }
        return lastIndex;
    }

    /**
     * Negative indexes are rejected first, so an empty collection, where size - 1 is -1, never has
     * a last index.
     */
    public static boolean isLastIndex(Collection collection, int index) {
        if (index < 0) {
            return false;
        }

        return (index == size(collection) -1);
    }

    public static int validIndex(Collection collection, int index) {
        return indexOrDefault(collection, index, INVALID_INDEX);
    }

    /**
     * Example: for size 2 and default 0, index 5 returns 0 and index 1 returns 1.
     */
    public static int indexOrDefault(Collection collection, int index, int defaultIndex) {
        if (!hasIndex(collection, index)) {
            return defaultIndex;
        }
        return index;
    }



    public static int size(Collection collection) {
        if (isEmpty(collection)) {
            return 0;
        }
        return collection.size();
    }

    public static int mapSize(Map map) {
        if (isMapEmpty(map)) {
            return 0;
        }
        return map.size();
    }

    /**
     * Returns true at the first null or empty collection; with no arguments it returns false.
     */
    public static boolean anyEmpty(final Collection... collections) {
        for (Collection collection : collections) {
            if (isEmpty(collection)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isEmpty(final Collection collection) {
        if (collection == null || collection.isEmpty()) {
            return true;
        }
        return false;
    }

    public static boolean isNotEmpty(final Collection collection) {
        return !isEmpty(collection);
    }

    public static boolean isMapEmpty(final Map map) {
        if (map == null || map.isEmpty()) {
            return true;
        }
        return false;
    }

    public static boolean isMapNotEmpty(final Map map) {
        return !isMapEmpty(map);
    }


    public static boolean isIndexOutOfRange(Collection collection, int index) {
        return !hasIndex(collection, index);
    }


    /**
     * Example: for size 2, only indexes 0 and 1 pass; -1, 2 and any index of an empty collection
     * fail.
     */
    public static boolean hasIndex(Collection collection, int index) {
        if (isEmpty(collection)) {
            return false;
        }

        if (index < 0) {
            return false;
        }
        if (size(collection) <= index) {
            return false;
        }
        return true;
    }

    /**
     * Example: for size 3 and a threshold of 3, includeSame true gives true and false gives false;
     * null counts as size 0.
     */
    public static boolean hasSizeAbove(Collection listValue, int largerThanValue, boolean includeSame) {
        int size = size(listValue);

        return includeSame ? size >= largerThanValue : size > largerThanValue;
    }

    public static boolean hasAtLeast(Collection listValue, int minSizeValue) {
        return CollectionUtil.hasSizeAbove(listValue,minSizeValue, true);
    }

    public static boolean hasSameSize(Collection first, Collection second) {
        return size(first) == size(second);
    }

    /**
     * Two nulls are equal, but one null is not. The size check is a shortcut before first.equals
     * decides, so List order matters while Set order does not.
     */
    public static boolean isEqualContent(Collection first, Collection second) {
        if (first == null || second == null) {
            return first == second;
        }
        if (!CollectionUtil.hasSameSize(first, second) ) {
            return false;
        }
        return first.equals(second);
    }
}
