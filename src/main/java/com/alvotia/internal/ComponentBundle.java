package com.alvotia.internal;

public final class ComponentBundle implements ComponentFactory2 {
    public final RemoteConfigProvider primaryComponent;
    public final JsonCodec2 secondaryComponent;

    public ComponentBundle(
        JsonConfig config,
        ThreadDispatcher scheduler,
        FileCrcCache cache
    ) {
        primaryComponent = new RemoteConfigProvider(config, scheduler, cache);
        secondaryComponent = new JsonCodec2(
            ModelMapper.instance,
            JsonToLongPairParser.INSTANCE
        );
    }

    @Override
    public final Matcher2 createSink() {
        return new NotEqualPredicate();
    }

    @Override
    public final JsonConverter getDescriptor() {
        return secondaryComponent;
    }

    @Override
    public final DataSource2 getCore() {
        return primaryComponent;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }
}
