package com.alvotia.internal;

public final class FallbackPolicy extends EmptyBase {
    public static final FallbackPolicy INSTANCE = new FallbackPolicy();
}
