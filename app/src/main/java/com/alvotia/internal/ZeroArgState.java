package com.alvotia.internal;

public final class ZeroArgState extends StateHolder2 {
    public static final ZeroArgState INSTANCE = new ZeroArgState();

    public ZeroArgState() {
        super(0);
    }
}
