/*
 * Turns a recommendation-list click into a deferred Single. Only EntityAction items are dispatched
 * and then logged as an item click; any other entity yields Result.Nothing at once. Both paths
 * emit Result.Nothing, so the value tells callers only that the work finished.
 */
package com.telvilia.mobile.domain.plp.domain.impl

import com.telvilia.mobile.common.domainmodel.product.dispatch.ProductListIntentDispatcher
import com.telvilia.mobile.common.dto.product.EntityType.EntityAction
import com.telvilia.mobile.domain.plp.domain.contract.RecommendationListDispatchIntentUseCase
import com.telvilia.mobile.domain.plp.monitoring.logger.recommendation.RecommendationListLogger

import io.reactivex.rxjava3.core.Single

class RecommendationListDispatchIntentUseCaseImpl(
    private val productListIntentDispatcher: ProductListIntentDispatcher,
    private val recommendationListLogger: RecommendationListLogger
) : RecommendationListDispatchIntentUseCase {

    override fun invoke(params: RecommendationListDispatchIntentUseCase.Param): Single<RecommendationListDispatchIntentUseCase.Result> {
        // Non-action entities skip both dispatch and click logging.
        return if (params.listItemEntity is EntityAction) {
            dispatchAsync(params)
        } else {
            Single.just(RecommendationListDispatchIntentUseCase.Result.Nothing)
        }
    }

    private fun dispatchAsync(param: RecommendationListDispatchIntentUseCase.Param): Single<RecommendationListDispatchIntentUseCase.Result> {
        // fromCallable defers the work until subscription and turns an exception from dispatch or
        // logging into onError; it does not switch threads.
        return Single.fromCallable {
            productListIntentDispatcher.dispatch(
                param.listItemEntity as EntityAction,
                param.extraDTO
            )
            // Runs only after dispatch returns, so a throwing dispatch leaves the click unlogged.
            recommendationListLogger.logItemClick(param.listItemEntity)
            RecommendationListDispatchIntentUseCase.Result.Nothing
        }
    }
}
