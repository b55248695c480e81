package com.alvotia.internal;

public final class ComponentsBundle implements ComponentFactory2 {

    public final DeferredCollector deferredCollector;
    public final ListStringConverter2 configHolder;
    public final ListDifferenceComparator listDifferenceComparator;

    public ComponentsBundle(CachedListStore preferenceStore) {
        this.deferredCollector = new DeferredCollector(preferenceStore);
        this.configHolder = new ListStringConverter2((String) LazySingletonRegistry.textValueLazy.getValue());
        this.listDifferenceComparator = new ListDifferenceComparator();
    }

    @Override
    public final DataSource2 getCore() {
        return deferredCollector;
    }

    @Override
    public final JsonConverter getDescriptor() {
        return configHolder;
    }

    @Override
    public final Matcher2 createSink() {
        return listDifferenceComparator;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }
}
