/*
 * Exposes the two pick-up-where-you-left use cases, one to get them and one for item clicks, as
 * non-null getters.
 */
package com.telvilia.mobile.domain.search.di.provider.pickupwhereyouleft;

import com.telvilia.mobile.domain.search.domain.contract.pickupwhereyouleft.GetPickUpWhereYouLeftUseCase;
import com.telvilia.mobile.domain.search.domain.contract.pickupwhereyouleft.PickUpWhereYouLeftItemClickUseCase;

import org.jetbrains.annotations.NotNull;

/**
 * PickUpWhereYouLeft 기능의 UseCase 들을 제공할 Provider 정의
 */
public interface PickUpWhereYouLeftUseCaseProvider {
    /**
     * The name drops the Get prefix of the returned type.
     */
    @NotNull
    GetPickUpWhereYouLeftUseCase getPickUpWhereYouLeftUseCase();

    @NotNull
    PickUpWhereYouLeftItemClickUseCase getPickUpWhereYouLeftItemClickUseCase();
}
