package com.alvotia.internal;

public final class UsAdapterModule implements ComponentFactory2 {
    public final BooleanConverter converter;

    public final AttestationCollector dataSource;

    public UsAdapterModule(SourceHolder holder) {
        this.dataSource = new AttestationCollector(holder);
        this.converter = new BooleanConverter();
    }

    @Override
    public final Matcher2 getMatcher() {
        return new NotEqualPredicate();
    }

    @Override
    public final JsonConverter getConverter() {
        return this.converter;
    }

    @Override
    public final DataSource2 getDataSource() {
        return this.dataSource;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
