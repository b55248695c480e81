package com.alvotia.internal;

public final class ConfiguredCollectorSet implements ComponentFactory2 {
    public final KeyedTask collector;
    public final JsonCodec2 strategy;

    public ConfiguredCollectorSet(PackageInspector source) {
        this.collector = new KeyedTask(source);
        this.strategy = new JsonCodec2(ItemMapper.INSTANCE, JsonToRecordMapper2.INSTANCE);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public JsonConverter getDescriptor() {
        return this.strategy;
    }

    @Override
    public DataSource2 getCore() {
        return this.collector;
    }

    @Override
    public Matcher2 createSink() {
        return new NotEqualPredicate();
    }
}
