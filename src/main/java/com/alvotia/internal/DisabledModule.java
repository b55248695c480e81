package com.alvotia.internal;

public final class DisabledModule implements ComponentFactory2 {
    public final CachedValueProvider processor;
    public final IdentityConverter pipeline;

    public DisabledModule(CachedValueProvider deviceMetricsCollector) {
        processor = deviceMetricsCollector;
        pipeline = new IdentityConverter();
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final DataSource2 getCore() {
        return processor;
    }

    @Override
    public final JsonConverter getDescriptor() {
        return pipeline;
    }

    @Override
    public final Matcher2 createSink() {
        return new NotEqualPredicate();
    }
}
