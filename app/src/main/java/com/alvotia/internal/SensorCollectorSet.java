package com.alvotia.internal;

public final class SensorCollectorSet implements ComponentFactory2 {
    public final ActivityFinishTask collector;
    public final IdentityConverter cache;

    public SensorCollectorSet(SettingsReader config) {
        this.collector = new ActivityFinishTask(config);
        this.cache = new IdentityConverter();
    }

    @Override
    public DataSource2 createDataSource() {
        return this.collector;
    }

    @Override
    public JsonConverter createConverter() {
        return this.cache;
    }

    @Override
    public Matcher2 createMatcher() {
        return new NotEqualPredicate();
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
