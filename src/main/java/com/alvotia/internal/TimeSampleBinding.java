package com.alvotia.internal;

public final class TimeSampleBinding implements SignalBinding {
    public final String key;
    public final NamePair2 value;

    public TimeSampleBinding(String key, NamePair2 namePair2) {
        this.key = key;
        this.value = namePair2;
    }

    @Override // com.alvotia.internal.SignalBinding
    public final Object getValue() {
        return this.value;
    }

    @Override // com.alvotia.internal.SignalBinding
    public final String getKey() {
        return this.key;
    }

    @Override // com.alvotia.internal.SignalBinding
    public final void apply(SignalPayload signalPayload) {
        signalPayload.timeSample = this.value;
    }
}
