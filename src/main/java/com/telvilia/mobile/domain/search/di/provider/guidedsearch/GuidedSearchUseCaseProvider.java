/*
 * Groups the guided search bar use cases for subscribing, updating and reading the current value;
 * the getters share no state in this contract.
 */
package com.telvilia.mobile.domain.search.di.provider.guidedsearch;

import com.telvilia.mobile.domain.search.domain.contract.guidedsearchbar.GetCurrentGuidedSearchUseCase;
import com.telvilia.mobile.domain.search.domain.contract.guidedsearchbar.SubscribeGuidedSearchUseCase;
import com.telvilia.mobile.domain.search.domain.contract.guidedsearchbar.UpdateGuidedSearchUseCase;

import org.jetbrains.annotations.NotNull;

public interface GuidedSearchUseCaseProvider {

    @NotNull
    SubscribeGuidedSearchUseCase getSubscribeGuidedSearchUseCase();

    @NotNull
    UpdateGuidedSearchUseCase getUpdateGuidedSearchUseCase();

    /**
     * The getter name repeats Get, matching the returned type's name.
     */
    @NotNull
    GetCurrentGuidedSearchUseCase getGetCurrentGuidedSearchUseCase();
}
