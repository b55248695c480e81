package com.alvotia.internal;

public final class CollectorComponent implements SessionFactory {
    public final MockLocationCheck collector;
    public final IdentityConverter store;

    public CollectorComponent(LocationParcelReader repository) {
        this.collector = new MockLocationCheck(repository);
        this.store = new IdentityConverter();
    }

    @Override
    public final Matcher2 newSession() {
        return new NotEqualPredicate();
    }

    @Override
    public final JsonConverter getStore() {
        return this.store;
    }

    @Override
    public final DataSource2 getCollector() {
        return this.collector;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
