/*
 * Loads the products the user is asked to review, as a ReviewableProductListVO. An A/B flag picks
 * the address. When the member migration test is on, a fixed endpoint path is used. Otherwise the
 * URL stored in shared preferences is used, and the call fails with EmptyUrlError if none is
 * stored. The response then passes the token handler, the caller's interceptor and the API
 * validator, in that order, before ReviewApiDataHandler maps it.
 */
package com.telvilia.mobile.domain.review.data.datasource.reviewableproductlist

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.review.data.ReviewApiDataHandler
import com.telvilia.mobile.domain.review.data.datasource.exception.EmptyUrlError
import com.telvilia.mobile.domain.review.data.sharedpref.ReviewUrlSharedPref
import com.telvilia.mobile.domain.review.dto.JsonReviewableProductVO
import com.telvilia.mobile.domain.review.dto.ReviewableProductListVO
import com.telvilia.mobile.network.core.callback.Interceptor

import io.reactivex.rxjava3.core.Single

internal class ReviewDemandRemoteDataSourceImpl(
    private val network: CoupangNetwork,
    private val sharedPref: ReviewUrlSharedPref,
    private val deviceUser: DeviceUser,
    private val apiValidator: EcommerceAbnormalApiValidationInterceptor
) : ReviewDemandRemoteDataSource {

    override fun loadDemandReviews(interceptor: Interceptor<*>?): Single<ReviewableProductListVO> {
        // The flag is read on every call, so a change takes effect on the next load without
        // rebuilding this object.
        val url = if (CommonABTest.isReviewMemberSrlMigrationEnabled()) {
            "/modular/v1/endpoints/12993/v3/reviewer/demandReviewProducts"
        } else {
            sharedPref.reviewDemandUrl ?: return Single.error(EmptyUrlError())
        }
        return network.get(url, JsonReviewableProductVO::class.java)
            .compose(deviceUser.invalidTokenHandler)
            .compose(interceptor)
            .compose(apiValidator)
            .setCancelable(true)
            .setRetryCount(0)
            .toObservable()
            .L0()
            .compose(
                ReviewApiDataHandler(
                    ReviewableProductListVO::class
                )
            )
    }

    companion object
}
