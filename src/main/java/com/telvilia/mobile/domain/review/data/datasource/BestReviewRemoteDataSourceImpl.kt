/*
 * Fetches best-review data from a URL the caller supplies and unwraps it into a BestReviewVO
 * through the shared response handler.
 */
package com.telvilia.mobile.domain.review.data.datasource

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.review.data.ReviewApiDataHandler
import com.telvilia.mobile.domain.review.dto.BestReviewVO
import com.telvilia.mobile.domain.review.dto.JsonBestReviewVO

import io.reactivex.rxjava3.core.Single

class BestReviewRemoteDataSourceImpl(
    private val network: CoupangNetwork,
    private val deviceUser: DeviceUser,
    private val apiValidator: EcommerceAbnormalApiValidationInterceptor
) : BestReviewRemoteDataSource {

    /**
     * The caller's interceptor list is set before the abnormal-API validator is added. A
     * non-success response, or a payload that is not a BestReviewVO, reaches subscribers as an
     * error rather than a value.
     */
    override fun loadBestReview(url: String, interceptors: List<NetworkResponseInterceptor<BestReviewVO>>): Single<BestReviewVO> {
        return network.get(url, JsonBestReviewVO::class.java)
            .addInvalidTokenHandler(deviceUser.invalidTokenHandler)
            .setInterceptor(interceptors)
            .addInterceptor(apiValidator)
            .execute().L0()
            .compose(ReviewApiDataHandler(BestReviewVO::class))
    }

}
