/*
 * Loads a single review by id with a GET request and maps it to ReviewContentVO. If the URL
 * provider gives no URL, the call fails with EmptyUrlError before any request exists. An optional
 * platform name is sent as the sourceType parameter.
 */
package com.telvilia.mobile.domain.review.data.datasource

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO
import com.telvilia.mobile.domain.review.data.ReviewApiDataHandler
import com.telvilia.mobile.domain.review.data.datasource.exception.EmptyUrlError
import com.telvilia.mobile.domain.review.dto.JsonReviewFindVO
import com.telvilia.mobile.domain.review.util.url.ReviewUrlProvider

import io.reactivex.rxjava3.core.Single

class SingleReviewRemoteDataSourceImpl(
    private val network: CoupangNetwork,
    private val urlProvider: ReviewUrlProvider,
    private val deviceUser: DeviceUser
) : SingleReviewRemoteDataSource {

    override fun loadSingleReview(
        reviewId: String,
        platformName: String?
    ): Single<ReviewContentVO?> {
        // A null URL from the provider returns an already-failed Single instead of a request.
        val urlPath = urlProvider.getSingleReviewUrl(reviewId) ?: return Single.error(EmptyUrlError())

        // This local shadows the network property. From here on, the name refers to the request
        // builder, not the client.
        val network = network.get(urlPath, JsonReviewFindVO::class.java)
        // sourceType is added only for a non-null platformName. With null, the query has no
        // sourceType at all.
        platformName?.let {
            network.param("sourceType", it)
        }
        return network
            .interceptor(deviceUser.invalidTokenHandler)
            .observe()
            .L0()
            .compose(ReviewApiDataHandler(ReviewContentVO::class))
    }
}
