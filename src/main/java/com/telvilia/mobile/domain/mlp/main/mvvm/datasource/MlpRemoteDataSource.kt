/*
 * Contract for requesting a URL and emitting the parsed response as an Rx Single, with optional
 * interceptors, retries and timeout.
 */
package com.telvilia.mobile.domain.mlp.main.mvvm.datasource

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.foundation.arch.DataSource
import com.telvilia.mobile.network.core.callback.Interceptor

import io.reactivex.rxjava3.core.Single

interface MlpRemoteDataSource<T : JsonResponse, D> : DataSource {
    /**
     * maxRetries defaults to null when MlpConfig.useNetworkDefaultRetries() is true, and to 0
     * otherwise.
     */
    fun getData(
        url: String?,
        responseVO: Class<T>,
        interceptors: List<Interceptor<*>>?,
        maxRetries: Int? = if (MlpConfig.useNetworkDefaultRetries()) null else 0,
        timeout: Long = 0L
    ): Single<D>
    /**
     * Without an override, post returns an errored Single.
     */
    fun post(
        url: String?,
        responseVO: Class<T>,
        interceptors: List<Interceptor<*>>?,
        postParams: Map<String, Any>?,
        maxRetries: Int,
        timeout: Long
    ): Single<D> = Single.error(Throwable("not support post"))
}
