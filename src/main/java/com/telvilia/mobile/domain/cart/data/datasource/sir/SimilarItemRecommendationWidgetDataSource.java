/*
 * Declares a DataSource whose invoke takes the Params type nested in
 * RequestSimilarItemRecommendationWidgetUseCase and emits one JsonSimilarItemRecommendationsDTO
 * through an RxJava Single, so the data layer reuses the use case's parameter type.
 */
package com.telvilia.mobile.domain.cart.data.datasource.sir;

import com.telvilia.mobile.domain.cart.domain.contract.sir.RequestSimilarItemRecommendationWidgetUseCase;
import com.telvilia.mobile.domain.cart.dto.JsonSimilarItemRecommendationsDTO;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface SimilarItemRecommendationWidgetDataSource extends DataSource {
    @NotNull
    Single<JsonSimilarItemRecommendationsDTO> invoke(@NotNull RequestSimilarItemRecommendationWidgetUseCase.Params params);
}
