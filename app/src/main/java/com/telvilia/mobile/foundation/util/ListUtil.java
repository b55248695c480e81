package com.telvilia.mobile.foundation.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Helpers that treat a null list like an empty one and return a default instead of throwing.
 */
public class ListUtil {

    /**
     * Returns the index of the first element matching the given predicate,
     * or default value if no such element is found.
     *
     * @param items - list to iterate over items
     * @param predicate - predicate to test each item in list
     * @param defaultValue - value to return when items is empty(null)
     *
     * @return - returns index from zero to {@link List#size() - 1}
     */
    public static int indexOfFirst(List items, Predicate predicate, int defaultValue) {
        // A null or empty list returns defaultValue without calling the predicate.
        if (CollectionUtil.isEmpty(items)) {
            return defaultValue;
        }
        for (Object item : items) {
            if (predicate.apply(item)) {
                // The index comes from indexOf, so if an earlier element equals the matched one,
                // that earlier position is returned. This also scans the list a second time.
                return items.indexOf(item);
            }
        }
        return defaultValue;
    }

    /**
     * Return the first element in the list.
     *
     * @param items - list to return first item in list
     * @param defaultValue - value to return when items is empty(null) and not contain value at index 0
     */
    public static Object firstOrDefault(final List items, final Object defaultValue) {
        return getOrDefault(items, 0, defaultValue);
    }

    /**
     * Return the last element in the list.
     *
     * @param items - list to return last item in list
     * @param defaultValue - value to return when items is empty(null) and not contain value at index of last index
     */
    public static Object lastOrDefault(final List items, final Object defaultValue) {
        // The bounds check is left to getOrDefault, so an empty list gets the default.
        return getOrDefault(items, CollectionUtil.lastIndex(items), defaultValue);
    }

    /**
     * Return the element at the specified index in the list.
     *
     * @param items - list to return item of specified index
     * @param index - index of the element to return
     * @param defaultValue - value to return when items is empty(null) and not contain value at defined index
     */
    public static Object getOrDefault(final List items, final int index, final Object defaultValue) {
        // An element stored as null at a valid index is returned as null, not replaced by the
        // default.
        return CollectionUtil.hasIndex(items, index) ? items.get(index) : defaultValue;
    }

    /**
     * Returns a new <tt>ArrayList</tt> instance. Sample Code<br>
     * <pre>
     * // Java
     * List<Object> tickets = ListUtil.newArrayList();
     * //
     * tickets.add(ticket);
     * </pre>
     *
     * @return a new <tt>ArrayList</tt> instance
     *
     */
    public static ArrayList newArrayList() {
        return new ArrayList();
    }

    /**
     * Returns a new <tt>ArrayList</tt> instance with a single element
     * contained in the item, or in emptyList
     *
     * @param item item to add at first index, can be null
     * @return mutable list containing only the specified item, or empty array list
     *
     */
    public static ArrayList singletonListOrEmpty(final Object item) {
        // A null item gives an empty list, never a list holding null. Either result is mutable.
        return (null != item) ? new ArrayList(Collections.singletonList(item)) : new ArrayList();
    }

    /**
     * Returns a new <tt>ArrayList</tt> instance with all the elements
     * contained in the collection
     *
     * @param collection collection to be inserted to new ArrayList Object
     * @return mutable list containing collection items, or empty array list
     *
     */
    public static ArrayList copyToArrayListOrEmpty(final Collection collection) {
        // The copy is shallow: the elements are shared with the source collection.
        return CollectionUtil.isNotEmpty(collection) ? new ArrayList(collection) : new ArrayList();
    }
}
