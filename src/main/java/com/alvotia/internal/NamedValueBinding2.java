/*
 * SignalBinding that carries a SessionRecord2 under a name and, when applied, stores it in the
 * payload's geoState.
 */
package com.alvotia.internal;

public final class NamedValueBinding2 implements SignalBinding {
    public final String name;
    public final SessionRecord2 value;

    public NamedValueBinding2(String str, SessionRecord2 locationSnapshot) {
        this.name = str;
        this.value = locationSnapshot;
    }

    @Override // com.alvotia.internal.SignalBinding
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final String getKey() {
        return this.name;
    }

    @Override
    public final void apply(SignalPayload signalPayload) {
        // Replaces any geoState already set; a null value clears it.
        signalPayload.geoState = this.value;
    }
}
