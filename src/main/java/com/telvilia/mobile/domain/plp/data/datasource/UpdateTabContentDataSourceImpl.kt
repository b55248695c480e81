/*
 * Loads tab content from a URL and keeps each successful result in a map keyed by that URL. Later
 * requests for the same URL are answered from the map without a network call until clearCache
 * empties it.
 */
package com.telvilia.mobile.domain.plp.data.datasource

import com.telvilia.mobile.common.dto.ApiErrorException
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.network.CoupangNetwork
import io.reactivex.rxjava3.core.Single

class UpdateTabContentDataSourceImpl(
    private val network: CoupangNetwork
) : UpdateTabContentDataSource {

    private val tabCache = mutableMapOf<String, DealListVO>()

    override fun clearCache() {
        tabCache.clear()
    }

    override fun requestTabContent(requestUrl: String): Single<DealListVO> {
        val cacheData = tabCache[requestUrl]
        if (cacheData != null) {
            return Single.just(cacheData)
        }
        return network.get(requestUrl, JsonDealList::class.java).observe().L0().flatMap { response ->
            response.rdata?.let {
                // Only a successful response with a body is cached, so a failed tab is fetched
                // again on its next request.
                if (response.isSuccess) {
                    tabCache[requestUrl] = it
                    Single.just(it)
                } else {
                    Single.error(ApiErrorException())
                }
            } ?: Single.error(ApiErrorException())
        }
    }

}
