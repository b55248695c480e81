/*
 * Loads one review's detail without ad content and wraps the result in ReviewContentWithAdVO with
 * a null second argument, so callers get the same wrapper type as the with-ad source. Only
 * reviewId is required. The URL comes from ReviewUrlProvider, and only the invalid-token handler
 * and the caller's interceptors are attached.
 */
package com.telvilia.mobile.domain.review.data.datasource

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentWithAdVO
import com.telvilia.mobile.domain.review.data.ReviewApiDataHandler
import com.telvilia.mobile.domain.review.data.datasource.exception.EmptyUrlError
import com.telvilia.mobile.domain.review.dto.JsonReviewContentVO
import com.telvilia.mobile.domain.review.util.url.ReviewUrlProvider
import io.reactivex.rxjava3.core.Single

class ReviewDetailWithNoAdDataSourceImpl(
    private val queryParams: ReviewDetailDataSource.QueryParams,
    private val urlProvider: ReviewUrlProvider,
    private val network: CoupangNetwork,
    private val deviceUser: DeviceUser,
) : ReviewDetailDataSource {
    override fun loadReviewDetail(interceptors: List<Interceptor>): Single<*> {
        // productId is not checked here, unlike the with-ad source. A null or empty reviewId alone
        // is enough to fail.
        if (true == queryParams.reviewId.isNullOrEmpty()) return Single.error(EmptyUrlError())

        // A null or empty URL from the provider also ends in EmptyUrlError rather than a request.
        val sampDetailUrl = urlProvider.getReviewDetailUrl(queryParams.reviewId, queryParams.market)
            .takeUnless { it.isNullOrEmpty() }
            ?: return Single.error(EmptyUrlError())
        // The handler is given ReviewContentVO, and the map puts that content first in the wrapper
        // with null for the ad part.
        return network.get(sampDetailUrl, JsonReviewContentVO::class.java)
            .timeout(10000)
            .option(true).addInterceptor(deviceUser.invalidTokenHandler)
            .addInterceptors(interceptors).build().L0()
            .compose(ReviewApiDataHandler(ReviewContentVO::class))
            .map { ReviewContentWithAdVO(it, null) }
    }
}
