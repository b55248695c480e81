/*
 * Declares a data source that loads review content with ads, taking only test request headers. The
 * nested QueryParams groups nullable product, review and market identifiers.
 */
package com.telvilia.mobile.domain.review.data.datasource

import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentWithAdVO
import com.telvilia.mobile.foundation.arch.DataSource
import com.telvilia.mobile.network.core.callback.Interceptor

import io.reactivex.rxjava3.core.Single

/**
 * 리뷰 삭제작성 데이터를 질의한다.
 */
interface ReviewDetailDataSource : DataSource {
    data class QueryParams(
        val productId: String?,
        val reviewId: String?,
        val market: String?,
    )

    fun loadReviewDetail(testRequestHeaders: List<Interceptor<*>>): Single<ReviewContentWithAdVO>
}
