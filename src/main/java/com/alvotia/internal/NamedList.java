package com.alvotia.internal;

import java.util.List;

public final class NamedList implements PayloadEntry {

    public final String key;
    public final List items;

    public NamedList(String key, List items) {
        this.key = key;
        this.items = items;
    }

    @Override
    public final Object getValue() {
        return items;
    }

    @Override
    public final String getKey() {
        return key;
    }

    @Override
    public final void apply(SignalPayload payload) {
        payload.nameList = items;
    }
}
