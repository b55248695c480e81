/*
 * Provides three non-null navigation use cases: moving to a product detail activity, moving to
 * product detail using an action, and moving to a banner page. SearchRedesignUseCaseProvider
 * inherits all three accessors.
 */
package com.telvilia.mobile.domain.search.di.provider.search;

import com.telvilia.mobile.domain.search.domain.contract.search.landing.MoveToBannerPageUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.landing.MoveToProductDetailActivityUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.landing.MoveToProductDetailUsingActionUseCase;

import org.jetbrains.annotations.NotNull;

public interface SearchRouterUseCasesProvider {
    @NotNull
    MoveToProductDetailActivityUseCase getMoveToProductDetailActivityUseCase();

    @NotNull
    MoveToProductDetailUsingActionUseCase getMoveToProductDetailUsingActionUseCase();

    @NotNull
    MoveToBannerPageUseCase getMoveToBannerPageUseCase();

}
