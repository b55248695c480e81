/*
 * Loads nudge bars for the given parameter and sends exposure logs when the response carries
 * logging data. An empty result is turned into an error.
 */
package com.telvilia.mobile.domain.sdp.domain

import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.sdp.data.repository.ProductDetailRepository
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpMultiNudgeBarVO

import io.reactivex.rxjava3.core.Observable

import java.io.IOException

class GetNudgeBarsUseCaseImpl(private val repository: ProductDetailRepository): GetNudgeBarsUseCase {
    override fun invoke(params: String): Observable<SdpMultiNudgeBarVO> {
        return repository.getNudgeBars(params).map {
            it.logging?.let { logging ->
                ComponentLogFacade.sendExposureLogs(logging)
            }
            // Exposure logs have already been sent before this check. A null or empty list throws
            // an IOException, which map delivers to subscribers as onError.
            if (it.nudgeBarList.isNullOrEmpty()) {
                throw IOException()
            }
            it
        }
    }
}
