/*
 * Gathers the device's cell info list as a named ListProperty for the DataSource2 pipeline.
 * collect first checks the feature flag, then reads the list from the TaskQueue. It hands either a
 * property or a failed Result to ResultDispatcher, which passes it to the caller's callback.
 */
package com.alvotia.internal;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class ConditionalListTask implements DataSource2 {
    public final ErrorReporter2 logger;
    public final TaskQueue listSource;
    public final FeatureFlag2 enabledCheck;
    public final Lazy nameLazy;

    public ConditionalListTask(ErrorReporter2 logger, TaskQueue listSource, FeatureFlag2 enabledCheck) {
        this.logger = logger;
        this.listSource = listSource;
        this.enabledCheck = enabledCheck;
        this.nameLazy = LazyKt.lazy(StringValueSupplier2.INSTANCE);
    }

    @Override
    public String getName() {
        return (String) this.nameLazy.getValue();
    }

    @Override
    public void collect(BatchSubscriber batchSubscriber, ResultCollectorLambda onResult) {
        // When disabled, the callback gets a failure carrying CollectionDisabledException with
        // this source's name, and listSource is never read.
        if (!this.enabledCheck.isEnabled()) {
            onResult.invoke(ResultBoxes.box((ResultKt.createFailure(new CollectionDisabledException(getName())))));
            return;
        }
        Object result;
        try {
            ArrayList items;
            try {
                items = this.listSource.getCellInfos();
            } catch (Throwable th) {
                this.logger.reportError(th, false);
                items = null;
            }
            result = (new ListProperty((String) LazySingletonRegistry.cellInfosName.getValue(), items));
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        ResultDispatcher.dispatch(result, onResult);
    }
}
