package com.alvotia.internal;

public final class KeyedProvider implements Pid {
    public final String key;
    public final LabeledCount provider;

    public KeyedProvider(String key, LabeledCount provider) {
        super();
        this.key = key;
        this.provider = provider;
    }

    @Override
    public final Object getValue() {
        return this.provider;
    }

    @Override
    public final String getKey() {
        return this.key;
    }

    @Override
    public final void apply(SignalPayload builder) {
        builder.calcPayload = this.provider;
    }
}
