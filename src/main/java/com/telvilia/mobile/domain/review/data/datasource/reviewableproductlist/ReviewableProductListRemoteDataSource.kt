/*
 * Declares how to load one page of reviewable products, along with the filters bound to a source
 * instance.
 */
package com.telvilia.mobile.domain.review.data.datasource.reviewableproductlist

import com.telvilia.mobile.domain.review.common.model.dto.ReviewConditionItem
import com.telvilia.mobile.domain.review.dto.ReviewableProductListVO
import com.telvilia.mobile.foundation.arch.DataSource
import com.telvilia.mobile.network.core.callback.Interceptor

import io.reactivex.rxjava3.core.Single

interface ReviewableProductListRemoteDataSource : DataSource {
    fun loadReviewableProductList(
        page: Int,
        sortType: String?,
        interceptors: List<Interceptor<*>>?
    ): Single<ReviewableProductListVO>

    /**
     * When reviewConditionItems is non-empty, the implementation sends a bulk POST built from
     * those items and ignores the other three fields.
     */
    data class QueryParams(
        val productId: String?,
        val orderId: String?,
        val vendorItemId: String?,
        val reviewConditionItems: List<ReviewConditionItem>?
    )
}
