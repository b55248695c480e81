/*
 * Component factory whose data source is a SafeRunnable built from a FeatureChecker and a
 * ThreadDispatcher, and whose descriptor is a BooleanConverter. Each createSink call builds a new
 * NotEqualPredicate.
 */
package com.alvotia.internal;

public final class SecondaryComponentSet implements ComponentFactory2 {
    public final BooleanConverter secondaryComponent;

    public final SafeRunnable provider;

    public SecondaryComponentSet(FeatureChecker featureChecker, ThreadDispatcher threadDispatcher) {
        this.provider = new SafeRunnable(featureChecker, threadDispatcher);
        this.secondaryComponent = new BooleanConverter();
    }

    @Override
    public final NotEqualPredicate createSink() {
        return new NotEqualPredicate();
    }

    @Override
    public final JsonConverter getDescriptor() {
        return this.secondaryComponent;
    }

    @Override
    public final DataSource2 getCore() {
        return this.provider;
    }

    @Override
    public final boolean isEnabled() {
        // Unlike PrimaryComponentSet and GuardedComponentSet, this set reports itself as disabled.
        return false;
    }
}
