package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class ActivityFinishTask implements DataSource2 {
    public final Lazy nameLazy;
    public final SettingsReader settings;

    public ActivityFinishTask(SettingsReader settings) {
        this.settings = settings;
        this.nameLazy = LazyKt.lazy(LazyStringProviderU.INSTANCE);
    }

    @Override // com.alvotia.internal.DataSource2
    public final String getName() {
        return (String) this.nameLazy.getValue();
    }

    @Override // com.alvotia.internal.DataSource2
    public final void collect(BatchSubscriber subscriber, final ResultCollectorLambda callback) {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            String value = this.settings.getGlobalSetting("always_finish_activities");
            result = (new DeferredValue((String) this.nameLazy.getValue(), value, new ConsumerAdapter(new StringFieldSetter4(value))));
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = ResultKt.createFailure(th);
        }
        callback.invoke(ResultBoxes.box(result));
    }
}
