/*
 * Coroutine-based logging contract with four operations: impressions, clicks, errors and API
 * errors. Each takes one LoggingInfo and completes with Unit.
 */
package com.telvilia.mobile.paybox.foundation.domain.repository;

import com.telvilia.mobile.paybox.foundation.domain.model.LoggingInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LoggingRepository {
    /**
     * Returns Object because a Kotlin suspend function yields either its result or the suspension
     * marker. Completion reaches the caller through the continuation.
     */
    @Nullable
    Object logImpression(@NotNull LoggingInfo loggingInfo, @NotNull Continuation<? super Unit> continuation);
    @Nullable
    Object logClick(@NotNull LoggingInfo loggingInfo, @NotNull Continuation<? super Unit> continuation);
    @Nullable
    Object logError(@NotNull LoggingInfo loggingInfo, @NotNull Continuation<? super Unit> continuation);
    @Nullable
    Object logApiError(@NotNull LoggingInfo loggingInfo, @NotNull Continuation<? super Unit> continuation);
}
