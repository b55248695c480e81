package com.alvotia.internal;

public final class ComponentFactory6 implements ComponentFactory2 {
    public final PathScanner core;
    public final JsonCodec2 descriptor;

    public ComponentFactory6(JsonConfig config, FileSizeReader reader, EmptyMarker3 marker, StoragePaths paths) {
        FeatureSetProvider features = new FeatureSetProvider(config);
        this.core = new PathScanner(reader, marker, features, paths);
        this.descriptor = new JsonCodec2(EventToRequestMapper.INSTANCE, JsonListsParser.INSTANCE);
    }

    @Override // com.alvotia.internal.ComponentFactory2
    public final Matcher2 createSink() {
        return new NotEqualPredicate();
    }

    @Override // com.alvotia.internal.ComponentFactory2
    public final JsonConverter getDescriptor() {
        return this.descriptor;
    }

    @Override // com.alvotia.internal.ComponentFactory2
    public final DataSource2 getCore() {
        return this.core;
    }

    @Override // com.alvotia.internal.ComponentFactory2
    public final boolean isEnabled() {
        return true;
    }
}
