/*
 * Loads one deal page for a PageRequest. The URL builder turns the request into an address, which
 * is fetched as JsonDealList with the mobile deal transformers attached. ApiDataHandler then
 * yields a DealListVO as a single-value stream.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.cdp.data

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.seller.kotlin.domain.ApiDataHandler
import io.reactivex.rxjava3.core.Single

class PageRemoteDataSourceImpl(
    private val network: CoupangNetwork,
    private val transformers : List<MobileDealTransformer>?,
    private val urlBuilder : PageUrlBuilder
) : PageRemoteDataSource {
    override fun getPage(request: PageRequest): Single<DealListVO> {
        return network.get(urlBuilder.build(request), JsonDealList::class.java)
            .addTransformers(transformers)
            .setFlag(true)
            .build()
            .toSingle()
            .compose(ApiDataHandler(DealListVO::class))
    }
}
