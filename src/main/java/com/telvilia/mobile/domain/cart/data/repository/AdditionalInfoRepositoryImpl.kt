/*
 * Fetches the additional-info flags for a pagination payload. It reads the additional-info URL
 * from the cached cart page and passes it, with the payload, to the remote data source, which
 * returns the flag map.
 */
package com.telvilia.mobile.domain.cart.data.repository

import com.telvilia.mobile.domain.cart.data.datasource.AdditionalInfoRemoteDataSource
import com.telvilia.mobile.domain.cart.data.datasource.CartPaginationLocalDataSource
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams
import io.reactivex.rxjava3.core.Single

class AdditionalInfoRepositoryImpl(
    private val remoteDataSource: AdditionalInfoRemoteDataSource,
    private val cartPaginationLocalDataSource: CartPaginationLocalDataSource
) : AdditionalInfoRepository {
    override fun invoke(
        payload: RequestPaginationParams.AdditionalInfoPayload
    ): Single<Map<AdditionalInfoFlags, Boolean>> {
        // The URI is null when no cart page or no apiInfo is cached, and that null is still passed
        // on.
        val apiServiceUri = cartPaginationLocalDataSource.cartPageVO?.apiInfo?.let {
            it.additionalInfoUrl
        }
        return remoteDataSource(apiServiceUri, payload)
    }
}
