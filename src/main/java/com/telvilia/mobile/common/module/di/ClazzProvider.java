/*
 * Implements Provider by running the stored Function0 on every provide call and casting the result
 * to T without a type check.
 */
package com.telvilia.mobile.common.module.di;

import kotlin.jvm.functions.Function0;

public final class ClazzProvider<T> implements Provider<T> {
    private Function0 factory;

    @Override
    public T provide() {
        return (T) this.factory.invoke();
    }
}
