/*
 * Fetches the review lounge data with a cached GET and maps the JSON reply to ReviewLoungeVO.
 */
package com.telvilia.mobile.domain.review.data.datasource

import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.review.data.ReviewApiDataHandler
import com.telvilia.mobile.domain.review.dto.JsonReviewLoungeVO
import com.telvilia.mobile.domain.review.dto.ReviewLoungeVO
import com.telvilia.mobile.network.Interceptor
import com.telvilia.mobile.network.Response
import io.reactivex.rxjava3.core.Single

class ReviewLoungeRemoteDataSourceImpl constructor(
        private val network: CoupangNetwork, private val apiValidator: EcommerceAbnormalApiValidationInterceptor
) : ReviewLoungeRemoteDataSource {
    override fun loadReviewLoungeList(url: String, interceptors: MutableList<Interceptor<Response>>): Single<ReviewLoungeVO> {
        // When the member migration A/B flag is on, the caller's url is shadowed and ignored in
        // favour of a fixed endpoint path; otherwise the passed url is used as given. The flag is
        // read on each call, so the target can change between calls.
        val url = if(CommonABTest.isReviewMemberSrlMigrationEnabled()) "/modular/v1/endpoints/12962/v3/review/home" else url
        // Caller interceptors are added before the validation interceptor, and setCached(true)
        // asks the client to cache this request.
        return network.get(url, JsonReviewLoungeVO::class.java)
                .interceptors(interceptors)
                .interceptor(apiValidator)
                .setCached(true)
                .observe()
                .L0()
                .compose(ReviewApiDataHandler(ReviewLoungeVO::class))
    }
}
