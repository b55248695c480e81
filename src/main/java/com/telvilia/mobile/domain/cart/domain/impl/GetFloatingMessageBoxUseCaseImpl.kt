/*
 * Chooses the cart's floating message box from the current total summary. The coupon-applied box
 * wins if it exists, its exposure strategy allows it and its timer has not run out. Otherwise the
 * wow box from the total calculation is used, and failing that an empty result. Timer expiry
 * compares elapsed realtime since the timer's createTime with its countdown.
 */
package com.telvilia.mobile.domain.cart.domain.impl

import com.telvilia.mobile.common.dto.product.PromotionTimerInfoVO
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.common.util.file.CurrentTimeProvider
import com.telvilia.mobile.domain.cart.data.repository.ICartUseCaseRepository
import com.telvilia.mobile.domain.cart.domain.contract.GetFloatingMessageBoxUseCase
import com.telvilia.mobile.domain.cart.domain.contract.GetFloatingMessageBoxUseCase.Result
import io.reactivex.rxjava3.core.Single

class GetFloatingMessageBoxUseCaseImpl(
    private val repository: ICartUseCaseRepository,
    private val exposurePresenter: ExposurePresenter,
    private val currentTimeProvider: CurrentTimeProvider
) : GetFloatingMessageBoxUseCase {

    private fun isTimerExpired(promotionTimerInfoVO: PromotionTimerInfoVO?): Boolean {
        // No timer means the box never expires.
        if (promotionTimerInfoVO == null) return false
        val currentTime = currentTimeProvider.elapsedRealtime
        val elapsedTime = currentTime - promotionTimerInfoVO.createTime

        // Remaining time is countdown minus elapsed, and zero or less means expired; e.g.
        // createTime 1000, now 4000 and countdown 3000 give 3000 - 3000 = 0, so expired. A null
        // countdown counts as 0.
        return (promotionTimerInfoVO.countdownMillis?.toLong() ?: 0L) - elapsedTime <= 0L
    }

    override operator fun invoke(): Single<GetFloatingMessageBoxUseCase.Result> {
        val cartFloatingTimerMessageBoxVO = repository.getCartTotalSummary()?.couponAppliedFloatingMessageBox
        val floatingMessageBox = repository.getCartTotalSummary()?.totalCalculation?.wowFloatingMessageBox
        return when {
            // A coupon box the exposure strategy rejects falls through to the wow-box check.
            cartFloatingTimerMessageBoxVO != null && exposurePresenter.evaluateVoDefault(cartFloatingTimerMessageBoxVO.exposureStrategy) -> {
                val messageBox = cartFloatingTimerMessageBoxVO.messageBox
                // An expired coupon box yields the empty result without falling back to the wow
                // box.
                if (isTimerExpired(messageBox?.timer)) Single.just(Result.GetEmptyFloatingMessageBox)
                else Single.just(Result.LoadCouponAppliedFloatingMessageBox(cartFloatingTimerMessageBoxVO))
            }
            floatingMessageBox != null -> Single.just(Result.LoadWowFloatingMessageBox(floatingMessageBox))
            else -> Single.just(Result.GetEmptyFloatingMessageBox)
        }
    }
}
