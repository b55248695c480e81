package com.alvotia.internal;

public final class ComponentFactory7 implements ComponentFactory2 {
    public final ClockTimeProvider nameProvider = new ClockTimeProvider();
    public final LongConverter stateProvider = new LongConverter();

    @Override
    public final Matcher2 createSink() {
        return new NotEqualPredicate();
    }

    @Override
    public final JsonConverter getDescriptor() {
        return stateProvider;
    }

    @Override
    public final DataSource2 getCore() {
        return nameProvider;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
