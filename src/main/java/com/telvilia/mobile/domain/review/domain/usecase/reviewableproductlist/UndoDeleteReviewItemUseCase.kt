/*
 * Declares the completable use case that restores a deleted review item, taking the request URL,
 * the item id, a demand-list reload flag and interceptors.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewableproductlist

import com.telvilia.mobile.foundation.arch.CompletableUseCase

interface UndoDeleteReviewItemUseCase : CompletableUseCase<UndoDeleteReviewItemUseCase.Params> {
    data class Params(val url: String?, val completedOrderVendorItemId: Long, val needToLoadDemandList: Boolean, val interceptors: List<Any>)
}
