/*
 * Declares the contract and inputs for loading the reviewable-product landing screen as one
 * Completable.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewableproductlist

import com.telvilia.mobile.foundation.arch.CompletableUseCase
import com.telvilia.mobile.network.core.callback.Interceptor

interface LoadReviewableProductLandingScreenUseCase : CompletableUseCase<LoadReviewableProductLandingScreenUseCase.Params> {

    /**
     * needToLoadDemandList decides whether demand reviews are fetched at all. filter and both
     * interceptor values may be null, and the interceptor list may also contain null entries.
     */
    data class Params(
        val pageIndex: Int,
        val needToLoadDemandList: Boolean,
        val filter: String?,
        val reviewableProductListInterceptors: List<Interceptor?>?,
        val reviewDemandInterceptor: Interceptor?
    )
}
