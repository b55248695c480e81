package com.alvotia.internal;

import java.util.UUID;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class InstallIdProvider implements DataSource2 {

    public final Lazy lazyValue = LazyKt.lazy(InstallIdNameSupplier.INSTANCE);
    public static final String INSTALL_ID = UUID.randomUUID().toString();

    @Override
    public final String getName() {
        return (String) lazyValue.getValue();
    }

    @Override
    public final void collect(
            BatchSubscriber requestContext,
            ResultCollectorLambda callback
    ) {
        Object value;
        try {
            String name = (String) lazyValue.getValue();
            String installId = INSTALL_ID;
            DeferredValue deferredValue = new DeferredValue(
                    name,
                    installId,
                    new ConsumerAdapter(DefaultValueAssigner.INSTANCE)
            );
            value = deferredValue;
        } catch (Throwable throwable) {
            value = ResultKt.createFailure(throwable);
        }
        callback.invoke(ResultBoxes.box(value));
    }
}
