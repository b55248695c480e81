package com.alvotia.internal;

public final class ThrottleModule implements ComponentFactory2 {

    public final DeviceNameTask throttleSource;

    public final ThrottleLimiter throttleLimiter;

    public final ListDifferenceComparator throttleState;

    public ThrottleModule(SensorCollector sensorProvider) {
        super();
        this.throttleSource = new DeviceNameTask(sensorProvider);
        this.throttleLimiter = new ThrottleLimiter(PayloadToJsonMapper.INSTANCE, JsonToStringPairParser.INSTANCE, (String) LazySingletonRegistry.dataName.getValue());
        this.throttleState = new ListDifferenceComparator();
    }

    @Override
    public final Matcher2 createSink() {
        return this.throttleState;
    }

    @Override
    public final JsonConverter getDescriptor() {
        return this.throttleLimiter;
    }

    @Override
    public final DataSource2 getCore() {
        return this.throttleSource;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
