/*
 * Fetches the cart's total summary, stores it in the cart repository, then refreshes shipping and
 * coupon logging state before emitting a Response. The payload is built from the repository's
 * current selection and flags. After the reply, the summary is saved and tail sections are added
 * first, so the discount values and coupon counts read afterwards come from state set by
 * updateTotalSummary. Shipping info from the summary is cached in pddRepository and then applied
 * to the existing delivery maps through the delegated FreeShippingPddUpdater. A
 * CartInvalidateError maps to ReloadCart, and any other error maps to Fail.
 */
package com.telvilia.mobile.domain.cart.domain.impl

import com.telvilia.mobile.domain.cart.data.exception.CartApiError
import com.telvilia.mobile.domain.cart.data.repository.ICartUseCaseRepository
import com.telvilia.mobile.domain.cart.data.repository.PddRepository
import com.telvilia.mobile.domain.cart.data.repository.TotalSummaryRepository
import com.telvilia.mobile.domain.cart.domain.contract.ApplyCouponUpdater
import com.telvilia.mobile.domain.cart.domain.contract.FreeShippingPddUpdater
import com.telvilia.mobile.domain.cart.domain.contract.RequestTotalSummaryUseCase
import com.telvilia.mobile.domain.cart.dto.ProductSection
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor

import io.reactivex.rxjava3.core.Single

class RequestTotalSummaryUseCaseImpl(
    private val cartPaginationRepository: ICartUseCaseRepository,
    private val totalSummaryRepository: TotalSummaryRepository,
    private val pddUpdater: FreeShippingPddUpdater,
    private val pddRepository: PddRepository,
    private val applyCouponUpdater: ApplyCouponUpdater
): RequestTotalSummaryUseCase,
    FreeShippingPddUpdater by pddUpdater {

    override operator fun invoke(cartLoggingInteractor: CartLoggingInteractor?): Single<Response> {
        // The three false arguments are fixed for every call. Only the selected ids, the pitch id
        // and its time, and the wow-signup nudge flag vary.
        val totalSummaryPayload =  RequestPaginationParams.TotalSummaryPayload(
            cartPaginationRepository.selectedCartItemIds,
            false,
            false,
            false,
            cartPaginationRepository.carrotRotatePitchId,
            cartPaginationRepository.carrotRotatePitchIdTime,
            cartPaginationRepository.isSelectedWowSignupNudge
        )
        // With no logging interactor, the interceptor argument is null, and a null URL is sent as
        // an empty string.
        return totalSummaryRepository.invoke(
            cartPaginationRepository.totalSummaryUrl ?: "",
            totalSummaryPayload,
            cartLoggingInteractor?.buildInterceptorForTti(CartLoggingInteractor.TtiType.TOTAL_SUMMARY)
        ).n { totalSummary ->
            cartPaginationRepository.updateTotalSummary(totalSummary)
            cartPaginationRepository.addTailSections()

            // A missing summary or value is logged as 0 rather than skipping the impression. For
            // example, a summary without a ccid discount logs ccidDiscountPrice as 0.
            val ccidDiscountPrice = cartPaginationRepository.cartTotalSummary?.ccidDiscountPrice ?: 0L
            val totalInstantDiscountPrice = cartPaginationRepository.cartTotalSummary?.totalInstantDiscountPriceValue ?: 0L

            cartLoggingInteractor?.logCouponListImpression(
                cartPaginationRepository.totalCouponCount,
                cartPaginationRepository.availableCouponCount,
                cartPaginationRepository.selectedCouponCount,
                cartPaginationRepository.couponDiscountPrice,
                cartPaginationRepository.totalWowCouponCount,
                cartPaginationRepository.availableWowCouponCount,
                cartPaginationRepository.selectedWowCouponCount,
                ccidDiscountPrice,
                totalInstantDiscountPrice,
                cartPaginationRepository.couponEligibleCouponId,
                cartPaginationRepository.couponEligibleViIds
            )
            // These must be assigned before the two update calls below, which read them back from
            // pddRepository.
            pddRepository.shippingInfo = totalSummary.shippingInfo
            pddRepository.bundleItemsShippingInfo = totalSummary.bundleItemsShippingInfo
            updateShippingInfoToPddItem(pddRepository.plannedDeliveryDateMap, pddRepository.shippingInfo)
            updateShippingInfoToBundlePddItem(pddRepository.bundleDeliveryMap, pddRepository.bundleItemsShippingInfo, cartPaginationRepository.localSelectedCartItemIdList)

            // For a section that is not a ProductSection, the safe cast yields null, but
            // updateFreeShippingToLogging still runs for it with a null item list. Only product
            // sections reach the coupon loop.
            cartPaginationRepository.localSections?.forEach { section ->
                val productSection = (section as? ProductSection)
                updateFreeShippingToLogging(productSection?.cartItemList, pddRepository.shippingInfo, pddRepository.bundleItemsShippingInfo, cartPaginationRepository.localSelectedCartItemIdList)

                // For each item, the OVER_THRESHOLD_COUPON badge is looked up by vendor item id
                // and bundle id (it may be null) and passed with the current local selection.
                productSection?.cartItemList?.forEach { cartItem ->
                    applyCouponUpdater.updateApplyCouponToLogging(cartItem, cartPaginationRepository.getCouponBadgeItem(cartItem.vendorItemId, cartItem.bundleId, "OVER_THRESHOLD_COUPON"), cartPaginationRepository.localSelectedCartItemIdList)
                }
            }

            // Exposure tracking runs last, after all the logging state above has been updated. The
            // fetched summary itself, not the repository's copy, becomes Success. ReloadCart
            // carries the error code, or an empty string when the code is null.
            cartLoggingInteractor?.doExposureTracking(totalSummary.discountItemLogging, cartPaginationRepository.cartId)
        }.map<Response> { cartSummary ->
            Response.Success(cartSummary)
        }.onErrorReturn { error ->
            when(error) {
                is CartApiError.CartInvalidateError -> Response.ReloadCart(error.code ?: "", error.message)
                else -> Response.Fail
            }
        }
    }
}
