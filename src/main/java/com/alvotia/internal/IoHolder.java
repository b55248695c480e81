package com.alvotia.internal;

public final class IoHolder implements SignalBinding {

    public final TimedKey timedKey;

    /** Signal key. */
    public final String key;

    public IoHolder(String key, TimedKey timedKey) {
        this.key = key;
        this.timedKey = timedKey;
    }

    @Override
    public final void apply(SignalPayload payload) {
        payload.simInfo = timedKey;
    }

    @Override
    public final String getKey() {
        return key;
    }

    @Override
    public final Object getValue() {
        return timedKey;
    }
}
