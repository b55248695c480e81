package com.alvotia.internal;

public final class ComponentsBundle implements SessionFactory {

    public final DeferredCollector deferredCollector;
    public final ListStringConverter2 configHolder;
    public final ListDifferenceComparator listDifferenceComparator;

    public ComponentsBundle(CachedListStore preferenceStore) {
        this.deferredCollector = new DeferredCollector(preferenceStore);
        this.configHolder = new ListStringConverter2((String) LazySingletonRegistry.textValueLazy.getValue());
        this.listDifferenceComparator = new ListDifferenceComparator();
    }

    @Override
    public final DataSource2 getSource() {
        return deferredCollector;
    }

    @Override
    public final JsonConverter getConverter() {
        return configHolder;
    }

    @Override
    public final Matcher2 createMatcher() {
        return listDifferenceComparator;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }
}
