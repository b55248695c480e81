/*
 * Declares the widget-list page contract: Param adds retryTimes and timeout, both defaulting to 0,
 * and the implementation forwards them to the repository together with the URL and interceptors.
 */
package com.telvilia.mobile.domain.mlp.main.mvvm.usecase

import com.telvilia.mobile.domain.mlp.dto.MlpWidgetListPage
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract
import com.telvilia.mobile.network.core.callback.Interceptor

interface WidgetListPageUseCase : SingleUseCase<WidgetListPageUseCase.Param, WidgetListPageUseCase.Result> {
    data class Param(
        val url: String?,
        val interceptors : List<Interceptor<*>>? = null,
        val retryTimes: Int = 0,
        val timeout: Long = 0,
    ) : UseCaseContract.Request

    data class Result(
        val data: MlpWidgetListPage?,
    ) : UseCaseContract.Response
}
