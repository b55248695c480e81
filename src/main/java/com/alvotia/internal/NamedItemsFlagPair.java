package com.alvotia.internal;

public final class NamedItemsFlagPair implements PayloadEntry {

    public final String key;
    public final ItemsFlagPair itemsFlagPair;

    public NamedItemsFlagPair(String key, ItemsFlagPair itemsFlagPair) {
        this.key = key;
        this.itemsFlagPair = itemsFlagPair;
    }

    @Override
    public final Object getValue() {
        return itemsFlagPair;
    }

    @Override
    public final String getKey() {
        return key;
    }

    @Override
    public final void apply(SignalPayload payload) {
        payload.routeState = itemsFlagPair;
    }
}
