/*
 * Forwards a product list request for a URL directly to the data source's fetchDealList, with no
 * caching or change.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.commonbottomsheet

import com.telvilia.mobile.domain.search.data.datasource.commonbottomsheet.ProductListDataSource
import com.telvilia.mobile.domain.search.data.repository.contract.commonbottomsheet.ProductListRepository

class ProductListRepositoryImpl(private val dataSource: ProductListDataSource) : ProductListRepository {
    override fun requestProductList(url: String) = dataSource.fetchDealList(url)
}
