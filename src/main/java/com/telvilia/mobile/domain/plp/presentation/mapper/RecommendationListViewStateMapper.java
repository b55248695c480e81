/*
 * Declares how recommendation list results become RecommendationViewState: a successful load maps
 * from the use case data alone, while the error case maps only from the current
 * RecommendationModelState.
 */
package com.telvilia.mobile.domain.plp.presentation.mapper;

import com.telvilia.mobile.domain.plp.domain.contract.LoadRecommendationListUseCase;
import com.telvilia.mobile.domain.plp.presentation.model.recommendation.RecommendationModelState;
import com.telvilia.mobile.domain.plp.presentation.viewstate.RecommendationViewState;

import org.jetbrains.annotations.NotNull;

public interface RecommendationListViewStateMapper {

    @NotNull
    RecommendationViewState mapListLoad(@NotNull LoadRecommendationListUseCase.Result.LoadListSuccess data);

    @NotNull
    RecommendationViewState mapListError(@NotNull RecommendationModelState modelState);
}
