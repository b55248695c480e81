/*
 * Declares a use case whose invoke returns a Single of Result, and Success is the only Result
 * variant declared.
 */
package com.telvilia.mobile.domain.cart.domain.contract.rocketmarket;

import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface RequestRocketMarketNudgeUseCase extends UseCase {

    @NotNull
    Single<Result> invoke();

    interface Result {
        // 성공한 경우
        final class Success implements Result {

            /**
             * The private constructor makes this the sole Success object, so callers can compare
             * results by identity.
             */
            @NotNull
            public static final Success INSTANCE = new Success();

            private Success() {
            }
        }

    }
}
