/*
 * Passes direct-purchase requests with their URL and optional params straight to the remote data
 * source and returns its Single unchanged.
 */
package com.telvilia.mobile.domain.checkout.data.repository.directPurchase

import com.telvilia.mobile.domain.checkout.data.datasource.directpurchase.DirectPurchaseRemoteDataSource
import io.reactivex.rxjava3.core.Single

class DirectPurchaseRepositoryImpl(
    private val dataSource: DirectPurchaseRemoteDataSource
) : DirectPurchaseRepository {

    override fun requestDirectPurchase(
        requestUrl: String,
        params: Map<String, Any>?
    ): Single<*> {
        return dataSource.requestDirectPurchase(requestUrl, params)
    }
}
