/*
 * Function object that composes two functions: invoke applies inner first, then passes that result
 * to outer.
 */
package com.telvilia.mobile.commonui.rds;

import kotlin.jvm.functions.Function1;

public final class FunctionalKt$composition$1 implements Function1<Object, Object> {
    Function1 outer;

    Function1 inner;

    @Override
    public final Object invoke(Object k) {
        return this.outer.invoke(this.inner.invoke(k));
    }
}
