/*
 * Forwards marketing-link requests to the data source, passing the URL, nullable price map and
 * product list through in the same order and returning its Single unchanged.
 */
package com.telvilia.mobile.domain.wish.data.repository

import com.telvilia.mobile.domain.wish.data.datasource.MarketingShareDataSource

import io.reactivex.rxjava3.core.Single

class MarketingShareRepositoryImpl(
    private val dataSource: MarketingShareDataSource
) : MarketingShareRepository {
    override fun requestMarketingLink(
        url: String,
        productPriceInfo: Map<*, *>?,
        product: List<*>?
    ): Single<*> = dataSource.requestMarketingLink(
        url,
        productPriceInfo,
        product
    )
}
