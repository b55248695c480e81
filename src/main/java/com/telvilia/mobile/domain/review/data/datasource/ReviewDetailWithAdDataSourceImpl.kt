/*
 * Loads one review's detail together with ad content as an RxJava Single, picking one of two
 * request paths from an A/B flag read on each call. With the flag on, it builds a modular
 * landing-page path with query parameters itself, then maps the response into
 * ReviewContentWithAdVO, the same type the other path hands to its data handler. With the flag
 * off, it takes the URL from ReviewUrlProvider. Both paths return EmptyUrlError without sending a
 * request when their inputs or URL are empty.
 */
package com.telvilia.mobile.domain.review.data.datasource

import android.net.Uri
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewContentWithAdNewVO
import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewContentWithAdVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentWithAdNewVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentWithAdVO
import com.telvilia.mobile.domain.review.data.ReviewApiDataHandler
import com.telvilia.mobile.domain.review.data.datasource.exception.EmptyUrlError
import com.telvilia.mobile.domain.review.util.url.ReviewUrlProvider
import io.reactivex.rxjava3.core.Single

class ReviewDetailWithAdDataSourceImpl(
    private val queryParams: ReviewDetailDataSource.QueryParams,
    private val urlProvider: ReviewUrlProvider,
    private val network: CoupangNetwork,
    private val deviceUser: DeviceUser,
    private val validationInterceptor: EcommerceAbnormalApiValidationInterceptor,
) : ReviewDetailDataSource {
    /**
     * Needs both productId and reviewId to be non-null and non-empty. If either is missing, an
     * error Single is returned before the flag is read, so neither path runs.
     */
    override fun loadReviewDetail(interceptors: List<Interceptor>): Single<*> {
        if (true == queryParams.productId.isNullOrEmpty() || true == queryParams.reviewId.isNullOrEmpty()) {
            return Single.error(EmptyUrlError())
        }
        if (CommonABTest.isReviewMemberSrlMigrationEnabled()) {
            val builder = Uri.parse("/modular/v1/pages/10100/rdp/landing").buildUpon().apply {
                // These let blocks only skip null values. reviewId and productId cannot be null
                // past the check above. market can still be null, and is then left out, but an
                // empty market is still appended as "market=".
                queryParams.reviewId?.let {
                    appendQueryParameter("reviewId", queryParams.reviewId)
                }
                queryParams.market?.let {
                    appendQueryParameter("market", queryParams.market)
                }
                queryParams.productId?.let {
                    appendQueryParameter("productId", queryParams.productId)
                }
                // responseType is always FLATTENED on this path, whatever the query params hold.
                appendQueryParameter("responseType", "FLATTENED")
            }
            val sampDetailWithAdUrl = builder.build().toString()

            // Interceptors run in this order: the device user's invalid-token handler, then the
            // validation interceptor, then the caller's list. The map rebuilds the legacy type
            // from productReviewV2 and rdpLanding.
            return network.get(sampDetailWithAdUrl, JsonReviewContentWithAdNewVO::class.java)
                .timeout(10000)
                .option(true)
                .addInterceptor(deviceUser.invalidTokenHandler).addInterceptor(validationInterceptor)
                .addInterceptors(interceptors)
                .build()
                .L0()
                .compose(ReviewApiDataHandler(ReviewContentWithAdNewVO::class))
                .map { ReviewContentWithAdVO(it.productReviewV2, it.rdpLanding) }
        } else {
            // takeUnless turns a null or empty provider URL into null, and the elvis then returns
            // EmptyUrlError, so no request is sent to an empty address.
            val sampDetailWithAdUrl = urlProvider.getReviewDetailWithAdUrl(
                queryParams.productId, queryParams.reviewId, queryParams.market
            ).takeUnless { it.isNullOrEmpty() }
                ?: return Single.error(EmptyUrlError())

            return network.get(sampDetailWithAdUrl, JsonReviewContentWithAdVO::class.java)
                .timeout(10000)
                .option(true)
                .addInterceptor(deviceUser.invalidTokenHandler).addInterceptor(validationInterceptor)
                .addInterceptors(interceptors)
                .build()
                .L0()
                .compose(ReviewApiDataHandler(ReviewContentWithAdVO::class))
        }
    }
}
