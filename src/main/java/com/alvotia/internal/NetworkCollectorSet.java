package com.alvotia.internal;

public final class NetworkCollectorSet implements ComponentFactory2 {
    public final BundleKeyCollector networkSource;
    public final JsonCodec2 networkCache;

    public NetworkCollectorSet(JsonConfig config, PackageInspector packageManager) {
        this.networkSource = new BundleKeyCollector(packageManager, new ConfigKeys(config));
        this.networkCache = new JsonCodec2(BundleSerializer.INSTANCE, JsonToBundleConverter.INSTANCE);
    }

    @Override
    public DataSource2 getCore() {
        return this.networkSource;
    }

    @Override
    public JsonConverter getDescriptor() {
        return this.networkCache;
    }

    @Override
    public Matcher2 createSink() {
        return new NotEqualPredicate();
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
