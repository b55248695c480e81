/*
 * Calls the undo-delete endpoint at a url the caller supplies, sends the completed order vendor
 * item id as a query parameter, and maps the reply to ReviewDeleteUndoResultVO.
 */
package com.telvilia.mobile.domain.review.data.datasource.reviewableproductlist

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.review.data.ReviewApiDataHandler
import com.telvilia.mobile.domain.review.dto.JsonReviewDeleteUndoResultVO
import com.telvilia.mobile.domain.review.dto.ReviewDeleteUndoResultVO
import com.telvilia.mobile.network.core.callback.Interceptor

import io.reactivex.rxjava3.core.Single

internal class ReviewUndoDeleteRemoteDataSourceImpl(
    private val network: CoupangNetwork,
) : ReviewUndoDeleteRemoteDataSource {

    override fun undoDeleteReview(
        url: String,
        completedOrderVendorItemId: Long,
        interceptors: List<@JvmSuppressWildcards Interceptor<*>>
    ): Single<ReviewDeleteUndoResultVO> {
        // Any failure in the chain, including one from ReviewApiDataHandler, is replaced by
        // UndoDeleteReviewError, so callers see a single error type and the original cause is not
        // passed on.
        return network.get(url, JsonReviewDeleteUndoResultVO::class.java)
            .addQueryParam("completedOrderVendorItemId", completedOrderVendorItemId.toString())
            .addInterceptors(interceptors)
            .toObservable()
            .L0()
            .compose(ReviewApiDataHandler(ReviewDeleteUndoResultVO::class))
            .onErrorResumeNext { Single.error(UndoDeleteReviewError()) }
    }
}
