/*
 * Declares the contract for requesting a widget deal list; unlike the other contracts here, its
 * Result holds a non-null DealListVO, so any implementation must always supply a list value.
 */
package com.telvilia.mobile.domain.mlp.main.mvvm.usecase

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract
import com.telvilia.mobile.network.core.callback.Interceptor

interface RequestWidgetListUseCase : SingleUseCase<RequestWidgetListUseCase.Param, RequestWidgetListUseCase.Result> {
    data class Param(
        val url: String?,
        val interceptors : List<Interceptor<*>>? = null,
    ) : UseCaseContract.Request

    data class Result(
        val list: DealListVO,
    ) : UseCaseContract.Response
}
