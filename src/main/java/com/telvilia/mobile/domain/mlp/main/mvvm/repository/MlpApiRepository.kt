/*
 * Repository contract in which each call returns a Single of D. Implementers must provide only the
 * two-argument getData, and the other two calls have defaults.
 */
package com.telvilia.mobile.domain.mlp.main.mvvm.repository

import com.telvilia.mobile.foundation.arch.Repository
import com.telvilia.mobile.network.core.callback.Interceptor

import io.reactivex.rxjava3.core.Single

interface MlpApiRepository<D> : Repository {
    fun getData(url: String?, interceptors: List<Interceptor<*>>?) : Single<D>
    /**
     * By default retryTimes and timeout are dropped and the plain getData is called instead.
     */
    fun getData(url: String?, interceptors: List<Interceptor<*>>?, retryTimes: Int, timeout: Long) : Single<D> =
            getData(url, interceptors)
    /**
     * By default post returns a Single that fails with a "Not Support" Throwable when subscribed,
     * not one that throws when called.
     */
    fun post(url: String?, interceptors: List<Interceptor<*>>?, postParams: Map<String, Any>?, retryTimes: Int, timeout: Long) : Single<D> =
            Single.error(Throwable("Not Support"))
}
