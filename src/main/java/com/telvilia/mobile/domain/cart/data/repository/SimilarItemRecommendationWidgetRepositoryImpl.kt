/*
 * Repository for the similar-item recommendation widget. invoke passes the use case's Params
 * object whole to the widget data source and returns its Single unchanged.
 */
package com.telvilia.mobile.domain.cart.data.repository

import com.telvilia.mobile.domain.cart.data.datasource.sir.SimilarItemRecommendationWidgetDataSource
import com.telvilia.mobile.domain.cart.domain.contract.sir.RequestSimilarItemRecommendationWidgetUseCase

import io.reactivex.rxjava3.core.Single

class SimilarItemRecommendationWidgetRepositoryImpl(
    private val requestSimilarItemRecommendationWidgetDataSource: SimilarItemRecommendationWidgetDataSource
) : SimilarItemRecommendationWidgetRepository {
    override fun invoke(params: RequestSimilarItemRecommendationWidgetUseCase.Params): Single<*> =
        requestSimilarItemRecommendationWidgetDataSource.invoke(params)
}
