/*
 * Like DispatchProvider, except provide() is declared to throw any Throwable.
 */
package com.telvilia.mobile.foundation.arch.legacy;

import kotlinx.coroutines.CoroutineDispatcher;

import org.jetbrains.annotations.NotNull;

public interface ThrowableDispatchProvider {
    @NotNull
    public CoroutineDispatcher provide() throws Throwable;
}
