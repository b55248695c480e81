package com.alvotia.internal;

public final class DefaultComponents implements ComponentFactory2 {
    public final LazyIdSource idSource;
    public final IdentityConverter converter;
    public DefaultComponents(DisplayInfoProvider provider) {
        this.idSource = new LazyIdSource(provider);
        this.converter = new IdentityConverter();
    }

    @Override
    public final DataSource2 getCore() {
        return this.idSource;
    }

    @Override
    public final boolean isEnabled() {
        return true;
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
