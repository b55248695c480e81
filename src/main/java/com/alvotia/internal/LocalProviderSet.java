package com.alvotia.internal;

public final class LocalProviderSet implements ComponentFactory2 {
    public final ConditionalListTask sessionCollector;
    public final JsonRecordCodec sink;
    public final SimilarityComparator registry;

    public LocalProviderSet(ErrorReporter2 errorReporter, TaskQueue taskQueue, FeatureFlag2 featureFlag) {
        sessionCollector = new ConditionalListTask(errorReporter, taskQueue, featureFlag);
        sink = new JsonRecordCodec(EventMapperDelegate.INSTANCE, ParsedRecordJsonParser.INSTANCE, (String) LazySingletonRegistry.recordNameLazy.getValue());
        registry = new SimilarityComparator();
    }

    @Override
    public final Matcher2 createSink() {
        return registry;
    }

    @Override
    public final JsonConverter getDescriptor() {
        return sink;
    }

    @Override
    public final DataSource2 getCore() {
        return sessionCollector;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
