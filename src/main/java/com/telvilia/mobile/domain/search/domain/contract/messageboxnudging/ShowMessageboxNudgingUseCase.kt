/*
 * Defines a single-shot use case. Its Param holds a nullable URL and optional network
 * interceptors, and its Result tells the caller either to hide the nudging or to show the given
 * MessageBoxNudgingVO.
 */
package com.telvilia.mobile.domain.search.domain.contract.messageboxnudging

import com.telvilia.mobile.common.dto.messageboxnudging.MessageBoxNudgingVO
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract
import com.telvilia.mobile.network.core.callback.Interceptor

interface ShowMessageboxNudgingUseCase :
    SingleUseCase<ShowMessageboxNudgingUseCase.Param, ShowMessageboxNudgingUseCase.Result> {

    data class Param(
        val messageboxNudgingUrl: String?,
        val interceptors: List<Interceptor<*>>? = null
    ) : UseCaseContract.Request

    sealed class Result : UseCaseContract.Response {
        /**
         * Carries no data, so one shared instance serves every hide result.
         */
        object HideMessageboxNudging : Result()
        data class ShowMessageboxNudgingSuccess(val messageBoxNudgingVO: MessageBoxNudgingVO) : Result()
    }
}
