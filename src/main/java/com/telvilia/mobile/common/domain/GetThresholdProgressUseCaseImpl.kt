/*
 * Loads progress info for a threshold link, sending the addAgain and removeAgain flags as query
 * parameters. A successful load is wrapped in Success, and any stream error is returned as Fail
 * instead of an error signal.
 */
package com.telvilia.mobile.common.domain

import com.telvilia.mobile.common.data.repository.ThresholdProgressRepository
import com.telvilia.mobile.common.dto.sdp.progress.ProgressDTO
import io.reactivex.rxjava3.core.Single

class GetThresholdProgressUseCaseImpl(repository: ThresholdProgressRepository) : GetThresholdProgressUseCase {
    private val thresholdProgressRepository = repository

    override fun invoke(params: GetThresholdProgressUseCase.Param): Single<GetThresholdProgressUseCase.Result> {
        return thresholdProgressRepository.loadProgressInfo2(params.thresholdLink, buildQueryParams(params.addAgain, params.removeAgain))
            .map { toSuccess(it) }
            .onErrorReturn { toFailResult(it) }
    }

    private fun toSuccess(progressDTO: ProgressDTO) : GetThresholdProgressUseCase.Result = GetThresholdProgressUseCase.Result.Success(progressDTO)

    private fun toFailResult(it: Throwable) : GetThresholdProgressUseCase.Result = GetThresholdProgressUseCase.Result.Fail

    /**
     * Both flags are always sent, as the strings "true" or "false". For example, addAgain true and
     * removeAgain false give the list addAgain=true, removeAgain=false, in that order because
     * mapOf keeps insertion order.
     */
    private fun buildQueryParams(addAgain: Boolean, removeAgain: Boolean) : List<Map.Entry<String, String>> {
        return mapOf<String, String>(
                "addAgain" to addAgain.toString(),
                "removeAgain" to removeAgain.toString()
        ).asIterable().toList()
    }
}
