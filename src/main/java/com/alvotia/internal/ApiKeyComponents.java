package com.alvotia.internal;

public final class ApiKeyComponents implements ComponentFactory2 {

    public final EnvironmentCollector environmentCollector;
    public final MapStringConverter converter;

    public ApiKeyComponents(EnvironmentProvider environmentProvider, JsonConfig config) {
        this.environmentCollector = new EnvironmentCollector(environmentProvider, config);
        this.converter = new MapStringConverter((String) LazySingletonRegistry.cipherKeyLazy.getValue());
    }

    @Override
    public final DataSource2 getCore() {
        return environmentCollector;
    }

    @Override
    public final JsonConverter getDescriptor() {
        return converter;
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
