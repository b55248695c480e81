package com.alvotia.internal;

public final class CollectorComponent implements ComponentFactory2 {
    public final MockLocationCheck collector;
    public final IdentityConverter store;

    public CollectorComponent(LocationParcelReader repository) {
        this.collector = new MockLocationCheck(repository);
        this.store = new IdentityConverter();
    }

    @Override
    public final Matcher2 createSink() {
        return new NotEqualPredicate();
    }

    @Override
    public final JsonConverter getDescriptor() {
        return this.store;
    }

    @Override
    public final DataSource2 getCore() {
        return this.collector;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
