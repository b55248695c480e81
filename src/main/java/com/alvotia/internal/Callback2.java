package com.alvotia.internal;

/** Receives a collector's result (a boxed kotlin.Result). */
public interface Callback2 {
    void invoke(Object result);
}
