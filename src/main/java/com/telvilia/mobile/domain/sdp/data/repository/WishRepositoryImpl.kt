/*
 * Forwards wish requests to the data source, each with a new exception collector tagged
 * PRODUCT_DETAIL. checkWish uses the caller's HTTP method, while requestWishFSP always uses GET.
 */
package com.telvilia.mobile.domain.sdp.data.repository

import com.telvilia.mobile.common.network.Interceptor.CSPNetworkExceptionCollector
import com.telvilia.mobile.domain.sdp.data.datasource.WishDataSource
import com.telvilia.mobile.network.HttpMethod

import io.reactivex.rxjava3.core.Observable

import java.io.IOException

class WishRepositoryImpl(
    private val dataSource: WishDataSource,
) : WishRepository {
    @Throws(IOException::class)
    override fun checkWish(url: String, httpMethod: HttpMethod): Observable<*> =
        dataSource.requestWish(url, httpMethod, listOf(CSPNetworkExceptionCollector("PRODUCT_DETAIL")))

    /**
     * A fresh collector list is built on every call, so calls share no collector instance.
     */
    @Throws(IOException::class)
    override fun requestWishFSP(url: String): Observable<*> =
        dataSource.requestWishFSP(url, HttpMethod.GET, listOf(CSPNetworkExceptionCollector("PRODUCT_DETAIL")))
}
