/*
 * Declares a single-result use case contract: it takes a nudging URL and optional interceptors,
 * and answers with one of four outcomes.
 */
package com.telvilia.mobile.domain.plp.domain.contract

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

    /**
     * Three outcomes carry a MessageBoxNudgingVO. It is nullable for the sliding and discount
     * variants but required for MessageboxNudgingLoaded, and HideMessageboxNudging carries none.
     */
    sealed class Result : UseCaseContract.Response {

        data class SlidingMessageboxNudgingLoaded(val messageBoxNudgingVO: MessageBoxNudgingVO?) :
            Result()

        data class MessageboxNudgingLoaded(val messageBoxNudgingVO: MessageBoxNudgingVO) : Result()

        data class DiscountBottomFloatingNudging(val messageBoxNudgingVO: MessageBoxNudgingVO?) :
            Result()

        object HideMessageboxNudging : Result()
    }
}
