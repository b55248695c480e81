/*
 * Holds one shared composable lambda, built once at class load from
 * ComposableSingletons$ErrorScreenKt$1 under key 1852813066, and returns it through getLambda1.
 */
package com.telvilia.mobile.paybox.ui.components;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons$ErrorScreenKt {

    @NotNull
    public static final ComposableSingletons$ErrorScreenKt INSTANCE = new ComposableSingletons$ErrorScreenKt();

    /**
     * The false argument is the tracked flag of composableLambdaInstance.
     */
    private static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(1852813066, false, ComposableSingletons$ErrorScreenKt$1.INSTANCE);

    public final Function2 getLambda1() {
        return lambda1;
    }
}
