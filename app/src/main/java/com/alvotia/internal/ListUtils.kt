package com.alvotia.internal

object ListUtils {

    /**
     * Returns true if both lists are the same instance, or both are non-null, have the same size
     * and contain the same elements; otherwise it returns false.
     *
     * @param list1 the first list to be compared
     * @param list2 the second list to be compared
     */
    @JvmStatic
    fun sameElements(list1: List<*>?, list2: List<*>?): Boolean {
        return list1 === list2 || list1 != null && list2 != null
                && list1.size == list2.size
                && list1.toSet() == list2.toSet()
    }
}
