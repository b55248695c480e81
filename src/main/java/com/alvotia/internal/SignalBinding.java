package com.alvotia.internal;

public interface SignalBinding {
    Object getValue();

    String getKey();

    void apply(SignalPayload signalPayload);
}
