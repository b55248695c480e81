/*
 * Requests similar-item recommendations for the cart widget, using the use case's Params object,
 * and emits JsonSimilarItemRecommendationsDTO once through a Single.
 */
package com.telvilia.mobile.domain.cart.data.repository;

import com.telvilia.mobile.domain.cart.domain.contract.sir.RequestSimilarItemRecommendationWidgetUseCase;
import com.telvilia.mobile.domain.cart.dto.JsonSimilarItemRecommendationsDTO;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface SimilarItemRecommendationWidgetRepository extends Repository {
    /**
     * requestParams is marked non-null and is the only input to the request.
     */
    @NotNull
    Single<JsonSimilarItemRecommendationsDTO> invoke(@NotNull RequestSimilarItemRecommendationWidgetUseCase.Params requestParams);
}
