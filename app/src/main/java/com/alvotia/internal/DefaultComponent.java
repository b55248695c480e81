package com.alvotia.internal;

import androidx.annotation.NonNull;

public final class DefaultComponent implements SessionFactory {
    @NonNull
    public final BooleanSignalCollector store;
    @NonNull
    public final BooleanConverter policy;

    public DefaultComponent(@NonNull NetworkStateMonitor2 source) {
        this.store = new BooleanSignalCollector(source);
        this.policy = new BooleanConverter();
    }

    @NonNull
    @Override
    public final JsonConverter getPolicy() {
        return this.policy;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @NonNull
    @Override
    public final DataSource2 getStore() {
        return this.store;
    }

    @NonNull
    @Override
    public final Recorder2 createSession() {
        return new NotEqualPredicate();
    }
}
