package com.alvotia.internal;

public final class ModuleWithCounter implements ComponentFactory2 {
    public final LocationSignalCollector provider;
    public final IntegerStringConverter scheduler;

    public ModuleWithCounter(LocationParcelReader locationSignalParcelReader) {
        this.provider = new LocationSignalCollector(locationSignalParcelReader);
        this.scheduler = new IntegerStringConverter();
    }

    @Override
    public final DataSource2 getCore() {
        return this.provider;
    }

    @Override
    public final JsonConverter getDescriptor() {
        return this.scheduler;
    }

    @Override
    public final Matcher2 createSink() {
        return new NotEqualPredicate();
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
