package com.alvotia.internal;

public final class SecondaryPipeline implements ComponentFactory2 {
    public final ResultCollector source;

    public SecondaryPipeline(KeyAttestation storage) {
        super();
        this.source = new ResultCollector(storage);
        this.gate = new JsonCodec2(KeyValueJsonSerializer.INSTANCE, JsonPairParser3.INSTANCE);
    }

    public final JsonCodec2 gate;

    @Override
    public final Matcher2 createSink() {
        return new NotEqualPredicate();
    }

    @Override
    public final JsonConverter getDescriptor() {
        return this.gate;
    }

    @Override
    public final DataSource2 getCore() {
        return this.source;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
