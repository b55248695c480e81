package com.alvotia.internal;

public final class NetworkComponents implements ComponentFactory2 {

    public final NamedTask namedTask;
    public final JsonCodec2 pipeline;

    public NetworkComponents(NetworkStateMonitor2 networkStateManager) {
        this.namedTask = new NamedTask(networkStateManager);
        this.pipeline = new JsonCodec2(NetworkStateJsonMapper.INSTANCE, JsonPairParser.instance);
    }

    @Override
    public final DataSource2 getCore() {
        return namedTask;
    }

    @Override
    public final JsonConverter getDescriptor() {
        return pipeline;
    }

    @Override
    public final Matcher2 createSink() {
        return new NotEqualPredicate();
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
