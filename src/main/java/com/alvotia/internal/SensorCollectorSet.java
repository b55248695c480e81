package com.alvotia.internal;

public final class SensorCollectorSet implements ComponentFactory2 {
    public final ActivityFinishTask collector;
    public final IdentityConverter cache;

    public SensorCollectorSet(SettingsReader config) {
        this.collector = new ActivityFinishTask(config);
        this.cache = new IdentityConverter();
    }

    @Override
    public DataSource2 getCore() {
        return this.collector;
    }

    @Override
    public JsonConverter getDescriptor() {
        return this.cache;
    }

    @Override
    public Matcher2 createSink() {
        return new NotEqualPredicate();
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
