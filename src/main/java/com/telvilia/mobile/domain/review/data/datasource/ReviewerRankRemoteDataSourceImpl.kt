/*
 * Fetches a reviewer ranking list from a URL the caller supplies and maps the JSON reply to
 * TopReviewerVO.
 */
package com.telvilia.mobile.domain.review.data.datasource

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.review.data.ReviewApiDataHandler
import com.telvilia.mobile.domain.review.dto.JsonReviewRankVO
import com.telvilia.mobile.domain.review.dto.TopReviewerVO
import com.telvilia.mobile.network.Interceptor
import com.telvilia.mobile.network.Response
import io.reactivex.rxjava3.core.Single

class ReviewerRankRemoteDataSourceImpl constructor(
        private val network: CoupangNetwork,
        private val deviceUser: DeviceUser,
        private val apiValidator: EcommerceAbnormalApiValidationInterceptor
) : ReviewerRankRemoteDataSource {

    /**
     * The caller's interceptors are added first here, then the invalid-token handler and the
     * validation interceptor. The url is used as given with no empty check, so an empty value
     * reaches the network client as is.
     */
    override fun loadReviewerRankList(url: String, interceptors: MutableList<Interceptor<Response>>): Single<TopReviewerVO> {
        return network.get(url, JsonReviewRankVO::class.java)
                .interceptors(interceptors)
                .interceptor(deviceUser.invalidTokenHandler)
                .interceptor(apiValidator)
                .observe()
                .L0()
                .compose(ReviewApiDataHandler(TopReviewerVO::class))
    }
}
