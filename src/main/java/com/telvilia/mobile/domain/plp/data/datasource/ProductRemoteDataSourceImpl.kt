/*
 * Fetches product lists from a URL through the injected network client and returns each as an
 * RxJava Single, holding either a parsed deal list or raw JSON. Every request is marked cached.
 * All loaders except the similar-products one chain the given interceptors. The hybrid, RN and
 * full-list loaders also add the device user's invalid-token handler and a "PLP" exception
 * collector. Errors are folded into the lazy-load or load exception types, except in
 * loadSimilarProducts.
 */
package com.telvilia.mobile.domain.plp.data.datasource

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.Interceptor.CSPNetworkExceptionCollector
import com.telvilia.mobile.domain.plp.common.data.datasource.exception.InvalidCategoryErrorException
import com.telvilia.mobile.domain.plp.common.data.datasource.exception.LazyLoadListErrorException
import com.telvilia.mobile.domain.plp.common.data.datasource.exception.LoadListErrorException
import com.telvilia.mobile.domain.plp.common.util.hasItems
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

class ProductRemoteDataSourceImpl(
    private val deviceUser: DeviceUser,
    private val network: CoupangNetwork
) : ProductRemoteDataSource {

    override fun loadAsyncProducts(
        url: String,
        interceptors: List<ProductListInterceptor?>,
        maxRetries: Int
    ): Single<DealListVO> {
        val observer = network.get(
            url,
            JsonDealList::class.java
        ).interceptors(interceptors).setCached(true).also {
            // A negative maxRetries keeps the client's own retry setting, while zero or more
            // overrides it.
            if (maxRetries >= 0) {
                it.maxRetries = maxRetries
            }
        }.observe()
        // The trailing onErrorResumeNext replaces any error, from the network or from this
        // mapping, with LazyLoadListErrorException.
        return observer.L0().flatMap {
            // A lazy page must have the RET0000 code, a body and a non-empty entity list, so an
            // empty page is reported as an error rather than emitted.
            if ("RET0000" == it.getrCode() && it.rdata != null) {
                if (it.rdata?.entityList.hasItems()) {
                    Single.just(it.rdata)
                } else {
                    Single.error(LazyLoadListErrorException())
                }
            } else {
                Single.error(LazyLoadListErrorException())
            }
        }.onErrorResumeNext { Single.error(LazyLoadListErrorException()) }
    }

    override fun loadHybridProducts(
        url: String,
        interceptors: List<ProductListInterceptor?>
    ): Single<JsonObject> {
        // The JSON body is returned without checking a result code, and any request error becomes
        // LoadListErrorException.
        return network.get(
            url,
            JsonObject::class.java
        ).interceptor(deviceUser.invalidTokenHandler).interceptors(interceptors)
            .interceptor(CSPNetworkExceptionCollector("PLP")).setCached(true).observe()
            .L0().onErrorResumeNext {
                Single.error(
                    LoadListErrorException()
                )
            }
    }

    override fun loadProducts(
        url: String,
        interceptors: List<ProductListInterceptor?>,
        maxRetries: Int,
        headers: Map<String, String?>?
    ): Single<DealListVO> {
        val network = network.get(
            url,
            JsonDealList::class.java
        )

        // A null map adds no headers, and any given headers are set before the interceptors are
        // attached.
        if (headers != null) {
            network.headers(headers)
        }

        val observer = network.interceptor(deviceUser.invalidTokenHandler)
            .interceptors(interceptors).interceptor(CSPNetworkExceptionCollector("PLP"))
            .setCached(true).also {
                if (maxRetries >= 0) {
                    it.maxRetries = maxRetries
                }
            }.observe()

        // Only a RET0000 response with a body is emitted, and the trailing onErrorResumeNext turns
        // any earlier error into LoadListErrorException.
        return observer.L0().flatMap {
            if ("RET0000" == it.getrCode() && it.rdata != null) {
                Single.just(it.rdata)
            } else if ("RET8800" == it.getrCode()) {
                Single.error(InvalidCategoryErrorException(it.getrCode(), it.getrMessage()))
            } else {
                Single.error(LoadListErrorException())
            }
        }.onErrorResumeNext { Single.error(LoadListErrorException()) }
    }

    override fun loadRNProducts(
        url: String,
        interceptors: List<ProductListInterceptor?>
    ): Single<JsonObject> {
        return network.get(
            url,
            JsonObject::class.java
        ).interceptor(deviceUser.invalidTokenHandler).interceptors(interceptors)
            .interceptor(CSPNetworkExceptionCollector("PLP")).setCached(true).observe()
            .L0().onErrorResumeNext {
                Single.error(
                    LoadListErrorException()
                )
            }
    }

    override fun loadSimilarProducts(url: String): Single<DealListVO> {
        return network.get(
            url,
            JsonDealList::class.java
        ).setCached(true).observe().L0().flatMap {
            // RET7001 is accepted along with RET0000, and any other outcome fails with a plain
            // Throwable, while network errors pass through unchanged.
            if (("RET0000" == it.getrCode() || "RET7001" == it.getrCode()) && it.rdata != null) {
                Single.just(it.rdata)
            } else {
                Single.error(Throwable())
            }
        }
    }
}
