package com.alvotia.internal;

/**
 * Always enabled. Its collector is an OptionalAppInfoProvider, and its schedule is a JsonCodec2
 * built from IdPairToJson and JsonToPairMapper.
 */
public final class CollectorDescriptor implements ComponentFactory2 {
    public final OptionalAppInfoProvider collectorProvider;
    public final JsonCodec2 policy;

    public CollectorDescriptor(final MediaDrmQuery mediaDrmQuery, final JsonConfig jsonConfig) {
        this.collectorProvider = new OptionalAppInfoProvider(mediaDrmQuery, jsonConfig);
        this.policy = new JsonCodec2(IdPairToJson.INSTANCE, JsonToPairMapper.INSTANCE);
    }

    @Override
    public Matcher2 createSink() {
        // Returns a new comparator on every call.
        return new NotEqualPredicate();
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public JsonConverter getDescriptor() {
        return this.policy;
    }

    @Override
    public DataSource2 getCore() {
        return this.collectorProvider;
    }
}
