/*
 * Declares the request for loading the first collection page. The rocket-only filter and keyword
 * default to off and null, while network interceptors must be passed, possibly as null.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.usecase

import com.telvilia.mobile.foundation.arch.CompletableUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract
import com.telvilia.mobile.network.core.callback.Interceptor

interface LoadFirstCollectionListPageUseCase : CompletableUseCase<LoadFirstCollectionListPageUseCase.Request> {
    data class Request(
        val isOnlyRocket: Boolean = false,
        val keyword: String? = null,
        val networkInterceptors: List<Interceptor<*>>?
    ) : UseCaseContract.Request
}
