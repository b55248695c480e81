package com.alvotia.internal;

public final class DefaultLazyHolder extends LazyHolderBase {

    public static final DefaultLazyHolder instance = new DefaultLazyHolder();
}
