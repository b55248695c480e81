package com.alvotia.internal;

public final class AlwaysEqualComparator implements Matcher2 {
    @Override
    public final boolean matches(Object obj, Object other) {
        return true;
    }
}
