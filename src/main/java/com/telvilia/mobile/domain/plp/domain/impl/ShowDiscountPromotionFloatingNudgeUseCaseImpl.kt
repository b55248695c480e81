/*
 * Decides whether the discount promotion nudge may be shown. When the strategy has an id, the
 * ExposurePresenter's evaluation decides. When the vo or its id is null, the repository is asked
 * whether dismissals under a fixed key have exceeded a limit of 1, and only a count that has not
 * exceeded it yields Success. Both paths return a Single of Success or Failed.
 */
package com.telvilia.mobile.domain.plp.domain.impl

import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyVO
import com.telvilia.mobile.domain.plp.data.repository.FloatingNudgeRepository
import com.telvilia.mobile.domain.plp.domain.contract.DiscountPromotionFloatingNudgeUseCase
import com.telvilia.mobile.domain.plp.domain.contract.ShowDiscountPromotionFloatingNudgeUseCase
import io.reactivex.rxjava3.core.Single

class ShowDiscountPromotionFloatingNudgeUseCaseImpl(
    private val floatingNudgeRepository: FloatingNudgeRepository,
    private val exposurePresenter: ExposurePresenter
) : ShowDiscountPromotionFloatingNudgeUseCase {

    private fun showExposureIfEligible(vo: ExposureStrategyVO): Single<DiscountPromotionFloatingNudgeUseCase.Result> {
        // evaluateVo runs when this method is called, not on subscription, because Single.just
        // wraps an already computed value.
        val isExposureAllow = exposurePresenter.evaluateVo(vo)
        return if (isExposureAllow) {
            Single.just(DiscountPromotionFloatingNudgeUseCase.Result.Success)
        } else {
            Single.just(DiscountPromotionFloatingNudgeUseCase.Result.Failed)
        }
    }

    private fun checkExposureFromHardCodedKey(): Single<DiscountPromotionFloatingNudgeUseCase.Result> {
        // The key and limit are fixed here, so every call without an id shares one dismissal
        // count.
        return floatingNudgeRepository.isMaxDismissionExceeded("dismiss_discount_message", 1)
            .map { hasExceeded ->
                if (!hasExceeded) {
                    DiscountPromotionFloatingNudgeUseCase.Result.Success
                } else {
                    DiscountPromotionFloatingNudgeUseCase.Result.Failed
                }
            }
    }

    override fun invoke(vo: ExposureStrategyVO?): Single<DiscountPromotionFloatingNudgeUseCase.Result> {
        // When vo?.id is non-null, vo itself is non-null, so the else branch can pass vo as a
        // non-null ExposureStrategyVO.
        return if(vo?.id == null) checkExposureFromHardCodedKey() else showExposureIfEligible(vo)
    }

}
