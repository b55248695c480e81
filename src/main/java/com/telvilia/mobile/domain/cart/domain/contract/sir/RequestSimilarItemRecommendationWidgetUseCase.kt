/*
 * Declares a use case that requests a similar item recommendation widget from a URL with an
 * arbitrary payload and emits the parsed DTO.
 */
package com.telvilia.mobile.domain.cart.domain.contract.sir

import com.telvilia.mobile.domain.cart.dto.JsonSimilarItemRecommendationsDTO
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract

import io.reactivex.rxjava3.core.Single

interface RequestSimilarItemRecommendationWidgetUseCase : SingleUseCase<RequestSimilarItemRecommendationWidgetUseCase.Params, JsonSimilarItemRecommendationsDTO> {
    /**
     * The DTO comes back unwrapped, so any failure reaches callers only as a Single error.
     */
    operator fun invoke(params: Params): Single<JsonSimilarItemRecommendationsDTO>

    /**
     * Unlike the similar fashion request, url is nullable here, as is the untyped payload.
     */
    data class Params(
        val url: String?,
        val payload: Any?,
    ) : UseCaseContract.Request
}
