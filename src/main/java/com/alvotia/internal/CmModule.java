package com.alvotia.internal;

public final class CmModule implements ComponentFactory2 {
    public final IdentityConverter converter;

    public final AndroidIdProvider dataSource;

    public CmModule(SettingsReader reader) {
        this.dataSource = new AndroidIdProvider(reader);
        this.converter = new com.alvotia.internal.IdentityConverter();
    }

    @Override
    public final Matcher2 createSink() {
        return new NotEqualPredicate();
    }

    @Override
    public final JsonConverter getDescriptor() {
        return this.converter;
    }

    @Override
    public final DataSource2 getCore() {
        return this.dataSource;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
