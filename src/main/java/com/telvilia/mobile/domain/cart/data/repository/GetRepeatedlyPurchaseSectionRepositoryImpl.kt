/*
 * Fetches the repeatedly purchased section by passing the given URL to the remote data source and
 * returning its Single with no mapping or caching.
 */
package com.telvilia.mobile.domain.cart.data.repository

import com.telvilia.mobile.domain.cart.data.datasource.RepeatedlyPurchaseSectionRemoteDataSource
import io.reactivex.rxjava3.core.Single

class GetRepeatedlyPurchaseSectionRepositoryImpl(
    private val remoteDataSource: RepeatedlyPurchaseSectionRemoteDataSource
) : GetRepeatedlyPurchaseSectionRepository {

    override fun getRepeatedlyPurchasedSection(url: String): Single<*> {
        return remoteDataSource.getRepeatedlyPurchaseSection(url)
    }
}
