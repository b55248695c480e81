/*
 * Declares the contract for loading the threshold floating nudge: a Param carrying the threshold
 * link goes in, and the result is Success with progress data, Fail, or NoData.
 */
package com.telvilia.mobile.common.domain

import com.telvilia.mobile.common.dto.sdp.progress.ProgressDTO
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract

interface GetThresholdFloatingNudgeUseCase :
        SingleUseCase<GetThresholdFloatingNudgeUseCase.Param, GetThresholdFloatingNudgeUseCase.Result> {

    data class Param(val thresholdLink: String) : UseCaseContract.Request

    sealed interface Result : UseCaseContract.Response {
        data class Success(val progressDTO: ProgressDTO) : Result
        object Fail : Result
        object NoData : Result
    }
}
