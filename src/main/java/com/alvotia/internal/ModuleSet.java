package com.alvotia.internal;

public final class ModuleSet implements ComponentFactory2 {
    public final DeviceMatchTask telemetry;
    public final JsonCodec2 pipeline;
    public final ContentComparator deviceCache;

    public ModuleSet(JsonConfig jsonConfig, InstalledPackageCache installedPackageCache) {
        this.telemetry = new DeviceMatchTask(jsonConfig, installedPackageCache);
        this.pipeline = new JsonCodec2(DeviceMapperAction.INSTANCE, RulesJsonParser.INSTANCE);
        this.deviceCache = new ContentComparator();
    }

    @Override // com.alvotia.internal.ComponentFactory2
    public final Matcher2 createSink() {
        return this.deviceCache;
    }

    @Override // com.alvotia.internal.ComponentFactory2
    public final JsonConverter getDescriptor() {
        return this.pipeline;
    }

    @Override // com.alvotia.internal.ComponentFactory2
    public final DataSource2 getCore() {
        return this.telemetry;
    }

    @Override // com.alvotia.internal.ComponentFactory2
    public final boolean isEnabled() {
        return true;
    }
}
