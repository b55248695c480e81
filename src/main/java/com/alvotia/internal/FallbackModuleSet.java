package com.alvotia.internal;

public final class FallbackModuleSet implements ComponentFactory2 {
    public final DhcpInfoCollector telemetry;
    public final JsonCodec2 pipeline;

    public FallbackModuleSet(CheckPointStore checkPointStore, ThreadDispatcher threadDispatcher) {
        this.telemetry = new DhcpInfoCollector(checkPointStore, threadDispatcher);
        this.pipeline = new JsonCodec2(LocationMapperAction.INSTANCE, SixIntegerParser.INSTANCE);
    }

    @Override // com.alvotia.internal.ComponentFactory2
    public final Matcher2 createSink() {
        return new NotEqualPredicate();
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
        return false;
    }
}
