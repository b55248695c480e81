package com.alvotia.internal;

public final class XrModule implements ComponentFactory2 {
    public final ListDifferenceComparator matcher;

    public final ListStringConverter converter;

    public final AccessTokenProvider dataSource;

    public XrModule(StringKeys settings,  ProcessRunner runtimeProvider) {
        this.dataSource = new AccessTokenProvider(settings, runtimeProvider);
        this.converter = new ListStringConverter((String) LazyHolder.applicationContextModule.getValue());
        this.matcher = new ListDifferenceComparator();
    }

    @Override
    public final Matcher2 createSink() {
        return this.matcher;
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
