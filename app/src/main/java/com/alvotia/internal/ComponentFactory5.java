package com.alvotia.internal;

public final class ComponentFactory5 implements SessionFactory {
    public final TokenFetcher2 collector;
    public final Pipeline converter;

    public ComponentFactory5(ContextSource configSource) {
        this.collector =
                new TokenFetcher2(configSource);
        this.converter = new Pipeline(StringPairToJson.INSTANCE, JsonPairParser2.INSTANCE);
    }

    @Override
    public final Recorder2 createState() {
        return new Recorder();
    }

    @Override
    public final JsonConverter getConverter() {
        return converter;
    }

    @Override
    public final DataSource2 getCollector() {
        return collector;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
