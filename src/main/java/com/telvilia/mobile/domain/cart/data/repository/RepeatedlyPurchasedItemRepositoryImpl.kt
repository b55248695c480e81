/*
 * Passes delete and undo-delete requests for a URL straight to the remote data source and returns
 * its Single unchanged, with no caching or mapping.
 */
package com.telvilia.mobile.domain.cart.data.repository

import com.telvilia.mobile.domain.cart.data.datasource.RepeatedlyPurchasedItemRemoteDataSource

import io.reactivex.rxjava3.core.Single

class RepeatedlyPurchasedItemRepositoryImpl(
    private val dataSource: RepeatedlyPurchasedItemRemoteDataSource
) : RepeatedlyPurchasedItemRepository {
    override fun delete(url: String): Single<*> {
        return dataSource.delete(url)
    }

    override fun undoDelete(url: String): Single<*> {
        return dataSource.undoDelete(url)
    }
}
