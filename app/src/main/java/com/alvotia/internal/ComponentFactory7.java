package com.alvotia.internal;

public final class ComponentFactory7 implements ComponentFactory2 {
    public final ClockTimeProvider nameProvider = new ClockTimeProvider();
    public final LongConverter stateProvider = new LongConverter();

    @Override
    public final Matcher2 createSession() {
        return new NotEqualPredicate();
    }

    @Override
    public final JsonConverter getRepository() {
        return stateProvider;
    }

    @Override
    public final DataSource2 getNameProvider() {
        return nameProvider;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
