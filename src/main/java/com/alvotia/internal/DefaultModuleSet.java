package com.alvotia.internal;

public final class DefaultModuleSet implements ComponentFactory2 {
    public final PropertyCollector telemetry = new PropertyCollector();
    public final IdentityConverter pipeline = new IdentityConverter();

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
        return true;
    }
}
