package com.alvotia.internal;

public final class StandardCollectorSet implements ComponentFactory2 {
    public final RequestRunner collector;
    public final JsonCodec2 strategy;

    public StandardCollectorSet(KeyAttestation attr, ThreadDispatcher source) {
        this.collector = new RequestRunner(attr, source);
        this.strategy = new JsonCodec2(DwConverter.INSTANCE, JsonResultParser2.INSTANCE);
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public JsonConverter getDescriptor() {
        return this.strategy;
    }

    @Override
    public DataSource2 getCore() {
        return this.collector;
    }

    @Override
    public Matcher2 createSink() {
        return new NotEqualPredicate();
    }
}
