package com.alvotia.internal;

public final class TierSelector {
    public TierSelector(BuildInfoReader buildInfoReader) {
    }

    public final ConnectionState selectTier() {
        Number number = BuildInfoReader.readLevel();
        return number != null ? number.intValue() <= 100 ? ProfileKey.INSTANCE : (ConnectionState) LifecycleTracker.state.get() : (ConnectionState) LifecycleTracker.state.get();
    }
}
