/*
 * Loads the content of one seller review notification with a GET request. The review id is taken
 * from the intent data given at construction, so every call on an instance asks for the same
 * review. The URL provider builds the address from that id. Only the interceptors passed by the
 * caller are attached, with a timeout value of 10000. ReviewApiDataHandler then maps the JSON into
 * SellerReviewNotificationContentVO.
 */
package com.telvilia.mobile.domain.review.data.datasource

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.review.data.ReviewApiDataHandler
import com.telvilia.mobile.domain.review.dto.JsonSellerReviewNotificationContentVO
import com.telvilia.mobile.domain.review.dto.SellerReviewNotificationContentVO
import com.telvilia.mobile.domain.review.presentation.model.SellerReviewNotificationDetailIntentData
import com.telvilia.mobile.domain.review.util.url.SellerReviewNotificationDetailUrlProviderImpl

import io.reactivex.rxjava3.core.Single

class SellerReviewNotificationDetailDataSourceImpl(
    private val intentData: SellerReviewNotificationDetailIntentData,
    private val urlProvider: SellerReviewNotificationDetailUrlProviderImpl,
    private val network: CoupangNetwork


) : SellerReviewNotificationDetailDataSource {

    /**
     * The caller decides the whole interceptor chain. No token handler is added here, unlike the
     * other review sources.
     */
    override fun loadSellerReviewDetail(interceptors: List<*>): Single<SellerReviewNotificationContentVO?> {
        val sellerReviewNotificationContentUrl = urlProvider.buildSellerReviewNotificationContentUrl(intentData.reviewId)
        return network.get(sellerReviewNotificationContentUrl,JsonSellerReviewNotificationContentVO::class.java)
            .interceptors(interceptors)
            .setTimeout(10000)
            .observe()
            .L0()
            .compose(ReviewApiDataHandler(SellerReviewNotificationContentVO::class))
    }

}
