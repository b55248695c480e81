/*
 * Declares a single-result use case that takes a FloatingNudgeVO and reports whether showing the
 * bottom floating nudge succeeded.
 */
package com.telvilia.mobile.domain.plp.domain.contract

import com.telvilia.mobile.domain.plp.common.dto.FloatingNudgeVO
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract

interface ShowBottomFloatingNudgeUseCase : SingleUseCase<ShowBottomFloatingNudgeUseCase.Param, ShowBottomFloatingNudgeUseCase.Result> {
    data class Param(val floatingNudgeVO: FloatingNudgeVO) : UseCaseContract.Request
    /**
     * Both outcomes are data-less objects, so a failure carries no reason.
     */
    sealed interface Result : UseCaseContract.Response {
        object ShowFloatingNudgeSuccess : Result
        object ShowFloatingNudgeFailed : Result
    }
}
