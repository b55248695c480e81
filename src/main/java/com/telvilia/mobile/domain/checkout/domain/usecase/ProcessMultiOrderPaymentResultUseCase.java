/*
 * Use case contract that maps a ProcessMultiOrderPaymentResultParam, holding success and cancelled
 * flags, to the resulting MultiOrderPaymentState.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase;

import com.telvilia.mobile.domain.checkout.dto.MultiOrderPaymentState;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.NotNull;

/**
 * 복합 주문 결제 결과 처리 유스케이스.
 */
public interface ProcessMultiOrderPaymentResultUseCase extends UseCase {
    @NotNull
    MultiOrderPaymentState invoke(@NotNull ProcessMultiOrderPaymentResultParam params);
}
