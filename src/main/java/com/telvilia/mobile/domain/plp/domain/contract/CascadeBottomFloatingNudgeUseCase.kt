/*
 * Declares a one-shot use case that takes a floating nudge and answers with Enable or Disable.
 * Because Result is sealed and both outcomes are singleton objects, callers can branch on them
 * exhaustively.
 */
package com.telvilia.mobile.domain.plp.domain.contract

import com.telvilia.mobile.domain.plp.common.dto.FloatingNudgeVO
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract

interface CascadeBottomFloatingNudgeUseCase : SingleUseCase<CascadeBottomFloatingNudgeUseCase.Param, CascadeBottomFloatingNudgeUseCase.Result> {
    sealed interface Result : UseCaseContract.Response {
        object Enable : Result
        object Disable : Result
    }

    data class Param(
        val nudge: FloatingNudgeVO
    ) : UseCaseContract.Request
}
