package com.alvotia.internal;

public final class DisabledPipeline implements ComponentFactory2 {
    public final ScheduledCollector collector;
    public final JsonCodec2 chain;
    public final LocationComparator comparator;


    public DisabledPipeline(JsonConfig settings, ThreadDispatcher dispatcher,
            AppContextHolder context, LocationCollector locationService,
            FeatureFlag2 gate, StateHolder comparator) {
        super();
        this.collector = new ScheduledCollector(settings, dispatcher, context, locationService, gate);
        this.chain = new JsonCodec2(LocationJsonSerializer.INSTANCE, LvJsonParser.INSTANCE);
        this.comparator = new LocationComparator(comparator);
    }

    @Override
    public final Matcher2 createSink() {
        return this.comparator;
    }

    @Override
    public final JsonConverter getDescriptor() {
        return this.chain;
    }

    @Override
    public final DataSource2 getCore() {
        return this.collector;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }
}
