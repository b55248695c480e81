package com.alvotia.internal;

public final class NetworkComponents implements SessionFactory {

    public final NamedTask namedTask;
    public final JsonCodec2 pipeline;

    public NetworkComponents(NetworkStateMonitor2 networkStateManager) {
        this.namedTask = new NamedTask(networkStateManager);
        this.pipeline = new JsonCodec2(NetworkStateJsonMapper.INSTANCE, JsonPairParser.instance);
    }

    @Override
    public final DataSource2 getSource() {
        return namedTask;
    }

    @Override
    public final JsonConverter getConverter() {
        return pipeline;
    }

    @Override
    public final Matcher2 createMatcher() {
        return new NotEqualPredicate();
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
