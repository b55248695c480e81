package com.alvotia.internal;

public final class CachedStorageModule implements ComponentFactory2 {
    public final LazyNameProvider sender;
    public final IdentityConverter storage;

    public CachedStorageModule (FeatureChecker featureChecker) {
        this.sender = new LazyNameProvider(featureChecker);
        this.storage = new IdentityConverter();
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final DataSource2 getCore() {
        return sender;
    }

    @Override
    public final JsonConverter getDescriptor() {
        return storage;
    }

    @Override
    public final Matcher2 createSink() {
        return new NotEqualPredicate();
    }

}
