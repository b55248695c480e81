/*
 * Loads review detail content with ads for a product and vendor item. Missing ids, or an empty URL
 * from the provider, fail with EmptyUrlError before any request. Otherwise one GET, with timeout
 * 10000, option true, the invalid-token handler and the validation interceptor, is composed
 * through ReviewApiDataHandler into a ReviewContentWithAdVO.
 */
package com.telvilia.mobile.domain.review.data.datasource

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewContentWithAdVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentWithAdVO
import com.telvilia.mobile.domain.review.data.ReviewApiDataHandler
import com.telvilia.mobile.domain.review.data.datasource.exception.EmptyUrlError
import com.telvilia.mobile.domain.review.util.url.ReviewUrlProvider

import io.reactivex.rxjava3.core.Single

class ReviewDetailInfoRemoteDataSourceImpl(
    private val reviewUrlProvider: ReviewUrlProvider,
    private val network: CoupangNetwork, // common-module
    private val deviceUser: DeviceUser, // common-module
    private val validationInterceptor: EcommerceAbnormalApiValidationInterceptor, // common-module
) : ReviewDetailInfoRemoteDataSource {
    /**
     * 후기 삭제/작성 데이터를 얻어온다.
     */
    override fun loadReviewDetailInfo(
        productId: String?,
        vendorItemId: String?,
        market: String?,
    ): Single<ReviewContentWithAdVO> {
        // Both ids must be non-null and non-empty. After this check Kotlin smart-casts them to
        // String for the provider call, while market may stay null.
        if (productId.isNullOrEmpty() || vendorItemId.isNullOrEmpty()) {
            return Single.error(EmptyUrlError())
        }

        // A null or empty provider result also returns EmptyUrlError without sending a request.
        val url = reviewUrlProvider.getReviewDetailWithAdUrl(productId, vendorItemId, market)
            .takeIf { !it.isNullOrEmpty() } ?: return Single.error(EmptyUrlError())

        // Unlike the other request methods, this one takes no test headers, so none are attached.
        return network.get(url, JsonReviewContentWithAdVO::class.java).setTimeout(10000).setOption(true)
            .addInterceptor(deviceUser.invalidTokenHandler)
            .addInterceptor(validationInterceptor)
            .build()
            .L0()
            .compose(ReviewApiDataHandler(ReviewContentWithAdVO::class))
    }
}
