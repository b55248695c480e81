/*
 * Loads progress info for a threshold link and turns it into a nudge result. Data missing either
 * threshold text becomes NoData, and complete data becomes Success. Any error in the stream,
 * including one thrown while mapping, becomes Fail, so the returned Single does not end with an
 * error signal.
 */
package com.telvilia.mobile.common.domain

import com.telvilia.mobile.common.data.repository.ThresholdProgressRepository
import com.telvilia.mobile.common.dto.sdp.progress.ProgressDTO
import io.reactivex.rxjava3.core.Single

class GetThresholdFloatingNudgeUseCaseImpl(repository: ThresholdProgressRepository) : GetThresholdFloatingNudgeUseCase {
    private val thresholdProgressRepository = repository

    override fun invoke(params: GetThresholdFloatingNudgeUseCase.Param): Single<GetThresholdFloatingNudgeUseCase.Result> {
        return thresholdProgressRepository.loadProgressInfo2(params.thresholdLink)
            .map { mapToResult(it) }
            .onErrorReturn { toFailResult( it ) }
    }

    private fun mapToResult(it: ProgressDTO) : GetThresholdFloatingNudgeUseCase.Result {
        return when {
            // Both texts are required: if either the over-threshold or the under-threshold text is
            // null or empty, the result is NoData rather than Success.
            it.overThresholdText.isNullOrEmpty() || it.underThresholdText.isNullOrEmpty() -> GetThresholdFloatingNudgeUseCase.Result.NoData
            else -> GetThresholdFloatingNudgeUseCase.Result.Success(it)
        }
    }

    private fun toFailResult(it: Throwable) : GetThresholdFloatingNudgeUseCase.Result = GetThresholdFloatingNudgeUseCase.Result.Fail

}
