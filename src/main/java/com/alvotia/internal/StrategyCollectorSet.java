package com.alvotia.internal;

public final class StrategyCollectorSet implements ComponentFactory2 {
    public final ClockInfoCollector collector;
    public final JsonCodec2 strategy;

    public StrategyCollectorSet(NetworkTimeSource source) {
        this.collector = new ClockInfoCollector(source);
        this.strategy = new JsonCodec2(TrackingEventJsonMapper.INSTANCE, ParseRecordFromJson.INSTANCE);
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
