/*
 * Returns the standard coroutine main dispatcher through a single shared instance. It implements
 * ThrowableDispatchProvider, so callers of provide() must catch a possible Throwable.
 */
package com.telvilia.mobile.foundation.arch.legacy;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;

public final class MainDispatcherProviderInternal
implements ThrowableDispatchProvider {
    @NotNull
    public static final MainDispatcherProviderInternal INSTANCE = new MainDispatcherProviderInternal();

    private MainDispatcherProviderInternal() {
    }

    @Override
    public CoroutineDispatcher provide() {
        return Dispatchers.getMain();
    }
}
