package com.alvotia.internal;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class SessionSnapshotProvider implements DataSource2 {
    public final Lazy lazyValue = LazyKt.lazy(DecodedStringGetter.INSTANCE);

    @Override
    public final void collect(BatchSubscriber interceptorChain, ResultCollectorLambda resultCollectorLambda) {
        Object result;
        try {
            Result.Companion companion2 = Result.Companion;
            String value = (String) this.lazyValue.getValue();
            MapWrapper snapshot;
            synchronized (SessionCounters.lock) {
                KeyValueStore store = StoreHolder.store;
                String key = SessionCounters.key;
                MapWrapper stored = (MapWrapper) store.get(MapWrapperReader.INSTANCE, key);
                Map map = (stored == null ? new MapWrapper() : stored).map;
                snapshot = new MapWrapper(map);
                // the stored map is replaced by an empty one once it has been read
                store.put(key, new MapWrapper(), MapWrapperWriter.INSTANCE);
            }
            result = (new PropertyEntry(value, snapshot));
        } catch (Throwable failure) {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(failure);
        }
        ResultDispatcher.dispatch(result, resultCollectorLambda);
    }

    @Override
    public final String getName() {
        return (String) lazyValue.getValue();
    }
}
