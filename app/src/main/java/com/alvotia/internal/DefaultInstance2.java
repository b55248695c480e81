package com.alvotia.internal;

public final class DefaultInstance2 extends LazyHolderBase {
    public static final DefaultInstance2 INSTANCE = new DefaultInstance2();
}
