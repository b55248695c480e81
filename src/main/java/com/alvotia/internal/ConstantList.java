/*
 * Exposes three string constants read from LazySingletonRegistry at class load, plus a list that
 * ConstantListFactory builds on the first getValues call; later calls return that same list.
 */
package com.alvotia.internal;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ConstantList {
    public static final ConstantList INSTANCE = new ConstantList();

    public static final String FIRST_CONSTANT = (String) LazySingletonRegistry.constantListFirst.getValue();
    public static final String SECOND_CONSTANT = (String) LazySingletonRegistry.constantListSecond.getValue();
    public static final String THIRD_CONSTANT = (String) LazySingletonRegistry.constantListThird.getValue();

    public static final Lazy LAZY_LIST = LazyKt.lazy(ConstantListFactory.INSTANCE);

    public final List getValues() {
        return (List) LAZY_LIST.getValue();
    }
}
