package com.alvotia.internal;

public final class DisabledFeature extends ProbeBase {
    public static final DisabledFeature INSTANCE = new DisabledFeature();

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public int getPriority() {
        return 4224;
    }
}
