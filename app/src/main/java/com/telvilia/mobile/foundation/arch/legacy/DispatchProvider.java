/*
 * Contract for obtaining a coroutine dispatcher; implementations must return non-null.
 */
package com.telvilia.mobile.foundation.arch.legacy;

import kotlinx.coroutines.CoroutineDispatcher;

import org.jetbrains.annotations.NotNull;

public interface DispatchProvider {
    @NotNull
    public CoroutineDispatcher provide();
}
