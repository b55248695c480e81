package com.alvotia.internal;

public final class ComponentBundle2 implements ComponentFactory2 {
    public final ListCollector pipeline;
    public final ListStringConverter settings;
    public final ListDifferenceComparator buffer;

    public ComponentBundle2(JsonConfig config, FileSizeReader fileSizeReader, StoragePaths storagePaths) {
        this.pipeline = new ListCollector(fileSizeReader, new FeatureSetProvider(config), storagePaths);
        String configSchemeJson = (String) LazySingletonRegistry.settingsLazy.getValue();
        this.settings = new ListStringConverter(configSchemeJson);
        this.buffer = new ListDifferenceComparator();
    }

    @Override // com.alvotia.internal.ComponentFactory2
    public DataSource2 getCore() {
        return this.pipeline;
    }

    @Override // com.alvotia.internal.ComponentFactory2
    public JsonConverter getDescriptor() {
        return this.settings;
    }

    @Override // com.alvotia.internal.ComponentFactory2
    public Matcher2 createSink() {
        return this.buffer;
    }

    @Override // com.alvotia.internal.ComponentFactory2
    public boolean isEnabled() {
        return true;
    }
}
