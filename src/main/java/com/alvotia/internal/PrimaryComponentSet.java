/*
 * Component factory that is always enabled. Its data source is an InstallIdProvider and its
 * descriptor an IdentityConverter, both created with the instance, and each createSink call builds
 * a new NotEqualPredicate.
 */
package com.alvotia.internal;

public final class PrimaryComponentSet implements ComponentFactory2 {

    public final InstallIdProvider primaryComponent = new InstallIdProvider();

    public final IdentityConverter secondaryComponent = new IdentityConverter();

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
        return this.primaryComponent;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
