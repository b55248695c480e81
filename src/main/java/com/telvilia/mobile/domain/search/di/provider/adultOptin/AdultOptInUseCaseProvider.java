/*
 * Declares the contract through which callers obtain the two adult-content opt-in use cases, one
 * for checking and one for marking; it holds no state and sets no call order.
 */
package com.telvilia.mobile.domain.search.di.provider.adultOptin;

import com.telvilia.mobile.domain.search.domain.contract.adultoptIn.HasUserOptedInForAdultContentUseCase;
import com.telvilia.mobile.domain.search.domain.contract.adultoptIn.MarkUserOptedInForAdultContentUseCase;

import org.jetbrains.annotations.NotNull;

/**
 * AdultOptIn 기능의 UseCase 들을 제공할 Provider 정의
 */
public interface AdultOptInUseCaseProvider {

    @NotNull
    HasUserOptedInForAdultContentUseCase getHasUserOptedInForAdultContentUseCase();

    @NotNull
    MarkUserOptedInForAdultContentUseCase getMarkUserOptedInForAdultContentUseCase();
}
