package com.alvotia.internal;

public final class EmptyState extends EmptyBase {
    public static final EmptyState INSTANCE = new EmptyState();
    public EmptyState() {
    }
}
