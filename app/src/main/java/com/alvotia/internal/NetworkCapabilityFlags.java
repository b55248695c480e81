package com.alvotia.internal;

public final class NetworkCapabilityFlags extends ProbeBase {
    public static final NetworkCapabilityFlags INSTANCE = new NetworkCapabilityFlags();

    @Override
    public final int getPriority() {
        return AndroidBuildGate.INSTANCE.getPriority() | 0x1080;
    }

    @Override
    public final boolean isReady() {
        return true;
    }
}
