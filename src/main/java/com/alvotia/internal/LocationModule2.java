package com.alvotia.internal;

public final class LocationModule2 implements ComponentFactory2 {
    public final TokenFetcher processor;
    public final JsonCodec2 pipeline;

    public LocationModule2(BatteryStatus batteryStatus) {
        processor = new TokenFetcher(batteryStatus);
        IqMapper requestModel = IqMapper.INSTANCE;
        ConfigJsonParser4 responseModel = ConfigJsonParser4.INSTANCE;
        pipeline = new JsonCodec2(requestModel, responseModel);
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final DataSource2 getCore() {
        return processor;
    }

    @Override
    public final JsonConverter getDescriptor() {
        return pipeline;
    }

    @Override
    public final Matcher2 createSink() {
        return new NotEqualPredicate();
    }
}
