/*
 * Forwards store-follow and store-follow-notify requests for a URL to its data source, returning
 * each Single without mapping or error handling.
 */
package com.telvilia.mobile.domain.sdp.data.repository

import com.telvilia.mobile.domain.sdp.data.datasource.SellerStoreDataSource
import io.reactivex.rxjava3.core.Single

class SellerStoreRepositoryImpl(
    private val dataSource: SellerStoreDataSource
): SellerStoreRepository {
    override fun getStoreFollow(url: String): Single<*> {
        return dataSource.requestStoreFollow(url)
    }

    override fun getStoreFollowNotify(url: String): Single<*> {
        return dataSource.requestStoreFollowNotify(url)
    }
}
