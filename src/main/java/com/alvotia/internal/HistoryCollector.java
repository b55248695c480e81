package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class HistoryCollector implements DataSource2 {
    public final EventHistoryStore historyStore;
    public final ThreadDispatcher source;
    public final Lazy nameLazy$delegate = LazyKt.lazy(HistoryNameSupplier.INSTANCE);

    public HistoryCollector(ThreadDispatcher source, EventHistoryStore historyStore) {
        this.source = source;
        this.historyStore = historyStore;
    }

    @Override
    public String getName() {
        return (String) this.nameLazy$delegate.getValue();
    }

    @Override
    public void collect(BatchSubscriber fieldStartMarker, ResultCollectorLambda listener) {
        this.historyStore.fetchEntries(new CallbackResultHandler(this, listener));
    }
}
