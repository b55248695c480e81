/*
 * Applies a coupon benefit through applyCouponRepository and writes the returned CartBenefitVO
 * into the shared cart state held by cartPaginationRepository and the shipping state held by
 * pddRepository. Both invoke overloads build the same chain: the repository call gets the current
 * page's API info, a consumer given to n runs updateCartFromBenefit and then updateShippingInfo,
 * the lambda given to r wraps the benefit in Response.Success, and errors resume as Response.Fail
 * with the same requestId. updateShippingInfo stores the new shipping maps in pddRepository first
 * and then reads them back, so later steps depend on that order.
 */
package com.telvilia.mobile.domain.cart.domain.impl

import com.telvilia.mobile.common.logger.internal.UnusedChecking
import com.telvilia.mobile.domain.cart.data.repository.ApplyCouponRepository
import com.telvilia.mobile.domain.cart.data.repository.ICartUseCaseRepository
import com.telvilia.mobile.domain.cart.data.repository.PddRepository
import com.telvilia.mobile.domain.cart.domain.contract.ApplyCouponUseCase
import com.telvilia.mobile.domain.cart.domain.contract.FreeShippingPddUpdater
import com.telvilia.mobile.domain.cart.dto.CartBenefitVO
import com.telvilia.mobile.domain.cart.dto.CartCoupon
import com.telvilia.mobile.domain.cart.dto.CartCouponItemOld
import com.telvilia.mobile.domain.cart.dto.CartFreeInstallmentOptionSection
import com.telvilia.mobile.domain.cart.dto.CartItem
import com.telvilia.mobile.domain.cart.dto.CartItemShipping
import com.telvilia.mobile.domain.cart.dto.CartSectionHelper
import com.telvilia.mobile.domain.cart.dto.ProductSection
import com.telvilia.mobile.domain.cart.dto.SummarySection
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor
import com.telvilia.mobile.foundation.util.L

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer

/**
 * Implements FreeShippingPddUpdater itself and also holds one, and each of its three overrides
 * only forwards to pddUpdater. Because updateShippingInfo calls the overrides, all shipping
 * updates reach the injected updater.
 */
class ApplyCouponUseCaseImpl(
    private val applyCouponRepository: ApplyCouponRepository,
    private val cartPaginationRepository: ICartUseCaseRepository,
    private val pddUpdater: FreeShippingPddUpdater,
    private val pddRepository: PddRepository
) : ApplyCouponUseCase, FreeShippingPddUpdater {

    /**
     * Applies the coupon of [couponItem] and updates the cart state with the returned benefit.
     *
     * @param couponItem The coupon item to apply; without a benefitId the result is Response.Fail.
     * @param cartLogger Logger passed on to the repository.
     * @return Single emitting Response.Success or, on any error, Response.Fail.
     */
    override operator fun invoke(requestId: Long,
                        couponItem: CartCouponItemOld?,
                        reload: Boolean,
                        isRefresh: Boolean,
                        cartLogger: CartLoggingInteractor,
                        cartItems: List<CartItem>?): Single<ApplyCouponUseCase.Response> {

        UnusedChecking.logCheckingUnused("MPA-8165/ApplyCouponUseCaseImpl")
        // A null couponItem or a null benefitId returns Fail before the repository is called, so
        // no cart or shipping state is touched.
        val benefitId = couponItem?.benefitId ?: return Single.just(ApplyCouponUseCase.Response.Fail(requestId))

        // The API info is read from whatever cart page is loaded when the chain is built; with no
        // page loaded, null is passed.
        return applyCouponRepository.invoke(requestId, isRefresh, benefitId, reload, cartLogger, cartItems, cartPaginationRepository.getCartPageVO()?.getApiInfo())
            .n(Consumer { cartBenefitVO ->
                updateCartFromBenefit(cartBenefitVO)

                // Both maps come from the same total calculation, so when it is null both are
                // null, and those nulls are handed to pddRepository as they are.
                val shippingInfoMap = cartBenefitVO.getTotalCalculation()?.getShippingInfo()
                val bundleItemsShippingInfo = cartBenefitVO.getTotalCalculation()?.getBundleItemsShippingInfo()
                updateShippingInfo(shippingInfoMap, bundleItemsShippingInfo)
            })
            .r { cartBenefitVO -> Single.just<ApplyCouponUseCase.Response>(ApplyCouponUseCase.Response.Success(requestId, cartBenefitVO)) }
            .onErrorResumeNext { _ -> Single.just(ApplyCouponUseCase.Response.Fail(requestId)) }
    }

    /**
     * Same flow as the other [invoke] overload, but takes the benefitId directly
     * instead of reading it from a [CartCouponItemOld].
     *
     * @param benefitId The coupon benefit ID to apply; null is treated as empty string.
     * @param needInfoToBuyProduct Extra string param; logged only, not forwarded to repository.
     * @return Single emitting Response.Success or, on any error, Response.Fail.
     */
    override operator fun invoke(requestId: Long,
                        benefitId: String?,
                        reload: Boolean,
                        isRefresh: Boolean,
                        cartLogger: CartLoggingInteractor,
                        cartItems: List<CartItem>?,
                        needInfoToBuyProduct: String?): Single<ApplyCouponUseCase.Response> {

        L.log("Cart", "extension no meaning, just to diff param number from another invoke function " + needInfoToBuyProduct)
        // Unlike the other overload, a null benefitId does not end early as Fail: it reaches the
        // repository as an empty string.
        return applyCouponRepository.invoke(requestId, isRefresh, benefitId ?: "", reload, cartLogger, cartItems, cartPaginationRepository.getCartPageVO()?.getApiInfo())
            .n(Consumer { cartBenefitVO -> updateCartFromBenefit(cartBenefitVO)

                // These steps copy those of the other overload, so a change to one should be made
                // to both to keep both entry points leaving the same state.
                val shippingInfoMap = cartBenefitVO.getTotalCalculation()?.getShippingInfo()
                val bundleItemsShippingInfo = cartBenefitVO.getTotalCalculation()?.getBundleItemsShippingInfo()
                updateShippingInfo(shippingInfoMap, bundleItemsShippingInfo)
            })
            .r { cartBenefitVO -> Single.just<ApplyCouponUseCase.Response>(ApplyCouponUseCase.Response.Success(requestId, cartBenefitVO)) }
            .onErrorResumeNext { _ -> Single.just(ApplyCouponUseCase.Response.Fail(requestId)) }
    }

    override fun updateFreeShippingToLogging(cartItemList: List<CartItem>?,
                            shippingInfo: Map<String, CartItemShipping>?,
                            bundleItemsShippingInfo: Map<String, CartItemShipping>?,
                            emptyBenefitsPid: Set<String>?) {
        pddUpdater.updateFreeShippingToLogging(cartItemList, shippingInfo, bundleItemsShippingInfo, emptyBenefitsPid)
    }

    override fun updateShippingInfoToBundlePddItem(bundleDeliveryMap: Map<String, *>?,
                                     bundleItemsShippingInfo: Map<String, CartItemShipping>?,
                                     bundledSetIds: Set<String>?) {
        pddUpdater.updateShippingInfoToBundlePddItem(bundleDeliveryMap, bundleItemsShippingInfo, bundledSetIds)
    }

    override fun updateShippingInfoToPddItem(plannedDeliveryDateMap: Map<String, *>?,
                               shippingInfo: Map<String, CartItemShipping>?) {
        pddUpdater.updateShippingInfoToPddItem(plannedDeliveryDateMap, shippingInfo)
    }

    /**
     * Copies the benefit into the cart state in a fixed order, ending with applyBenefitSections on
     * the whole page after the targeted updates. The coupon badge is passed both to
     * updateCouponBadge and to updateAdditionalInfo.
     */
    private fun updateCartFromBenefit(cartBenefitVO: CartBenefitVO) {
        cartPaginationRepository.mergeLayoutMap(cartBenefitVO.getLayoutMap())
        cartPaginationRepository.setTotalOrderPriceWrapper(cartBenefitVO.getTotalOrderPriceValueWrapper())
        cartPaginationRepository.setTotalOrderPriceStd(cartBenefitVO.getTotalOrderPriceValueStd())
        cartPaginationRepository.updateCouponBadge(cartBenefitVO.getCouponBadge())
        cartPaginationRepository.updateAdditionalInfo(cartBenefitVO.getCouponBadge())

        // With no summary section at the calculation index, every summary field below is skipped,
        // couponAppliedMessageBox included.
        val summarySection = findSummarySection()
        if (summarySection != null) {
            summarySection.setTotalCouponDiscountPriceSubDesc(cartBenefitVO.getTotalCalculation()?.totalCouponDiscountPriceSubDesc)
            summarySection.setTotalCouponDiscountTitle(cartBenefitVO.getTotalCalculation()?.totalCouponDiscountTitle)
            summarySection.setTotalAppleCareServicesPriceDesc(cartBenefitVO.getTotalCalculation()?.totalAppleCareServicesPriceDesc)
            summarySection.setTotalAppleCareServicesPrice(cartBenefitVO.getTotalCalculation()?.totalAppleCareServicesPrice)
            summarySection.setTotalAppleCareServicesPrefixIcon(cartBenefitVO.getTotalCalculation()?.totalAppleCareServicesPrefixIcon)
            // Only the five fields set above are in place when this call runs; the fields set
            // after it are written later to the same summarySection object.
            cartPaginationRepository.updateCalculationSection(summarySection)

            summarySection.setWowFloatingMessageBox(cartBenefitVO.getTotalCalculation()?.wowFloatingMessageBox)
            summarySection.setPreviewDiscountDetails(cartBenefitVO.getTotalCalculation()?.previewDiscountDetails)
            summarySection.setWowPreviewDiscount(cartBenefitVO.getTotalCalculation()?.wowPreviewDiscount)

            summarySection.setCartPriceSummaryLogging(cartBenefitVO.getTotalCalculation()?.getCartPriceSummaryLogging())

            summarySection.couponAppliedMessageBox = cartBenefitVO.getTotalCalculation()?.getCouponAppliedMessageBox()
        }

        // With no total summary, the floating message box is dropped and nothing fails.
        cartPaginationRepository.getCartTotalSummary()?.couponAppliedFloatingMessageBox = cartBenefitVO.getCouponAppliedFloatingMessageBox()

        // Receives the coupon benefit even when it is null, whereas the live coupon section below
        // is processed only when its benefit is non-null.
        cartPaginationRepository.processCouponSection(cartBenefitVO.getCouponBenefit())

        if (cartBenefitVO.getLiveConditionalCouponBenefit() != null) {
            cartPaginationRepository.processLiveCouponSection(cartBenefitVO.getLiveConditionalCouponBenefit())
        }

        (cartBenefitVO.getSections()?.get("CART_COUPON_LIST_WIDGET_V2") as? CartCoupon)?.let {
            // Runs only when the section map holds this key with a CartCoupon value; any other
            // type fails the safe cast and is ignored.
            cartPaginationRepository.processCouponSectionV2(it)
        }

        (cartBenefitVO.getSections()?.get("FREE_INSTALLMENT_OPTION") as? CartFreeInstallmentOptionSection)?.let { freeInstallmentSection ->
            val cartResponse = cartPaginationRepository.getCartPageVO()
            // The free installment section is applied only when a cart page is loaded.
            cartResponse?.let { CartSectionHelper.updateFreeInstallmentOptionSection(it, freeInstallmentSection) }
        }

        // The current value is copied into the previous summary before it is replaced. If the two
        // lines were swapped, previous and current would both hold the new value: with current A
        // and incoming B, this order gives previous A and current B.
        cartBenefitVO.getFreeInstallmentPriceInfo()?.let { freeInstallmentPriceInfo ->
            cartPaginationRepository.getPreviousTotalSummary()?.freeInstallmentPriceInfo = cartPaginationRepository.getCartTotalSummary()?.freeInstallmentPriceInfo
            cartPaginationRepository.getCartTotalSummary()?.freeInstallmentPriceInfo = freeInstallmentPriceInfo
        }

        cartPaginationRepository.getCartPageVO()?.let { CartSectionHelper.applyBenefitSections(it, cartBenefitVO) }
    }

    /**
     * Sets both maps in pddRepository, then reads them back through its getters, so the PDD
     * updates below use what the repository holds after the set, not the parameters themselves.
     */
    private fun updateShippingInfo(shippingInfoMap: Map<String, CartItemShipping>?, bundleItemsShippingInfo: Map<String, CartItemShipping>?) {
        pddRepository.setShippingInfo(shippingInfoMap)
        pddRepository.setBundleItemsShippingInfo(bundleItemsShippingInfo)

        updateShippingInfoToPddItem(pddRepository.getPlannedDeliveryDateMap(), pddRepository.getShippingInfo())
        // The locally selected cart item IDs are passed as the bundled set IDs here, and again as
        // the empty-benefits IDs in the logging loop below.
        updateShippingInfoToBundlePddItem(pddRepository.getBundleDeliveryMap(), pddRepository.getBundleItemsShippingInfo(), cartPaginationRepository.getLocalSelectedCartItemIdList())

        // Every section is passed on; sections that are not product sections give a null item list.
        cartPaginationRepository.getCartPageVO()?.getSections()
                ?.forEach { section ->
                    updateFreeShippingToLogging((section as? ProductSection)?.getCartItemList(),
                            pddRepository.getShippingInfo(),
                            pddRepository.getBundleItemsShippingInfo(),
                            cartPaginationRepository.getLocalSelectedCartItemIdList())
                }
    }

    /**
     * Returns null when no cart page is loaded or when the section at the calculation index is not
     * a SummarySection; for example, if that index points at a ProductSection, the result is null
     * and updateCartFromBenefit skips every summary field.
     */
    private fun findSummarySection(): SummarySection? {
        val summarySection = cartPaginationRepository.getCartPageVO()?.getSection(cartPaginationRepository.getCalculationSectionIndex())
        return if (summarySection is SummarySection) {
            summarySection
        } else {
            null
        }
    }
}
