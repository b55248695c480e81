/*
 * ComponentFactory2 that wires a FileListCollector as the data source, a ListStringConverter as
 * the descriptor and a ListDifferenceComparator as the sink. All three are built once in the
 * constructor, each getter returns the same instance on every call, and the bundle always reports
 * itself enabled.
 */
package com.alvotia.internal;

public final class ConfiguredProviderBundle implements ComponentFactory2 {

    public final FileListCollector collector;
    public final ListStringConverter converter;
    public final ListDifferenceComparator comparator;

    public ConfiguredProviderBundle(NonPathFilter nonPathFilter, ProcStatusReader procStatusReader) {
        this.collector = new FileListCollector(nonPathFilter, procStatusReader);
        // The converter name comes from a lazy registry value, which is forced here at
        // construction.
        this.converter = new ListStringConverter((String) LazySingletonRegistry.listConverterName.getValue());
        this.comparator = new ListDifferenceComparator();
    }

    @Override
    public final JsonConverter getDescriptor() {
        return this.converter;
    }

    @Override
    public final DataSource2 getCore() {
        return this.collector;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final Matcher2 createSink() {
        return this.comparator;
    }
}
