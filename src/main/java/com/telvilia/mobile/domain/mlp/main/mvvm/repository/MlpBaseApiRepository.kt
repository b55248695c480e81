/*
 * Generic repository that forwards every call to an MlpRemoteDataSource together with the Java
 * class of R. The source uses R, an MlpResponse<D>, to parse the response, and the Single emits D.
 * Unlike CouponDownloadRepository, it overrides all three calls, so retry, timeout and post
 * parameters reach the data source.
 */
package com.telvilia.mobile.domain.mlp.main.mvvm.repository

import com.telvilia.mobile.domain.mlp.dto.MlpResponse
import com.telvilia.mobile.domain.mlp.main.mvvm.datasource.MlpRemoteDataSource
import com.telvilia.mobile.network.core.callback.Interceptor

import io.reactivex.rxjava3.core.Single

import kotlin.reflect.KClass

/**
 * response gives R's class to the data source at run time, since the generic type alone is not
 * available there.
 */
class MlpBaseApiRepository<R : MlpResponse<D>, D> constructor(
        private val response: KClass<R>,
        private val dataSource: MlpRemoteDataSource
) : MlpApiRepository<D> {
    override fun getData(url: String?, interceptors: List<Interceptor<*>>?): Single<D> =
            dataSource.getData(url, response.java, interceptors)

    /**
     * Passes postParams, retryTimes and timeout straight to the data source in place of the
     * interface's failing default.
     */
    override fun post(url: String?, interceptors: List<Interceptor<*>>?, postParams: Map<String, Any>?, retryTimes: Int, timeout: Long): Single<D> =
            dataSource.post(url, response.java, interceptors, postParams, retryTimes, timeout)

    /**
     * Replaces the default overload so retryTimes and timeout are not dropped.
     */
    override fun getData(url: String?, interceptors: List<Interceptor<*>>?, retryTimes: Int, timeout: Long): Single<D> =
            dataSource.getData(url, response.java, interceptors, retryTimes, timeout)

}
