/*
 * With an exposure-strategy id on the nudge, it records an impression through the repository and
 * then reports success. Without an id it reports failure and does not touch the repository.
 */
package com.telvilia.mobile.domain.plp.domain.impl

import com.telvilia.mobile.domain.plp.data.repository.FloatingNudgeRepository
import com.telvilia.mobile.domain.plp.domain.contract.ShowBottomFloatingNudgeUseCase
import io.reactivex.rxjava3.core.Single

class ShowBottomFloatingNudgeUseCaseImpl(
    private val floatingNudgeRepository: FloatingNudgeRepository
) : ShowBottomFloatingNudgeUseCase {
    override fun invoke(params: ShowBottomFloatingNudgeUseCase.Param): Single<ShowBottomFloatingNudgeUseCase.Result> {
        val id = params.floatingNudgeVO.exposureStrategy?.id
        return if (id != null) {
            // Success is emitted only after the countImpression Completable completes; if it
            // errors, the returned Single errors too.
            floatingNudgeRepository.countImpression(id).andThen(
                Single.just(
                    ShowBottomFloatingNudgeUseCase.Result.ShowFloatingNudgeSuccess
                )
            )
        } else {
            Single.just(ShowBottomFloatingNudgeUseCase.Result.ShowFloatingNudgeFailed)
        }
    }
}
