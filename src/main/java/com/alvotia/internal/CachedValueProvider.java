package com.alvotia.internal;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.Unit;

public final class CachedValueProvider implements DataSource2 {

    public final Lazy nameLazy = LazyKt.lazy(CachedValueNameSupplier.INSTANCE);
    public final AtomicReference<String> valueRef;
    public final ThreadDispatcher dispatcher;

    public CachedValueProvider(ThreadDispatcher dispatcher) {
        this.dispatcher = dispatcher;
        String storedValue = SdkGlobals.preferenceStore.get((String) nameLazy.getValue());
        this.valueRef = new AtomicReference<String>(storedValue);
    }

    @Override
    public void collect(BatchSubscriber requestContext, ResultCollectorLambda callback) {
        dispatcher.post(() -> {
            String current = (String) valueRef.get();
            String name = (String) nameLazy.getValue();
            String currentValue = (String) valueRef.get();
            String rawValue = current;
            DeferredValue deferredValue = new DeferredValue(
                    name,
                    currentValue,
                    new ConsumerAdapter(new StringFieldSetter6(rawValue))
            );
            callback.invoke(ResultBoxes.box(deferredValue));

            return Unit.INSTANCE;
        });
    }

    @Override
    public String getName() {
        return (String) nameLazy.getValue();
    }

    public void setValue(String value) {
        dispatcher.post(() -> {
            valueRef.set(value);
            SdkGlobals.preferenceStore.put((String) nameLazy.getValue(), value);
            return Unit.INSTANCE;
        });
    }
}
