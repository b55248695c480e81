/*
 * Handles dismissal of the discount promotion floating nudge, picking where to record it by
 * whether an exposure strategy id is present. Without an id, a manual dismissal is counted in the
 * repository under a fixed key; with an id, a manual dismissal is recorded through the exposure
 * presenter. Non-manual dismissals record nothing, and both paths report Success.
 */
package com.telvilia.mobile.domain.plp.domain.impl

import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.domain.plp.data.repository.FloatingNudgeRepository
import com.telvilia.mobile.domain.plp.domain.contract.DiscountPromotionFloatingNudgeUseCase
import com.telvilia.mobile.domain.plp.domain.contract.DismissDiscountPromotionFloatingNudgeUseCase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class DismissDiscountPromotionFloatingNudgeUseCaseImpl(
    private val floatingNudgeRepository: FloatingNudgeRepository,
    private val exposurePresenter: ExposurePresenter,
) : DismissDiscountPromotionFloatingNudgeUseCase {

    override fun invoke(params: DismissDiscountPromotionFloatingNudgeUseCase.Param): Single<DiscountPromotionFloatingNudgeUseCase.Result> {
        // A strategy whose id is null takes the repository path, the same as having no strategy at
        // all.
        return when (params.exposureStrategy?.id) {
            null -> dismissDiscountMessage(params.isManual)
            else -> dismissWithStrategy(params)
        }
    }

    private fun dismissDiscountMessage(isManual: Boolean): Single<DiscountPromotionFloatingNudgeUseCase.Result> {
        // For a non-manual dismissal the empty Completable lets the same andThen chain still emit
        // Success.
        return (if (isManual) floatingNudgeRepository.countDismission("dismiss_discount_message")
        else Completable.complete())
            .andThen(Single.just(DiscountPromotionFloatingNudgeUseCase.Result.Success))
    }

    private fun dismissWithStrategy(params: DismissDiscountPromotionFloatingNudgeUseCase.Param): Single<DiscountPromotionFloatingNudgeUseCase.Result> {
        if (params.isManual) {
            // This recording happens when invoke is called, before anyone subscribes to the
            // returned Single.
            exposurePresenter.recordDismissal(params.exposureStrategy)
        }

        return Single.just(DiscountPromotionFloatingNudgeUseCase.Result.Success)
    }
}
