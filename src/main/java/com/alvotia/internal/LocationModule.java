package com.alvotia.internal;

public final class LocationModule implements ComponentFactory2 {

    public final TelephonyCollector locationProvider;

    public final JsonCodec2 locationSource;

    public LocationModule(TelephonyCollector2 api) {
        super();
        this.locationProvider = new TelephonyCollector(api);
        this.locationSource = new JsonCodec2(ConfigTransformFunction.INSTANCE, ConfigJsonParser2.INSTANCE);
    }

    @Override
    public final Matcher2 createSink() {
        return new NotEqualPredicate();
    }

    @Override
    public final JsonConverter getDescriptor() {
        return this.locationSource;
    }

    @Override
    public final DataSource2 getCore() {
        return this.locationProvider;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
