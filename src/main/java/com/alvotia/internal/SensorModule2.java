package com.alvotia.internal;

public final class SensorModule2 implements ComponentFactory2 {
    public final DeviceIdProvider processor;
    public final JsonCodec2 pipeline;

    public SensorModule2(FlagSet batteryProvider) {
        processor = new DeviceIdProvider(batteryProvider);
        TimestampedRecordJsonWriter requestModel = TimestampedRecordJsonWriter.INSTANCE;
        JsonRecordParser responseModel = JsonRecordParser.instance;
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
