/*
 * Reports the global development_settings_enabled setting as a DeferredValue under a lazily
 * resolved name. Any exception while reading becomes a failed kotlin Result, and either outcome is
 * boxed through ResultBoxes before it reaches the callback.
 */
package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class DevelopmentSettingsProbe implements DataSource2 {
    public final SettingsReader settings;
    public final Lazy lazyName = LazyKt.lazy(KeyAliasSupplier.INSTANCE);

    public DevelopmentSettingsProbe(SettingsReader settings) {
        this.settings = settings;
    }

    @Override
    public final String getName() {
        return (String) this.lazyName.getValue();
    }

    @Override
    public final void collect(BatchSubscriber requestContext, ResultCollectorLambda callback2) {
        Object obj;
        try {
            String globalSetting = this.settings.getGlobalSetting("development_settings_enabled");
            // The raw setting string is passed as the value and also wrapped in the ValueSetter
            // that the ConsumerAdapter carries.
            obj = (new DeferredValue((String) this.lazyName.getValue(), globalSetting, new ConsumerAdapter(new ValueSetter(globalSetting))));
        } catch (Throwable th) {
            obj = ResultKt.createFailure(th);
        }
        callback2.invoke(ResultBoxes.box(obj));
    }
}
