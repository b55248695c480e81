/*
 * Loads the adventurer product list for a brand from a URL that the URL provider builds, and sends
 * the request through token handling, the caller's interceptors and the shared response handler.
 */
package com.telvilia.mobile.domain.review.data.datasource

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.review.data.ReviewApiDataHandler
import com.telvilia.mobile.domain.review.data.datasource.exception.EmptyUrlError
import com.telvilia.mobile.domain.review.dto.AdventurerProductInfoVO
import com.telvilia.mobile.domain.review.dto.JsonAdventurerProductListVO
import com.telvilia.mobile.domain.review.util.url.ReviewUrlProvider

import io.reactivex.rxjava3.core.Single

class AdventurerProductListRemoteDataSourceImpl(
    private val network: CoupangNetwork,
    private val deviceUser: DeviceUser,
    private val urlProvider: ReviewUrlProvider
) : AdventurerProductListRemoteDataSource {

    /**
     * A null or empty URL skips the network call and returns a Single that fails with
     * EmptyUrlError. Otherwise the payload must be an AdventurerProductInfoVO, or the handler
     * raises DataNotAvailable.
     */
    override fun loadAdventurerProductList(brandId: Int, interceptors: List<NetworkResponseInterceptor<AdventurerProductInfoVO>>) =
        urlProvider.getAdventurerProductListUrl(brandId)?.takeIf { it.isNotEmpty() }?.let { url ->
            network.get(url, JsonAdventurerProductListVO::class.java)
            .addInvalidTokenHandler(deviceUser.invalidTokenHandler)
            .setInterceptor(interceptors)
            .execute().L0()
            .compose(ReviewApiDataHandler(AdventurerProductInfoVO::class))
        } ?: Single.error(EmptyUrlError())

}
