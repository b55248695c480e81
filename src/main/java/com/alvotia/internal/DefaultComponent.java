package com.alvotia.internal;

import androidx.annotation.NonNull;

public final class DefaultComponent implements ComponentFactory2 {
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
    public final JsonConverter getDescriptor() {
        return this.policy;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @NonNull
    @Override
    public final DataSource2 getCore() {
        return this.store;
    }

    @NonNull
    @Override
    public final Matcher2 createSink() {
        return new NotEqualPredicate();
    }
}
