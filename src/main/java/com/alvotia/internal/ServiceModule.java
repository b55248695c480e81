package com.alvotia.internal;

public final class ServiceModule implements ComponentFactory2 {
    public final RecentItemsFetcher core;
    public final JsonCodec2 descriptor;

    public ServiceModule(JsonConfig config, AccessGate gate) {
        this.core = new RecentItemsFetcher(config, gate);
        this.descriptor = new JsonCodec2(RawInputMapper.INSTANCE, ProfileListParser.INSTANCE);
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
