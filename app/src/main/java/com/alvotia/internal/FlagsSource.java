package com.alvotia.internal;

public final class FlagsSource extends ProbeBase {

    public static final FlagsSource instance = new FlagsSource();

    @Override
    public final int getPriority() {
        return AndroidBuildGate.INSTANCE.getPriority() | 0x1007;
    }

    @Override
    public final boolean isReady() {
        return true;
    }
}
