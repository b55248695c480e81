package com.alvotia.internal;

import java.util.ArrayList;

public final class ListProperty implements Pid {
    public final String name;
    public final ArrayList values;

    public ListProperty(String key, ArrayList value) {
        name = key;
        values = value;
    }

    @Override
    public final Object getValue() {
        return values;
    }

    @Override
    public final String getKey() {
        return name;
    }

    @Override
    public final void apply(SignalPayload target) {
        target.eventList = values;
    }
}
