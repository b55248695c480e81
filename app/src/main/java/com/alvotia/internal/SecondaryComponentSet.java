package com.alvotia.internal;

public final class SecondaryComponentSet implements ComponentFactory2 {
    public final BooleanConverter secondaryComponent;

    public final SafeRunnable provider;

    public SecondaryComponentSet(FeatureChecker featureChecker, ThreadDispatcher threadDispatcher) {
        this.provider = new SafeRunnable(featureChecker, threadDispatcher);
        this.secondaryComponent = new BooleanConverter();
    }

    @Override
    public final NotEqualPredicate createSession() {
        return new NotEqualPredicate();
    }

    @Override
    public final JsonConverter getSecondaryComponent() {
        return this.secondaryComponent;
    }

    @Override
    public final DataSource2 getProvider() {
        return this.provider;
    }

    @Override
    public final boolean isSupported() {
        return false;
    }
}
