/*
 * Deletes an item described by an IntendedToBuyDeleteRequest as a Kotlin coroutine-style operation
 * that completes through a Continuation.
 */
package com.telvilia.mobile.domain.cart.domain.contract.intendedtobuy;

import com.telvilia.mobile.domain.cart.dto.IntendedToBuyDeleteRequest;
import com.telvilia.mobile.foundation.arch.UseCase;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CartIntendedToBuyDeleteUseCase extends UseCase {

    /**
     * The outcome reaches the caller as a Result wrapping Unit: success carries no value and
     * failure carries the exception. Both the request and the continuation must be non-null.
     */
    @Nullable
    Object deleteItem_gIAlu_s(@NotNull IntendedToBuyDeleteRequest request, @NotNull Continuation<? super Result<Unit>> $completion);
}
