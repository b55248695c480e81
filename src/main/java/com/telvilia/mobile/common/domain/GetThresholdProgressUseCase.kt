/*
 * Declares the contract for loading threshold progress. Param holds the threshold link plus the
 * addAgain and removeAgain flags, with removeAgain defaulting to false. The result is either
 * Success with progress data or Fail.
 */
package com.telvilia.mobile.common.domain

import com.telvilia.mobile.common.dto.sdp.progress.ProgressDTO
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract

interface GetThresholdProgressUseCase : SingleUseCase<GetThresholdProgressUseCase.Param, GetThresholdProgressUseCase.Result> {

    data class Param(val thresholdLink: String, val addAgain: Boolean, val removeAgain: Boolean = false) : UseCaseContract.Request

    sealed interface Result : UseCaseContract.Response {
        data class Success(val progressDTO: ProgressDTO) : Result
        object Fail : Result
    }
}
