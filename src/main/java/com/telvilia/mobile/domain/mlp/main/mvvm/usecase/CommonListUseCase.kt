/*
 * Declares the contract for a use case that loads a list from a URL and returns it untyped in
 * Result.
 */
package com.telvilia.mobile.domain.mlp.main.mvvm.usecase

import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract
import com.telvilia.mobile.network.core.callback.Interceptor

interface CommonListUseCase : SingleUseCase<CommonListUseCase.Param, CommonListUseCase.Result> {
    /**
     * By default there are no interceptors, zero retries and a zero timeout.
     */
    data class Param(val url: String?, val interceptors: List<Interceptor<*>>? = null, val retryTimes: Int = 0, val timeout: Long = 0) : UseCaseContract.Request
    data class Result(val list: List<*>?) : UseCaseContract.Response
    /**
     * The default body does nothing, so implementations that don't override it ignore the factory.
     */
    fun setDefaultInterceptorFactory(factory: ((String)->List<Interceptor<*>>)?) {}
}
