package com.alvotia.internal;

public final class ProviderFactory implements ComponentFactory2 {
    public final LazyNameTask2 source;
    public final IdentityConverter converter;

    public ProviderFactory(DisplayInfoProvider provider) {
        this.source = new LazyNameTask2(provider);
        this.converter = new IdentityConverter();
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final DataSource2 getCore() {
        return this.source;
    }

    @Override
    public final Matcher2 createSink() {
        return new NotEqualPredicate();
    }

    @Override
    public final JsonConverter getDescriptor() {
        return this.converter;
    }
}
