package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class DeferredCollector implements DataSource2 {
    public final CachedListStore source;
    public final Lazy tag;

    public DeferredCollector(CachedListStore dataSource) {
        this.source = dataSource;
        this.tag = LazyKt.lazy(DeferredTagSupplier.INSTANCE);
    }

    @Override
    public final String getName() {
        return (String) tag.getValue();
    }

    @Override
    public final void collect(BatchSubscriber callContext, ResultCollectorLambda callback) {
        source.read(
                new ResultForwarder2(callback, this));
    }
}
