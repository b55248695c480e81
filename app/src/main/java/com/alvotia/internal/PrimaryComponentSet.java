package com.alvotia.internal;

public final class PrimaryComponentSet implements ComponentFactory2 {

    public final InstallIdProvider primaryComponent = new InstallIdProvider();

    public final IdentityConverter secondaryComponent = new IdentityConverter();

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
        return this.primaryComponent;
    }

    @Override
    public final boolean isSupported() {
        return true;
    }
}
