/*
 * Array helpers that accept null: a null array counts as empty with size zero, and lookups return
 * false instead of throwing.
 */
package com.telvilia.mobile.foundation.util;

public class ArrayUtil {
    public static boolean containsString(final String[] array, final String comparison) {
        if (array == null) {
            return false;
        }
        for (final String s : array) {
            // A null comparison matches a null element; otherwise equals is used, so null elements
            // never match. For example, {"a", null} searched for null returns true.
            if (comparison == null) {
                if (s == null) {
                    return true;
                }
            } else {
                if (comparison.equals(s)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static int intArraySize(final int[] value) {
        if (isIntArrayEmpty(value)) {
            return 0;
        }
        return value.length;
    }
    public static int arraySize(final Object[] value) {
        if (isArrayEmpty(value)) {
            return 0;
        }
        return value.length;
    }

    public static boolean isIntArrayEmpty(final int[] array) {
        return array == null || array.length < 1;
    }

    public static boolean isArrayEmpty(final Object[] array) {
        return array == null || array.length < 1;
    }
    /**
     * Example: for length 3, only indexes 0, 1 and 2 give true; -1 and 3 give false.
     */
    public static boolean hasIndex(final Object[] value, final int index) {
        if (isArrayEmpty(value)) {
            return false;
        }
        if (index < 0) {
            return false;
        }
        if (arraySize(value) <= index) {
            return false;
        }
        return true;
    }
}
