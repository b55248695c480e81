package com.alvotia.internal;

public final class DefaultModuleSet implements ComponentFactory2 {
    public final PropertyCollector telemetry = new PropertyCollector();
    public final IdentityConverter pipeline = new IdentityConverter();

    @Override // com.alvotia.internal.ComponentFactory2
    public final Matcher2 matcher() {
        return new NotEqualPredicate();
    }

    @Override // com.alvotia.internal.ComponentFactory2
    public final JsonConverter getPipeline() {
        return this.pipeline;
    }

    @Override // com.alvotia.internal.ComponentFactory2
    public final DataSource2 getTelemetry() {
        return this.telemetry;
    }

    @Override // com.alvotia.internal.ComponentFactory2
    public final boolean isEnabled() {
        return true;
    }
}
