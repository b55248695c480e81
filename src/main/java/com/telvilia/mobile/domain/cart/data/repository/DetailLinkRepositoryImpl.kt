/*
 * Delegates a detail link lookup to the remote data source, forwarding the query string and
 * returning its Single unchanged.
 */
package com.telvilia.mobile.domain.cart.data.repository

import com.telvilia.mobile.domain.cart.data.datasource.detaillink.DetailLinkRemoteDataSource
import io.reactivex.rxjava3.core.Single

class DetailLinkRepositoryImpl(
        private val detailLinkRemoteDataSource: DetailLinkRemoteDataSource
) : DetailLinkRepository {

    override fun invoke(queryString: String): Single<*> {
        return detailLinkRemoteDataSource.invoke(queryString)
    }
}
