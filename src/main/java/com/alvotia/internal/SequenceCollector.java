package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class SequenceCollector implements DataSource2 {
    public final Lazy nameValue = LazyKt.lazy(SequenceNameSupplier.INSTANCE);

    @Override // com.alvotia.internal.DataSource2
    public String getName() {
        return (String) this.nameValue.getValue();
    }

    @Override // com.alvotia.internal.DataSource2
    public void collect(BatchSubscriber batchSubscriber, ResultCollectorLambda callback) {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            int count;
            // Read the stored counter and reset it atomically
            synchronized (ConfigStore.instance) {
                PersistentStringCache cache = SdkGlobals.persistentStringCache;
                String key = ConfigStore.storeKey;
                Integer stored = cache.getInt(key);
                if (stored != null) {
                    count = stored;
                } else {
                    count = 0;
                }
                cache.put(key, Integer.valueOf(0));
            }
            String name = (String) this.nameValue.getValue();
            Integer num = count;
            IntFieldSetter derived = new IntFieldSetter(count);
            result = (new DeferredValue(name, num, new CallbackAdapter(derived)));
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(e);
        }
        ResultDispatcher.dispatch(result, callback);
    }
}
