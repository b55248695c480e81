/*
 * Fetches a deal list from the given URL as a cached GET, parses it as JsonDealList, and passes
 * the stream through ApiDataHandler configured with true and DealListVO before returning it as an
 * untyped Single.
 */
package com.telvilia.mobile.domain.search.data.datasource.async

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.search.data.datasource.searchhome.model.ApiDataHandler
import io.reactivex.rxjava3.core.Single

class AsyncLoadProductDataSourceImpl(
    private val network: CoupangNetwork
) : AsyncLoadProductDataSource {
    override fun getAsyncLoadProduct(url: String): Single<*> =
        network.get(url, JsonDealList::class.java)
            .setCached(true)
            .observe()
            .Q()
            .compose(ApiDataHandler(true, DealListVO::class))
}
