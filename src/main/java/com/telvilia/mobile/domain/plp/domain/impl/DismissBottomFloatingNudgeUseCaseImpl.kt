/*
 * Counts a dismissal of the bottom floating nudge under its exposure strategy id and reports
 * success, or reports failure without touching the repository when the nudge has no strategy or no
 * strategy id.
 */
package com.telvilia.mobile.domain.plp.domain.impl

import com.telvilia.mobile.domain.plp.data.repository.FloatingNudgeRepository
import com.telvilia.mobile.domain.plp.domain.contract.DismissBottomFloatingNudgeUseCase
import io.reactivex.rxjava3.core.Single

class DismissBottomFloatingNudgeUseCaseImpl(
        private val floatingNudgeRepository: FloatingNudgeRepository
) : DismissBottomFloatingNudgeUseCase {
    override fun invoke(params: DismissBottomFloatingNudgeUseCase.Param): Single<DismissBottomFloatingNudgeUseCase.Result> {
        return params.floatingNudgeVO.exposureStrategy?.id
                ?.let {
                    // andThen emits DismissFloatingNudgeSuccess only after the count completes; if
                    // the count errors, that error reaches the subscriber instead of either
                    // result.
                    floatingNudgeRepository.countDismission(it)
                            .andThen(Single.just(DismissBottomFloatingNudgeUseCase.Result.DismissFloatingNudgeSuccess))
                }
                ?: Single.just(DismissBottomFloatingNudgeUseCase.Result.DismissFloatingNudgeFailed)
    }
}
