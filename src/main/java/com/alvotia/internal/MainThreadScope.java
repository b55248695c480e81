package com.alvotia.internal;

public final class MainThreadScope extends NamedEntity {
    public static final MainThreadScope INSTANCE = new MainThreadScope();

    public MainThreadScope() {
        super("main");
    }
}
