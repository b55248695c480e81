package com.alvotia.internal;

public final class SdkComponent implements ComponentFactory2 {
    public final DeviceInfoProvider2 deviceInfo;
    public final JsonCodec2 sender;

    public SdkComponent(UserProfileInspector config) {
        this.deviceInfo = new DeviceInfoProvider2(config);
        this.sender = new JsonCodec2(FeatureFlagsMapper.INSTANCE, FeatureFlagsParser.INSTANCE);
    }

    @Override
    public final Matcher2 createSink() {
        return new NotEqualPredicate();
    }

    @Override
    public final JsonConverter getDescriptor() {
        return this.sender;
    }

    @Override
    public final DataSource2 getCore() {
        return this.deviceInfo;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
