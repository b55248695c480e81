package com.alvotia.internal;

public final class ReadyState extends IndexedBase2 {
    public static final ReadyState INSTANCE = new ReadyState();

    public ReadyState() {
        super(6);
    }
}
