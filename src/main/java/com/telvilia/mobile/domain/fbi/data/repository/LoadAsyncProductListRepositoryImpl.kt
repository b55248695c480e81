/*
 * Passes the given URL straight to the async product-list data source and returns that source's
 * result unchanged.
 */
package com.telvilia.mobile.domain.fbi.data.repository

import com.telvilia.mobile.domain.fbi.data.datasource.LoadAsyncProductListDataSource

class LoadAsyncProductListRepositoryImpl(
    private val asyncProductListDataSource: LoadAsyncProductListDataSource
) : LoadAsyncProductListRepository {

    override fun getAsyncLoadProduct(url: String) = asyncProductListDataSource.getAsyncLoadProduct(url)
}
