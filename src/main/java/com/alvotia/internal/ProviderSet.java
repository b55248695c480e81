package com.alvotia.internal;

public final class ProviderSet implements ComponentFactory2 {
    public final BooleanFlagCollector flagCollector = new BooleanFlagCollector();
    public final BooleanConverter eventSink = new BooleanConverter();

    @Override
    public final Matcher2 createSink() {
        return new NotEqualPredicate();
    }

    @Override
    public final JsonConverter getDescriptor() {
        return eventSink;
    }

    @Override
    public final DataSource2 getCore() {
        return flagCollector;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
