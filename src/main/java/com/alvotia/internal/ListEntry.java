package com.alvotia.internal;

import java.util.ArrayList;

public final class ListEntry implements PayloadField {
    public final String name;
    public final ArrayList values;

    public ListEntry(String name, ArrayList values) {
        this.name = name;
        this.values = values;
    }

    @Override
    public String getKey() {
        return this.name;
    }

    @Override
    public Object getValue() {
        return this.values;
    }

    @Override
    public void apply(SignalPayload payload) {
        payload.entries = this.values;
    }
}
