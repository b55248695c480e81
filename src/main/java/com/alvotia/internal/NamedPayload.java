package com.alvotia.internal;

public final class NamedPayload implements KeyValueAction {
    public final String label;
    public final GooglePlayServicesInfo value;

    public NamedPayload(String label, GooglePlayServicesInfo value) {
        this.label = label;
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final String getKey() {
        return label;
    }

    @Override
    public final void apply(SignalPayload payload) {
        payload.profileInfo = value;
    }
}
