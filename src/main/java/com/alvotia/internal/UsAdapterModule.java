package com.alvotia.internal;

public final class UsAdapterModule implements ComponentFactory2 {
    public final BooleanConverter converter;

    public final AttestationCollector dataSource;

    public UsAdapterModule(SourceHolder holder) {
        this.dataSource = new AttestationCollector(holder);
        this.converter = new BooleanConverter();
    }

    @Override
    public final Matcher2 createSink() {
        return new NotEqualPredicate();
    }

    @Override
    public final JsonConverter getDescriptor() {
        return this.converter;
    }

    @Override
    public final DataSource2 getCore() {
        return this.dataSource;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
