/*
 * Repository that hands bundle option restock requests to ProductBundleOptionListDataSource and
 * returns its Single unchanged, with no mapping, caching or error handling of its own.
 */
package com.telvilia.mobile.domain.sdp.business.bundle.data.repository

import com.telvilia.mobile.domain.sdp.business.bundle.data.datasource.ProductBundleOptionListDataSource
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpRestockVO
import io.reactivex.rxjava3.core.Single

class ProductBundleOptionListRepositoryImpl(
    private val productBundleOptionListDataSource: ProductBundleOptionListDataSource
) : ProductBundleOptionListRepository {

    /**
     * requestUri is passed on as is; any error reaches the caller through the returned Single.
     */
    override fun requestBundleSetOptionRestock(requestUri: String): Single<SdpRestockVO> {
         return productBundleOptionListDataSource.requestBundleSetOptionRestock(requestUri)
    }
}
