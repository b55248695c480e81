/*
 * Contract for MLP use cases that run once: each takes a Param describing the request and returns
 * a Single of Response wrapping the data.
 */
package com.telvilia.mobile.domain.mlp.main.mvvm.repository

import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract
import com.telvilia.mobile.network.core.callback.Interceptor

interface MlpBaseUseCase<D> : SingleUseCase<MlpBaseUseCase.Param, MlpBaseUseCase.Response<D>> {
    /**
     * data is nullable, so a Response can carry no data at all.
     */
    data class Response<D> constructor(
            val data: D?
    ) : UseCaseContract.Response

    /**
     * Every field has a default, so Param() has a null url and interceptors, zero retryTimes and
     * timeout, enableCache and doPost false, and no postParams.
     */
    data class Param constructor(
            val url: String? = null,
            val interceptors: List<Interceptor<*>>? = null,
            val retryTimes: Int = 0,
            val timeout: Long = 0L,
            val enableCache: Boolean = false,
            val doPost: Boolean = false,
            val postParams: Map<String, Any>? = null
    ) : UseCaseContract.Request
}
