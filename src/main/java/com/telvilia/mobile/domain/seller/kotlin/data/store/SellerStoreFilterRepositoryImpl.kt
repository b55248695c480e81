/*
 * Forwards filter requests to the remote filter data source unchanged, with no caching or
 * transformation.
 */
package com.telvilia.mobile.domain.seller.kotlin.data.store

import com.telvilia.mobile.common.dto.search.FilterVO
import io.reactivex.rxjava3.core.Single

class SellerStoreFilterRepositoryImpl(
    private val dataSource: SellerStoreFilterRemoteDataSource
) : SellerStoreFilterRepository {

    override fun getFilter(
        filterUrl: String?,
        vendorId: String,
        outboundShippingPlaceId: String
    ): Single<List<FilterVO>> {
        return dataSource.getFilter(filterUrl, vendorId, outboundShippingPlaceId)
    }
}
