/*
 * Streams bottom nudges from the repository and rebuilds each item so that both nudge slots become
 * null while the configuration's bottom nudge flag is off.
 */
package com.telvilia.mobile.domain.search.domain.impl.bottomnudge

import com.telvilia.mobile.domain.search.data.repository.contract.bottomnudge.BottomNudgeConfiguration
import com.telvilia.mobile.domain.search.data.repository.contract.bottomnudge.BottomNudgeRepository
import com.telvilia.mobile.domain.search.domain.contract.bottomnudge.SubscribeBottomNudgeUseCase
import com.telvilia.mobile.domain.search.dto.bottomnudge.BottomNudgeResponse

import io.reactivex.rxjava3.core.Flowable

class SubscribeBottomNudgeUseCaseImpl constructor(
        private val configuration: BottomNudgeConfiguration,
        private val repository: BottomNudgeRepository
) : SubscribeBottomNudgeUseCase {

    override fun invoke(): Flowable<BottomNudgeResponse> {
        // The flag is read again on every emission rather than once at subscription, so turning it
        // on or off affects the next item the repository emits. Errors and completion from the
        // repository pass through the map unchanged.
        return repository.subscribeBottomNudge()
                .map {
                    // Nudges are dropped while the bottom nudge is disabled
                    BottomNudgeResponse(
                            nudge = if (configuration.isBottomNudgeEnabled) it.nudge else null,
                            nudgeAdditional = if (configuration.isBottomNudgeEnabled) it.nudgeAdditional else null
                    )
                }
    }
}
