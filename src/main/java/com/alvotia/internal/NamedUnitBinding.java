/*
 * SignalBinding that carries a LongPairKey under a name and, when applied, stores that value in
 * the payload's audioState.
 */
package com.alvotia.internal;

public final class NamedUnitBinding implements SignalBinding {
    public final String name;
    public final LongPairKey value;

    public NamedUnitBinding(String str, LongPairKey dateRange) {
        this.name = str;
        this.value = dateRange;
    }

    @Override // com.alvotia.internal.SignalBinding
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final void apply(SignalPayload signalPayload) {
        // Replaces any audioState already on the payload.
        signalPayload.audioState = this.value;
    }

    @Override
    public final String getKey() {
        return this.name;
    }
}
