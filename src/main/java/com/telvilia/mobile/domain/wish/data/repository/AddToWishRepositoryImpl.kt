/*
 * Forwards add-to-wish requests straight to the data source, returning its Single unchanged for
 * the given URL and HTTP method, with nothing cached or transformed.
 */
package com.telvilia.mobile.domain.wish.data.repository

import com.telvilia.mobile.domain.wish.data.datasource.AddToWishDataSource
import com.telvilia.mobile.network.HttpMethod

import io.reactivex.rxjava3.core.Single

import java.io.IOException

class AddToWishRepositoryImpl(
    private val dataSource: AddToWishDataSource
) : AddToWishRepository {

    @Throws(IOException::class)
    override fun addToWish(url: String, httpMethod: HttpMethod): Single<*> {
        return dataSource.requestAddToWish(url, httpMethod)
    }
}
