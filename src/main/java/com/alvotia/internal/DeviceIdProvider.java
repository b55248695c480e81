package com.alvotia.internal;

import java.util.UUID;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class DeviceIdProvider implements DataSource2 {

    public final FlagSet flags;
    public final Lazy nameLazy;

    public DeviceIdProvider(FlagSet flags) {
        this.flags = flags;
        this.nameLazy = LazyKt.lazy(DefaultStringSupplier.INSTANCE);
    }

    @Override
    public void collect(BatchSubscriber requestContext, ResultCollectorLambda callback) {
        Object value;
        try {
            String id = flags.name;
            String key = Defaults.DEFAULT_VALUE;
            PreferenceStore store = SdkGlobals.preferenceStore;
            String stored = store.get(key);
            if (stored == null) {
                String newValue = UUID.randomUUID().toString();
                store.put(key, newValue);
                stored = newValue;
            }
            String id2 = stored;
            TimestampedRecord raw2 = new TimestampedRecord(id, id2, 70403, 1755630788835L);
            String name = (String) nameLazy.getValue();
            NamedRecord deferred = new NamedRecord(name, raw2);
            value = deferred;
        } catch (Throwable throwable) {
            value = ResultKt.createFailure(throwable);
        }
        ResultDispatcher.dispatch(value, callback);
    }

    @Override
    public String getName() {
        return (String) nameLazy.getValue();
    }
}
