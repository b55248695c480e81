/*
 * Fetches the extra search filters for a seller store. The request URL comes from the URL builder,
 * and the response is read as a JsonOnlySearchFilter. It is then passed through an ApiDataHandler
 * for OnlySearchFilterVO, and only its extraFilters list is emitted.
 */
package com.telvilia.mobile.domain.seller.kotlin.data.store

import com.telvilia.mobile.common.dto.search.FilterVO
import com.telvilia.mobile.common.dto.search.JsonOnlySearchFilter
import com.telvilia.mobile.common.dto.search.OnlySearchFilterVO
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.seller.kotlin.domain.ApiDataHandler
import io.reactivex.rxjava3.core.Single

class SellerStoreFilterRemoteDataSourceImpl(
    private val network: CoupangNetwork,
    private val urlBuilder: SellerStoreFilterUrlBuilder
) : SellerStoreFilterRemoteDataSource {

    override fun getFilter(
        filterUrl: String?,
        vendorId: String,
        outboundShippingPlaceId: String
    ): Single<List<FilterVO>> {
        val url = urlBuilder.build(filterUrl, vendorId, outboundShippingPlaceId)
        // The request option is switched on before the call is turned into an observable chain.
        return network.get(url, JsonOnlySearchFilter::class.java).setRequestOption(true).toObservable().L0()
            .c(ApiDataHandler(OnlySearchFilterVO::class))
            .map { it.extraFilters }
    }
}
