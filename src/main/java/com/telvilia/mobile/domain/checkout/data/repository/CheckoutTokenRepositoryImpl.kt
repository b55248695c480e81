/*
 * Sends checkout token requests to the remote data source and returns its Single as-is, without
 * caching or changing the request or the result.
 */
package com.telvilia.mobile.domain.checkout.data.repository

import com.telvilia.mobile.domain.checkout.data.datasource.CheckoutTokenRemoteDataSource
import com.telvilia.mobile.domain.checkout.dto.CheckoutTokenRequest
import io.reactivex.rxjava3.core.Single

class CheckoutTokenRepositoryImpl(private val remoteDataSource: CheckoutTokenRemoteDataSource): CheckoutTokenRepository {
    override fun requestCheckoutToken(request: CheckoutTokenRequest): Single<*> {
        return remoteDataSource.requestCheckoutToken(request)
    }
}
