package com.alvotia.internal;

public final class RealProviderSet implements ComponentFactory2 {
    public final BuildInfoCollector collector;
    public final IdentityConverter sink;

    public RealProviderSet(BuildInfoReader reader) {
        collector = new BuildInfoCollector(reader);
        sink = new IdentityConverter();
    }

    @Override
    public final Matcher2 createSink() {
        return new NotEqualPredicate();
    }

    @Override
    public final JsonConverter getDescriptor() {
        return sink;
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
