/*
 * Loads the review completion list from a caller-supplied URL with one GET, which is used as
 * given. The request attaches the invalid-token handler, the abnormal-API validation interceptor
 * and the caller's test headers, in that order. The reply is composed through ReviewApiDataHandler
 * so subscribers receive a ReviewCompleteVO.
 */
package com.telvilia.mobile.domain.review.data.datasource

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.review.data.ReviewApiDataHandler
import com.telvilia.mobile.domain.review.dto.JsonReviewCompleteVO
import com.telvilia.mobile.domain.review.dto.ReviewCompleteVO
import com.telvilia.mobile.network.core.callback.Interceptor

import io.reactivex.rxjava3.core.Single

class ReviewCompleteRemoteDataSourceImpl(
    private val network: CoupangNetwork,
    private val deviceUser: DeviceUser,
    private val apiValidator: EcommerceAbnormalApiValidationInterceptor,
) : ReviewCompleteRemoteDataSource {
    /**
     * 리뷰작성 완료 목록을 얻어온다.
     */
    override fun loadReviewComplete(
        url: String,
        testRequestHeaders: List<Interceptor<*>>,
    ): Single<ReviewCompleteVO> {
        return network.get(
            url,
            JsonReviewCompleteVO::class.java,
        ).addInterceptor(deviceUser.invalidTokenHandler)
            .addInterceptor(apiValidator)
            .addInterceptors(testRequestHeaders)
            .build()
            .L0()
            .compose(ReviewApiDataHandler(ReviewCompleteVO::class))
    }
}
