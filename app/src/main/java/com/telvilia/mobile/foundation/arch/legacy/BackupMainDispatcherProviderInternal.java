/*
 * Supplies a coroutine dispatcher that posts work through a Handler on the main looper. The
 * dispatcher is built on the first provide() call and the same instance is returned after that.
 * INSTANCE is the only instance because the constructor is private.
 */
package com.telvilia.mobile.foundation.arch.legacy;

import android.os.Handler;
import android.os.Looper;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.android.HandlerDispatcher;
import kotlinx.coroutines.android.HandlerDispatcherKt;

import org.jetbrains.annotations.NotNull;

public final class BackupMainDispatcherProviderInternal
        implements DispatchProvider {
    @NotNull
    public static final BackupMainDispatcherProviderInternal INSTANCE = new BackupMainDispatcherProviderInternal();
    /**
     * Kotlin's lazy() with the default mode synchronizes initialization, so concurrent first calls
     * still build a single dispatcher.
     */
    private static final Lazy safeMainDispatcherLazy = LazyKt.lazy(() -> BackupMainDispatcherProviderInternal.createSafeMainDispatcher());

    private BackupMainDispatcherProviderInternal() {
    }

    // Dispatcher backed by a handler on the main looper
    private static final HandlerDispatcher createSafeMainDispatcher() {
        return HandlerDispatcherKt.from(new Handler(Looper.getMainLooper()), "safe-main");
    }

    private final CoroutineDispatcher getSafeMainDispatcher() {
        return (CoroutineDispatcher)safeMainDispatcherLazy.getValue();
    }

    @Override
    public CoroutineDispatcher provide() {
        return this.getSafeMainDispatcher();
    }
}
