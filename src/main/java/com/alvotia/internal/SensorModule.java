package com.alvotia.internal;

public final class SensorModule implements ComponentFactory2 {

    public final DeviceInfoProvider3 sensorSource2;

    public final JsonCodec2 sensorSource;

    public SensorModule(WallpaperInfo listener) {
        super();
        this.sensorSource2 = new DeviceInfoProvider3(listener);
        this.sensorSource = new JsonCodec2(LabeledCountToJsonConverter.INSTANCE, JsonToVersionInfoConverter.INSTANCE);
    }

    @Override
    public final Matcher2 createSink() {
        return new NotEqualPredicate();
    }

    @Override
    public final JsonConverter getDescriptor() {
        return this.sensorSource;
    }

    @Override
    public final DataSource2 getCore() {
        return this.sensorSource2;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
