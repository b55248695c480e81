/*
 * Use case contract that turns a MixedOrderResult into the starting MultiOrderPaymentState for
 * paying several orders together.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase;

import com.telvilia.mobile.domain.checkout.dto.MixedOrderResult;
import com.telvilia.mobile.domain.checkout.dto.MultiOrderPaymentState;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.NotNull;

/**
 * 복합 주문 결제 상태 초기화 유스케이스.
 */
public interface InitMultiOrderPaymentUseCase extends UseCase {
    /**
     * The result is non-null for a non-null input.
     */
    @NotNull
    MultiOrderPaymentState invoke(@NotNull MixedOrderResult mixedOrderResult);
}
