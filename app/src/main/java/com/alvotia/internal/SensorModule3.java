package com.alvotia.internal;

public final class SensorModule3 implements ComponentFactory2 {
    public final BoundedListCollector provider;
    public final JsonCodec2 scheduler;
    public final McEqualityComparator collector;

    public SensorModule3(JsonConfig storage) {
        this.provider = new BoundedListCollector(storage);
        this.scheduler = new JsonCodec2(McToResultMapper.INSTANCE, JsonObjectMapper3.INSTANCE);
        this.collector = new McEqualityComparator();
    }

    @Override
    public final DataSource2 getProvider() {
        return this.provider;
    }

    @Override
    public final JsonConverter getScheduler() {
        return this.scheduler;
    }

    @Override
    public final Matcher2 getCollector() {
        return this.collector;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
