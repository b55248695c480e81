package com.alvotia.internal;

public final class TelemetryComponents implements ComponentFactory2 {

    public final StorageInfoProvider storageInfoProvider;
    public final JsonCodec2 pipeline;

    public TelemetryComponents(StorageUtils storageUtils) {
        this.storageInfoProvider = new StorageInfoProvider(storageUtils);
        this.pipeline = new JsonCodec2(StorageInfoMapper.INSTANCE, JsonToConfigConverter.INSTANCE);
    }

    @Override
    public final DataSource2 getCore() {
        return storageInfoProvider;
    }

    @Override
    public final JsonConverter getDescriptor() {
        return pipeline;
    }

    @Override
    public final Matcher2 createSink() {
        return new NotEqualPredicate();
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
