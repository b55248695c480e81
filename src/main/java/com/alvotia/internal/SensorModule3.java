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
    public final DataSource2 getCore() {
        return this.provider;
    }

    @Override
    public final JsonConverter getDescriptor() {
        return this.scheduler;
    }

    @Override
    public final Matcher2 createSink() {
        return this.collector;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
