/*
 * Passes page requests straight to the remote data source, with no caching, mapping or error
 * handling of its own.
 */
package com.telvilia.mobile.domain.seller.kotlin.data.store

import com.telvilia.mobile.domain.seller.kotlin.model.store.SellerStorePageRequestData

class SellerStorePageRepositoryImpl(
    private val pageDataSource: SellerStorePageRemoteDataSource
) : SellerStorePageRepository {
    override fun getPage(request: SellerStorePageRequestData) = pageDataSource.getPage(request)
}
