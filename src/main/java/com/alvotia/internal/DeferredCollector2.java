package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class DeferredCollector2 implements DataSource2 {
    public final ThreadDispatcher executor;
    public final EventHistoryStore dispatcher;
    public final Lazy nameValue;

    public DeferredCollector2(ThreadDispatcher threadDispatcher, EventHistoryStore eventHistoryStore) {
        this.executor = threadDispatcher;
        this.dispatcher = eventHistoryStore;
        this.nameValue = LazyKt.lazy(PrimaryLazyString.instance);
    }

    @Override // com.alvotia.internal.DataSource2
    public String getName() {
        return (String) this.nameValue.getValue();
    }

    @Override // com.alvotia.internal.DataSource2
    public void collect(BatchSubscriber batchSubscriber, ResultCollectorLambda callback) {
        StatusResultCallback completion = new StatusResultCallback(this, callback);
        this.dispatcher.fetchStatus(completion);
    }
}
