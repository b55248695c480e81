/*
 * Declares the contract for a single-call use case that dismisses a floating nudge, given as a
 * FloatingNudgeVO. The outcome is reported as one of two data-free results.
 */
package com.telvilia.mobile.domain.plp.domain.contract

import com.telvilia.mobile.domain.plp.common.dto.FloatingNudgeVO
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract

interface DismissBottomFloatingNudgeUseCase :
    SingleUseCase<DismissBottomFloatingNudgeUseCase.Param, DismissBottomFloatingNudgeUseCase.Result> {

    data class Param(
        val floatingNudgeVO: FloatingNudgeVO
    ) : UseCaseContract.Request

    /**
     * Both variants are singleton objects, so a caller learns only success or failure, with no
     * reason attached.
     */
    sealed interface Result : UseCaseContract.Response {

        object DismissFloatingNudgeSuccess : Result

        object DismissFloatingNudgeFailed : Result
    }
}
