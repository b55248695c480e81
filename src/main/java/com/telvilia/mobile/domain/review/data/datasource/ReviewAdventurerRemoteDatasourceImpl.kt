/*
 * Requests ReviewAdventurerVO data for an adventurer type, using a URL built by the URL provider.
 * A null or empty URL fails with EmptyUrlError before any request is made. Otherwise the GET
 * carries the invalid-token handler, the abnormal-API validation interceptor and the test headers,
 * and its reply is composed through ReviewApiDataHandler into the result type.
 */
package com.telvilia.mobile.domain.review.data.datasource

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.review.data.ReviewApiDataHandler
import com.telvilia.mobile.domain.review.data.datasource.exception.EmptyUrlError
import com.telvilia.mobile.domain.review.dto.JsonReviewAdventurerVO
import com.telvilia.mobile.domain.review.dto.ReviewAdventurerVO
import com.telvilia.mobile.domain.review.util.url.ReviewUrlProvider
import com.telvilia.mobile.network.core.callback.Interceptor

import io.reactivex.rxjava3.core.Single

class ReviewAdventurerRemoteDatasourceImpl(
    private val network: CoupangNetwork, // common-module
    private val reviewUrlProvider: ReviewUrlProvider,
    private val deviceUser: DeviceUser, // common-module
    private val validationInterceptor: EcommerceAbnormalApiValidationInterceptor, // common-module
) : ReviewAdventurerRemoteDatasource {
    /**
     * 리뷰적립확인 Data 요청한다.
     */
    override fun requestReviewAdventurer(
        adventurerType: Int,
        testRequestHeaders: List<Interceptor<*>>?,
    ): Single<ReviewAdventurerVO> {
        // takeIf maps an empty string to null, so both null and empty URLs reach the early
        // EmptyUrlError return.
        val url = reviewUrlProvider.getReviewAdventurerUrl(adventurerType).takeIf { !it.isNullOrEmpty() }
            ?: return Single.error(EmptyUrlError())
        // testRequestHeaders is nullable in this signature and is handed to addInterceptors as
        // given.
        return network.get(url, JsonReviewAdventurerVO::class.java)
            .addInterceptor(deviceUser.invalidTokenHandler)
            .addInterceptor(validationInterceptor)
            .addInterceptors(testRequestHeaders)
            .build()
            .L0()
            .compose(ReviewApiDataHandler(ReviewAdventurerVO::class))
    }
}
