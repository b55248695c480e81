/*
 * Loads keep-adding content by forwarding the URL to the keep-adding remote data source, and adds
 * no mapping, caching or error handling of its own.
 */
package com.telvilia.mobile.domain.cart.data.repository

import com.telvilia.mobile.domain.cart.common.datasource.KeepAddingRemoteDataSource
import com.telvilia.mobile.domain.cart.common.repository.KeepAddingRepository
import io.reactivex.rxjava3.core.Single

class KeepAddingRepositoryImpl(
    private val keepAddingRemoteDataSource: KeepAddingRemoteDataSource
) :
    KeepAddingRepository {
    override fun keepAdding(url: String): Single<*> {
        return keepAddingRemoteDataSource.invoke(url)
    }
}
