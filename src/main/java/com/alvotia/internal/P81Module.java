package com.alvotia.internal;

public final class P81Module implements ComponentFactory2 {
    public final IdentityConverter converter;

    public final SourceProbe dataSource;

    public P81Module(BuildInfoReader buildInfoReader) {
        this.dataSource = new SourceProbe(buildInfoReader);
        this.converter = new IdentityConverter();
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
