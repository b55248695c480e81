/*
 * Holds two values fixed at construction and returns them through two getters; both are typed as
 * Object, so callers must cast the results themselves.
 */
package com.telvilia.mobile.domain.livestream.vod.utils;

public final class WritePair <T, K>  {

    public WritePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public final Object getFirst() {
        return this.first;
    }

    public final Object getSecond() {
        return this.second;
    }

    private Object first;
    private Object second;
}
