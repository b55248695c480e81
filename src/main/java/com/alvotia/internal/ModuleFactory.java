package com.alvotia.internal;

public final class ModuleFactory implements ComponentFactory2 {
    public final DeviceIdProvider2 source;
    public final JsonCodec2 provider;
    public final SettingsMatcher cache;

    public ModuleFactory(FlagSet flagSet) {
        this.source = new DeviceIdProvider2(flagSet);
        this.provider = new JsonCodec2(EventToJson.INSTANCE, FlagsJsonParser2.INSTANCE);
        this.cache = new SettingsMatcher();
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final DataSource2 getCore() {
        return this.source;
    }

    @Override
    public final Matcher2 createSink() {
        return this.cache;
    }

    @Override
    public final JsonConverter getDescriptor() {
        return this.provider;
    }
}
