/*
 * Applies a total summary and coupon badge that arrive from a single item selection to the cart
 * repository and rebuilds the tail sections. It then logs coupon impressions and discount
 * exposure, returning nothing and running synchronously on the caller's thread.
 */
package com.telvilia.mobile.domain.cart.domain.impl

import com.telvilia.mobile.domain.cart.data.repository.ICartUseCaseRepository
import com.telvilia.mobile.domain.cart.domain.contract.UpdateTotalSummaryFromSingleSelectUseCase
import com.telvilia.mobile.domain.cart.dto.CartTotalSummary
import com.telvilia.mobile.domain.cart.dto.vo.CartAdditionalInfo
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor

internal class UpdateTotalSummaryFromSingleSelectUseCaseImpl(
    private val repository: ICartUseCaseRepository
) : UpdateTotalSummaryFromSingleSelectUseCase {

    override operator fun invoke(totalSummary: CartTotalSummary, couponBadge: CartAdditionalInfo?, cartLogger: CartLoggingInteractor) {
        // The three writes come before logging because the coupon counts and discount values below
        // are read back from the repository, so they reflect the summary just stored.
        repository.updateTotalSummary(totalSummary)
        repository.updateCouponBadge(couponBadge)
        repository.addTailSections()

        // When the repository has no cart total summary, the ccid and instant discount values are
        // logged as 0.
        cartLogger.logCouponListImpression(
            totalCouponCount = repository.getTotalCouponCount(),
            availableCouponCount = repository.getAvailableCouponCount(),
            appliedCouponCount = repository.getSelectedCouponCount(),
            appliedDiscount = repository.getCouponDiscountPrice(),
            totalWowCouponCount = repository.getTotalWowCouponCount(),
            availableWowCouponCount = repository.getAvailableWowCouponCount(),
            appliedWowCouponCount = repository.getSelectedWowCouponCount(),
            ccidDiscount = repository.getCartTotalSummary()?.ccidDiscountPrice ?: 0,
            instantDiscount = repository.getCartTotalSummary()?.totalInstantDiscountPriceValue ?: 0,
            repeatFirstCoupon = repository.getCouponEligibleCouponId(),
            repeatIneligibleIds = repository.getCouponEligibleViIds()
        )
        // Exposure tracking uses the passed summary directly instead of reading it back from the
        // repository.
        cartLogger.doExposureTracking(totalSummary.discountItemLogging, repository.getCartId())
    }
}
