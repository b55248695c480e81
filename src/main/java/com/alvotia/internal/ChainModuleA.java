package com.alvotia.internal;

public final class ChainModuleA implements ComponentFactory2 {
    public final ListDifferenceComparator matcher;

    public final ListStringConverter converter;

    public final FileListProvider dataSource;

    public ChainModuleA(EmptyMarker2 marker) {
        this.dataSource = new FileListProvider(marker);
        this.converter = new ListStringConverter((String) LazyHolder.converterSeparator.getValue());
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
