/*
 * Fetches the delete-reviewable-product endpoint for one completed order vendor item and returns
 * the reply as a ReviewProductVO. The URL comes from the URL provider. The response passes through
 * the user's invalid-token handler and then ReviewApiDataHandler, which produces the single
 * result.
 */
package com.telvilia.mobile.domain.review.data.datasource.reviewableproductlist

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO
import com.telvilia.mobile.domain.review.data.ReviewApiDataHandler
import com.telvilia.mobile.domain.review.data.datasource.exception.EmptyUrlError
import com.telvilia.mobile.domain.review.dto.JsonDeleteReviewableProductVO
import com.telvilia.mobile.domain.review.util.url.ReviewUrlProvider

import io.reactivex.rxjava3.core.Single

internal class DeleteReviewableProductRemoteDataSourceImpl(
    private val network: CoupangNetwork,
    private val deviceUser: DeviceUser,
    private val urlProvider: ReviewUrlProvider
) : DeleteReviewableProductRemoteDataSource {

    override fun loadDeleteReviewableProduct(
        completedOrderVendorItemId: String
    ): Single<ReviewProductVO> {
        // When the provider has no URL, the Elvis return fails the Single with EmptyUrlError
        // before any request is built.
        val url = urlProvider.getDeleteReviewableProductUrl(completedOrderVendorItemId)
            ?: return Single.error(EmptyUrlError())
        return network.get(url, JsonDeleteReviewableProductVO::class.java)
            .compose(deviceUser.invalidTokenHandler)
            .toObservable()
            .L0()
            .compose(
                ReviewApiDataHandler(
                    ReviewProductVO::class
                )
            )
    }
}
