package com.alvotia.internal;

import java.util.ArrayList;

public final class ListAttributeEntry implements Pid {
    public final String key;
    public final ArrayList values;

    public ListAttributeEntry(String key, ArrayList values) {
        this.key = key;
        this.values = values;
    }

    @Override // com.alvotia.internal.Pid
    public final Object getValue() {
        return this.values;
    }

    @Override // com.alvotia.internal.Pid
    public final String getKey() {
        return this.key;
    }

    @Override // com.alvotia.internal.Pid
    public final void apply(SignalPayload accumulator) {
        accumulator.cameraEntries = this.values;
    }
}
