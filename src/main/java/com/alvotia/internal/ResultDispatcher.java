package com.alvotia.internal;

import kotlin.Result;

public abstract class ResultDispatcher {
    public static void dispatch(Object result, ResultCollectorLambda collector) {
        collector.invoke(ResultBoxes.box(result));
    }
}
