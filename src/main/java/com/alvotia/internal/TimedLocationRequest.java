package com.alvotia.internal;

import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class TimedLocationRequest implements DataSource2 {
    public final JsonConfig config;
    public final FeatureFlag2 connectivity;
    public final ThreadDispatcher executor;
    public final Lazy tag;
    public AtomicFlagPair timeoutTask;
    public final CheckPointsController scheduler;
    public static final String errorMessage;
    public static final String timeoutKey;
    public static final String tagKey;
    public static final long TIMEOUT_MILLIS;

    static {
        errorMessage = (String) StringConstants.errorMessage.getValue();
        timeoutKey = (String) StringConstants.timeoutKey.getValue();
        tagKey = (String) StringConstants.tagKey.getValue();
        TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(15L);
    }

    public TimedLocationRequest(JsonConfig jsonConfig, ThreadDispatcher threadDispatcher, CheckPointsController checkPointsController, FeatureFlag2 featureFlag2) {
        this.config = jsonConfig;
        this.executor = threadDispatcher;
        this.scheduler = checkPointsController;
        this.connectivity = featureFlag2;
        this.tag = LazyKt.lazy(RequestNameSupplier.INSTANCE);
    }

    @Override // com.alvotia.internal.DataSource2
    public final String getName() {
        return (String) this.tag.getValue();
    }

    @Override // com.alvotia.internal.DataSource2
    public final void collect(BatchSubscriber batchSubscriber, ResultCollectorLambda resultCollectorLambda) {
        Function1 function1 = resultCollectorLambda;
        this.executor.post(() -> doRequest(this, function1));
    }

    public static AtomicFlagPair createTimeout(final Function1 function1) {
        return new AtomicFlagPair(new Runnable() {
            @Override
            public final void run() {
                TimedLocationRequest.deliverError(function1);
            }
        });
    }

    public static final void doRequest(TimedLocationRequest request, Function1 function1) {
        if (!request.connectivity.isEnabled()) {
            Result.Companion companion = Result.Companion;
            String str = (String) request.tag.getValue();
            function1.invoke(ResultBoxes.box((ResultKt.createFailure(new CollectionDisabledException(str)))));
            return;
        }
        request.scheduler.requestCheckPoints(new ResultDeliveryCallback(request, function1));
        request.timeoutTask = createTimeout(function1);
        long timeout = ((JSONObject) request.config.jsonRef.get()).optLong(timeoutKey, TIMEOUT_MILLIS);
        request.executor.postDelayed(timeout, request.timeoutTask);
    }

    public static final void deliverError(Function1 function1) {
        Result.Companion companion = Result.Companion;
        function1.invoke(ResultBoxes.box((ResultKt.createFailure(new DataTimeoutException(errorMessage)))));
    }
}
