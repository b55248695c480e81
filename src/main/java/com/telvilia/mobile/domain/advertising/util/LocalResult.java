/*
 * Wraps a raw object in kotlin.Result's unboxed form, where the object is either the success value
 * or a failure marker carrying a Throwable. Every accessor delegates to Result's static helpers,
 * so on failure getOrNull gives null and getOrThrow rethrows.
 */
package com.telvilia.mobile.domain.advertising.util;

import kotlin.Result;
import kotlin.ResultKt;

public final class LocalResult<T> {
    private final Object value;

    public LocalResult(Object value) {
        this.value = value;
    }

    public final Throwable exceptionOrNull() {
        return Result.exceptionOrNull_impl(value);
    }

    public final T getOrNull() {
        Object value = this.value;
        return Result.isFailure_impl(value) ? null : (T) value;
    }

    public final T getOrThrow() {
        Object value = this.value;
        ResultKt.throwOnFailure(value);
        return (T) value;
    }

    @Override
    public String toString() {
        return Result.toString_impl(value);
    }
}
