package com.alvotia.internal;

public final class AnalyticsModule implements ComponentFactory2 {
    public final NamedResultCollector core;
    public final JsonCodec2 descriptor;
    public final EntryEqualityChecker sink;

    public AnalyticsModule(InstalledAppDetector reader, ThreadDispatcher scheduler) {
        this.core = new NamedResultCollector(reader, scheduler);
        this.descriptor = new JsonCodec2(EventConverterFunction.INSTANCE, JsonResponseParser.INSTANCE);
        this.sink = new EntryEqualityChecker();
    }

    @Override // com.alvotia.internal.ComponentFactory2
    public final Matcher2 createSink() {
        return this.sink;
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
        return false;
    }
}
