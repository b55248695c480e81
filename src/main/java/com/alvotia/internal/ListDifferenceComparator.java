/*
 * Matches when the two arguments, cast to lists, do not have the same elements according to
 * ListUtils.sameElements.
 */
package com.alvotia.internal;

import java.util.List;

public final class ListDifferenceComparator implements Matcher2 {
    @Override
    public boolean matches(final Object candidate, final Object target) {
        final List list = (List)candidate;
        final List list2 = (List)target;
        return !ListUtils.sameElements(list, list2);
    }
}
