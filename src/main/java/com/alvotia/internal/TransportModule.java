package com.alvotia.internal;

public final class TransportModule implements ComponentFactory2 {
    public final ConditionalPayloadProvider transport;
    public final JsonCodec2 queue;

    public TransportModule(CheckPointStore checkpointStore, FeatureFlag2 queue) {
        this.transport = new ConditionalPayloadProvider(checkpointStore, queue);
        this.queue = new JsonCodec2(FlagsToJsonWriter.INSTANCE, BooleanPairParser2.INSTANCE);
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final DataSource2 getCore() {
        return this.transport;
    }

    @Override
    public final JsonConverter getDescriptor() {
        return this.queue;
    }

    @Override
    public final Matcher2 createSink() {
        return new NotEqualPredicate();
    }

}
