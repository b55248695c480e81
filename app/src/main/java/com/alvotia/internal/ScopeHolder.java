package com.alvotia.internal;

public final class ScopeHolder extends LazyHolderBase {
    public static final ScopeHolder instance = new ScopeHolder();
}
