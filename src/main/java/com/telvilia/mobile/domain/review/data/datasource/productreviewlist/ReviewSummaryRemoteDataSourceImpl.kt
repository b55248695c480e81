/*
 * Loads a product's rating summary and survey summary through URLs that
 * ProductReviewListUrlProvider builds from product, vendor and role code. Both requests attach
 * only the device user's invalidTokenHandler. Each converts its response wrapper with
 * ReviewApiDataHandler for its own VO class.
 */
package com.telvilia.mobile.domain.review.data.datasource.productreviewlist

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.review.common.model.dto.ReviewRatingSummaryTotalVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveySummaryVO
import com.telvilia.mobile.domain.review.data.ReviewApiDataHandler
import com.telvilia.mobile.domain.review.data.datasource.exception.EmptyUrlError
import com.telvilia.mobile.domain.review.dto.JsonReviewRatingTotalSummaryVO
import com.telvilia.mobile.domain.review.dto.JsonReviewSurveyTotalSummaryVO
import com.telvilia.mobile.domain.review.util.url.ProductReviewListUrlProvider
import io.reactivex.rxjava3.core.Single

class ReviewSummaryRemoteDataSourceImpl(
    private val network: CoupangNetwork,
    private val urlProvider: ProductReviewListUrlProvider,
    private val deviceUser: DeviceUser
) : ReviewSummaryRemoteDataSource {

    override fun loadRatingSummary(productId: String, vendorId: String?, roleCode: String?): Single<ReviewRatingSummaryTotalVO> {
        // A null URL short-circuits: the returned Single fails with EmptyUrlError once subscribed,
        // and no request is built or sent.
        val url = urlProvider.getRatingSummaryUrl(productId, vendorId, roleCode) ?: return Single.error(EmptyUrlError())

        return network.get(url, JsonReviewRatingTotalSummaryVO::class.java)
            .interceptor(deviceUser.invalidTokenHandler)
            .observe()
            .L0()
            .compose(ReviewApiDataHandler(ReviewRatingSummaryTotalVO::class))
    }

    override fun loadSurveySummary(productId: String, vendorId: String?, roleCode: String?): Single<ReviewSurveySummaryVO> {
        // Same null-URL rule as the rating summary: a missing survey URL yields EmptyUrlError
        // instead of a network call.
        val url = urlProvider.getSurveySummaryUrl(productId, vendorId, roleCode) ?: return Single.error(EmptyUrlError())

        return network.get(url, JsonReviewSurveyTotalSummaryVO::class.java)
            .interceptor(deviceUser.invalidTokenHandler)
            .observe()
            .L0()
            .compose(ReviewApiDataHandler(ReviewSurveySummaryVO::class))
    }
}
