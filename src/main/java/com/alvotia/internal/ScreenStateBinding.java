package com.alvotia.internal;

public final class ScreenStateBinding implements SignalBinding {
    public final String key;
    public final KeyPair2 value;

    public ScreenStateBinding(String key, KeyPair2 keyPair2) {
        this.key = key;
        this.value = keyPair2;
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
        signalPayload.screenState = this.value;
    }
}
