package com.alvotia.internal;

public final class ComponentFactory5 implements ComponentFactory2 {
    public final TokenFetcher2 collector;
    public final JsonCodec2 converter;

    public ComponentFactory5(ContextSource configSource) {
        this.collector =
                new TokenFetcher2(configSource);
        this.converter = new JsonCodec2(StringPairToJson.INSTANCE, JsonPairParser2.INSTANCE);
    }

    @Override
    public final Matcher2 createSink() {
        return new Recorder();
    }

    @Override
    public final JsonConverter getDescriptor() {
        return converter;
    }

    @Override
    public final DataSource2 getCore() {
        return collector;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
