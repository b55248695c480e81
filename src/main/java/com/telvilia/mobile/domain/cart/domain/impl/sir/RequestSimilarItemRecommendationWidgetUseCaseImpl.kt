/*
 * Passes the widget parameters straight to SimilarItemRecommendationWidgetRepository and returns
 * its Single as is, with no mapping or error handling of its own.
 */
package com.telvilia.mobile.domain.cart.domain.impl.sir

import com.telvilia.mobile.domain.cart.data.repository.SimilarItemRecommendationWidgetRepository
import com.telvilia.mobile.domain.cart.domain.contract.sir.RequestSimilarItemRecommendationWidgetUseCase

import io.reactivex.rxjava3.core.Single

class RequestSimilarItemRecommendationWidgetUseCaseImpl(private val similarItemRecommendationWidgetRepository: SimilarItemRecommendationWidgetRepository) : RequestSimilarItemRecommendationWidgetUseCase {

    /**
     * The emitted type is whatever the repository produces.
     */
    override fun invoke(params: Params): Single<*> {
        return similarItemRecommendationWidgetRepository.invoke(params)
    }
}
