/*
 * Forwards a similar-product request with its URL and optional params to the data source,
 * returning that Single unchanged.
 */
package com.telvilia.mobile.domain.sdp.data.repository

import com.telvilia.mobile.domain.sdp.data.datasource.GetSimilarProductDataSource
import io.reactivex.rxjava3.core.Single

class GetSimilarProductRepositoryImpl(
    private val dataSource: GetSimilarProductDataSource
) : GetSimilarProductRepository {

    override fun getSimilarProduct(url: String, params: Map<*, *>?): Single<*> {
        return dataSource.getSimilarProduct(url, params)
    }
}
