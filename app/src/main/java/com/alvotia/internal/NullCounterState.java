package com.alvotia.internal;

public final class NullCounterState extends ProbeBase {
    public static final NullCounterState instance = new NullCounterState();

    public NullCounterState() {}

    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final int getPriority() {
        return 0;
    }
}
