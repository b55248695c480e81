package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class AndroidIdProvider implements DataSource2 {
    public final SettingsReader settingsReader;
    public final Lazy nameLazy;

    public AndroidIdProvider(SettingsReader settingsReader) {
        this.settingsReader = settingsReader;
        this.nameLazy = LazyKt.lazy(AndroidIdNameSupplier.INSTANCE);
    }

    @Override
    public String getName() {
        return (String) nameLazy.getValue();
    }

    @Override
    public void collect(BatchSubscriber requestContext, ResultCollectorLambda callback) {
        Object result;
        try {
            String androidId = settingsReader.getSecureSetting("android_id");
            DeferredValue deferred = new DeferredValue(
                    (String) LazySingletonRegistry.androidIdName.getValue(),
                    androidId,
                    new ConsumerAdapter(new AndroidIdSetter(androidId))
            );
            result = deferred;
        } catch (Throwable throwable) {
            result = ResultKt.createFailure(throwable);
        }

        ResultDispatcher.dispatch(result, callback);
    }
}
