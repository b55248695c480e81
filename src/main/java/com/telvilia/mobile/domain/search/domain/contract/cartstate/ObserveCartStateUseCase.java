/*
 * Declares a use case that, for a non-null String key, returns a Flowable of kotlin Result-wrapped
 * ListAddToCartVO, so each element carries either a value or a failure.
 */
package com.telvilia.mobile.domain.search.domain.contract.cartstate;

import com.telvilia.mobile.common.dto.cart.ListAddToCartVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Flowable;

import kotlin.Result;

import org.jetbrains.annotations.NotNull;

public interface ObserveCartStateUseCase extends UseCase {
    @NotNull
    Flowable<Result<ListAddToCartVO>> invoke(@NotNull String key);
}
