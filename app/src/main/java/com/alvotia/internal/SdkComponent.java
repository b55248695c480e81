package com.alvotia.internal;

public final class SdkComponent implements SessionFactory {
    public final DeviceInfoProvider2 deviceInfo;
    public final Pipeline sender;

    public SdkComponent(UserProfileInspector config) {
        this.deviceInfo = new DeviceInfoProvider2(config);
        this.sender = new Pipeline(FeatureFlagsMapper.INSTANCE, FeatureFlagsParser.INSTANCE);
    }

    @Override
    public final Matcher2 newSession() {
        return new NotEqualPredicate();
    }

    @Override
    public final JsonConverter getStore() {
        return this.sender;
    }

    @Override
    public final DataSource2 getCollector() {
        return this.deviceInfo;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
