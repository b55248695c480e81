package com.alvotia.internal;

public final class NamedProvider implements Pid {
    public final String key;
    public final FlagsRecord provider;

    public NamedProvider(String key, FlagsRecord provider) {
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
        builder.geoPayload = this.provider;
    }
}
