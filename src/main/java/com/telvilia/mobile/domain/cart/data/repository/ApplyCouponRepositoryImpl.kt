/*
 * Applies cart coupons through a remote call and writes the returned benefit data back into the
 * cart cache held by CartPaginationLocalDataSource. A call to invoke first rebuilds the benefit id
 * lists in that cache's requestParams from the cached coupon sections. It then builds a standard
 * or legacy payload from those params, sends it to the single-coupon or multiple-coupon data
 * source, and on success copies totals, checkout button info, sections and footer items back into
 * the cache. Every method reads or writes the same local data source, so the payload reflects
 * whatever coupon state the cache holds when invoke runs.
 */
package com.telvilia.mobile.domain.cart.data.repository

import com.telvilia.mobile.domain.cart.data.datasource.CartPaginationLocalDataSource
import com.telvilia.mobile.domain.cart.data.datasource.coupon.ApplyCouponRemoteDataSource
import com.telvilia.mobile.domain.cart.data.datasource.coupon.ApplyMultipleCouponRemoteDataSource
import com.telvilia.mobile.domain.cart.dto.CartApiInfo
import com.telvilia.mobile.domain.cart.dto.CartBenefitVO
import com.telvilia.mobile.domain.cart.dto.CartCouponItemOld
import com.telvilia.mobile.domain.cart.dto.CartFooterProductItem
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.dto.CartSection
import com.telvilia.mobile.domain.cart.dto.CartSectionHelper
import com.telvilia.mobile.domain.cart.dto.ProductSection
import com.telvilia.mobile.domain.cart.dto.SummarySection
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor
import com.telvilia.mobile.domain.cart.util.CartLoggerHelper

import io.reactivex.rxjava3.core.Single

/**
 * The cartLogger property is used only to find the summary widget position; inside invoke a
 * parameter of the same name, a CartLoggingInteractor, shadows it and supplies the TTI
 * interceptor.
 */
class ApplyCouponRepositoryImpl(
    private val applyCouponRemoteDataSource: ApplyCouponRemoteDataSource,
    private val applyMultipleCouponRemoteDataSource: ApplyMultipleCouponRemoteDataSource,
    private val cartPaginationLocalDataSource: CartPaginationLocalDataSource,
    private val cartLogger: CartLoggerHelper
) : ApplyCouponRepository {

    /**
     * updateBenefitIdList must run before either payload getter, because both read benefit ids
     * from requestParams; without it the request would carry ids from the earlier coupon state.
     * The payload is built while the call is assembled, so a failure there is thrown from invoke
     * itself rather than delivered through the Single.
     */
    override fun invoke(
        ccid: Long, isMultipliable: Boolean, benefitId: String,
        isSelectedProduct: Boolean, cartLogger: CartLoggingInteractor,
        paginationCartProductList: List<CartSection>?, checkoutButtonState: CartApiInfo?
    ): Single<CartBenefitVO> {
        updateBenefitIdList()
        // A selected-product request goes to the multiple-coupon source together with the checkout
        // button state, and its payload includes the selected item ids. Otherwise the
        // single-coupon source gets isMultipliable and the id resolved by getBenefitId. Both
        // attach the FETCH_BENEFIT TTI interceptor.
        return (if (isSelectedProduct) applyMultipleCouponRemoteDataSource(
            ccid, checkoutButtonState, if (isI18nStandardized()) getStdPayload(isSelectedProduct) else getPayload(
                isSelectedProduct
            ),
            cartLogger.buildInterceptorForTti(CartLoggingInteractor.TtiType.FETCH_BENEFIT)
        )
        else applyCouponRemoteDataSource(
            ccid,
            isMultipliable,
            getBenefitId(isMultipliable, benefitId),
            if (isI18nStandardized()) getStdPayload(isSelectedProduct) else getPayload(isSelectedProduct),
            cartLogger.buildInterceptorForTti(CartLoggingInteractor.TtiType.FETCH_BENEFIT)
        ))
            .doOnSuccess { updateBenefitData(it) }
    }

    /**
     * Read from the cache on every call, so a change there switches the payload format on the next
     * request.
     */
    override fun isI18nStandardized() = cartPaginationLocalDataSource.isI18nStandardized

    /**
     * For a multipliable coupon the caller's id is returned unchanged. Otherwise the caller's id
     * is ignored, and the id of the coupon already marked applied is used, from couponSection
     * first and then from liveCouponSection. Example: isMultipliable false, appliedBenefitId "X",
     * couponSection holding B with applied true returns B's id, not "X"; with nothing applied in
     * either section the result is empty.
     */
    override fun getBenefitId(
        isMultipliable: Boolean,
        appliedBenefitId: String
    ): String {
        var mutableBenefitId = appliedBenefitId
        if (!isMultipliable) {

            // A missing section counts as an empty list and so yields no match.
            val couponBenefitList = cartPaginationLocalDataSource.couponSection?.benefitList ?: mutableListOf()
            var couponAppliedBenefitId =  getAppliedBenefitId(couponBenefitList)

            // The live coupon section is searched only when the regular coupon section has no
            // applied entry.
            if (couponAppliedBenefitId.isEmpty()) {
                val liveCouponBenefitList = cartPaginationLocalDataSource.liveCouponSection?.benefitList ?: mutableListOf()
                couponAppliedBenefitId = getAppliedBenefitId(liveCouponBenefitList)
            }
            mutableBenefitId = couponAppliedBenefitId
        }
        return mutableBenefitId
    }

    /**
     * Null entries are skipped. The search stops at the first entry whose applied flag is true,
     * even when that entry's benefitId is null; in that case the result is an empty string, not
     * the id of a later applied entry.
     */
    override fun getAppliedBenefitId(
        benefitList: MutableList<CartCouponItemOld?>
    ): String {
        benefitList.forEach {
            if (it?.applied == true) {
                return it.benefitId ?: ""
            }
        }
        return ""
    }

    /**
     * Writes the response into the cache in this order: totals into the calculation and summary
     * widget sections, then the checkout button info, then the header content and each returned
     * section.
     */
    override fun updateBenefitData(data: CartBenefitVO) {

        updateCalculationSectionByCoupon(data.totalCalculation)

        cartPaginationLocalDataSource.checkoutButtonInfo = data.checkoutButtonInfo

        // Header content is prepended to the sectionHeaderV2 of the section whose map key equals
        // the header's groupId, and a null anywhere in that chain skips the step. Example:
        // headerContent [h1] with existing contents [c1, c2] gives [h1, c1, c2]; with no existing
        // contents the result is [h1].
        data.headerItemForFirstSectionHeader?.let { firstHeaderVO ->
            firstHeaderVO.groupId?.let { groupId ->
                firstHeaderVO.headerContent?.let { contentList ->
                    data.sections?.get(groupId)?.let { firstSection ->
                        firstSection.sectionHeaderV2?.let { sectionHeader ->
                            sectionHeader.contents = contentList + (sectionHeader.contents ?: emptyList())
                        }
                    }
                }

            }
        }

        // Every returned section is stored under its key in sectionsInTotalSummary, and product
        // sections also pass their items to the footer cache.
        data.sections?.forEach { section ->
            cartPaginationLocalDataSource.sectionsInTotalSummary.put(section.key, section.value)
            (section.value as? ProductSection)?.let { section ->
                section.cartItemList?.let { cacheCartFooterItems(it) }
            }
        }
    }

    /**
     * Rebuilds the applied and unselected benefit id lists in requestParams so that the next
     * payload carries the current coupon state. The three cached sources are walked in order:
     * couponSection, liveCouponSection, then couponSectionV2. An applied entry goes to the benefit
     * id list. An entry that is available (applicable in V2) but not applied goes to the
     * unselected list. Since the two tests exclude each other, an entry lands in at most one list.
     */
    override fun updateBenefitIdList() {
        cartPaginationLocalDataSource.requestParams.resetBenefitIdList()
        cartPaginationLocalDataSource.couponSection?.benefitList?.forEach { value ->
            if (value == null || value.benefitId == null) {
                return@forEach
            }
            if (value.applied) {
                cartPaginationLocalDataSource.requestParams.addBenefitId(value.benefitId)
            }
            if (value.available && !value.applied) {
                cartPaginationLocalDataSource.requestParams.addUnselectedBenefitId(value.benefitId)
            }
        }

        cartPaginationLocalDataSource.liveCouponSection?.benefitList?.forEach { value ->
            if (value == null || value.benefitId == null) {
                return@forEach
            }
            if (value.applied) {
                cartPaginationLocalDataSource.requestParams.addBenefitId(value.benefitId)
            }
            if (value.available && !value.applied) {
                cartPaginationLocalDataSource.requestParams.addUnselectedBenefitId(value.benefitId)
            }
        }

        cartPaginationLocalDataSource.couponSectionV2?.let { couponSectionV2 ->
            couponSectionV2.couponList?.forEach { value ->
                if (value.benefitId.isNullOrEmpty()) {
                    return@forEach
                }
                if (value.applied) {
                    cartPaginationLocalDataSource.requestParams.addBenefitId(
                        value.benefitId
                    )
                }
                if (value.applicable && !value.applied) {
                    cartPaginationLocalDataSource.requestParams.addUnselectedBenefitId(
                        value.benefitId
                    )
                }
            }
        }
    }

    /**
     * Replaces the applied ids with the given list, but only while a couponSection is cached; with
     * none cached, requestParams is left untouched. Only addBenefitId is called here, so no
     * unselected ids are added.
     */
    override fun updateBenefitIdList(benefitIdList: MutableList<String>){
        cartPaginationLocalDataSource.couponSection?.let { couponSection ->
            cartPaginationLocalDataSource.requestParams.resetBenefitIdList()
            benefitIdList.forEach {
                cartPaginationLocalDataSource.requestParams.addBenefitId(it)
            }
        }
    }

    /**
     * Both legacy variants send the pitch id, the pitch time and the signup nudge flag; the
     * selected-product variant also sends selectedCartItemIdList. The !! turns a null result from
     * requestParams into a NullPointerException at the call site.
     */
    override fun getPayload(isSelectProduct: Boolean): RequestPaginationParams.CouponRequestPayload =
        if (isSelectProduct) {
            cartPaginationLocalDataSource.requestParams.getCouponRequestPayload(
                cartPaginationLocalDataSource.selectedCartItemIdList,
                cartPaginationLocalDataSource.carrotPitchId,
                cartPaginationLocalDataSource.carrotPitchTime,
                cartPaginationLocalDataSource.isSelectedWowSignupNudge
            )!!
        } else cartPaginationLocalDataSource.requestParams.getCouponRequestPayload(
            cartPaginationLocalDataSource.carrotPitchId,
            cartPaginationLocalDataSource.carrotPitchTime,
            cartPaginationLocalDataSource.isSelectedWowSignupNudge
        )!!

    /**
     * The standardized payload uses one overload for both cases and passes null for the item ids
     * when there is no product selection.
     */
    override fun getStdPayload(isSelectProduct: Boolean): RequestPaginationParams.CouponRequestStdPayload =
        cartPaginationLocalDataSource.requestParams.getCouponRequestStdPayload(
            if(isSelectProduct) cartPaginationLocalDataSource.selectedCartItemIdList else null,
            cartPaginationLocalDataSource.carrotPitchId,
            cartPaginationLocalDataSource.carrotPitchTime,
            cartPaginationLocalDataSource.isSelectedWowSignupNudge
        )


    /**
     * Copies coupon-driven totals into two places: the cached calculationSection and the
     * SUMMARY_WIDGET section of cartPageVO. A null summary leaves both untouched.
     */
    override fun updateCalculationSectionByCoupon(summarySection: SummarySection?) {
        if (summarySection != null) {
            // An existing calculation section is updated field by field in place, so any holder of
            // that object sees the new totals; only when none is cached does the response object
            // itself become the calculation section.
            cartPaginationLocalDataSource.calculationSection?.let { calcSection ->
                calcSection.totalCcidPrice = summarySection.totalCcidPrice
                calcSection.totalCouponDiscountPrice = summarySection.totalCouponDiscountPrice
                calcSection.totalBundleDiscount = summarySection.totalBundleDiscount
                calcSection.totalOrderPrice = summarySection.totalOrderPrice
                calcSection.totalOrderPriceHandleBar = summarySection.totalOrderPriceHandleBar
                calcSection.totalCouponDiscountPriceHandleBar =
                    summarySection.totalCouponDiscountPriceHandleBar
                calcSection.popupLogging = summarySection.popupLogging
                calcSection.wowAdditionalCashback = summarySection.wowAdditionalCashback
                calcSection.isExpandedCashBackNudgeInSummarySection = summarySection.isExpandedCashBackNudgeInSummarySection
                calcSection.isExpandedCashBackNudgeInSummaryPopOut = summarySection.isExpandedCashBackNudgeInSummaryPopOut
                calcSection.totalShippingFeeDiscount = summarySection.totalShippingFeeDiscount
                calcSection.totalHeavyShippingFee = summarySection.totalHeavyShippingFee
                calcSection.weightShippingPolicy = summarySection.weightShippingPolicy
                calcSection.freeDelivery = summarySection.freeDelivery
                calcSection.freeDeliveryMessage = summarySection.freeDeliveryMessage
                calcSection.freeRetailDeliveryMessage = summarySection.freeRetailDeliveryMessage
                calcSection.carrotBanner = summarySection.carrotBanner
                calcSection.shippingPolicy = summarySection.shippingPolicy
                // A null or empty incoming totalShippingFee keeps the fee already cached instead
                // of blanking it.
                if (!summarySection.totalShippingFee.isNullOrEmpty()) {
                    calcSection.totalShippingFee=summarySection.totalShippingFee
                }
                calcSection.isExpandedWowPreviewNudgeInSummarySection=summarySection.isExpandedWowPreviewNudgeInSummarySection
                calcSection.deliveryFeeFlexbox=summarySection.deliveryFeeFlexbox
                calcSection.ccidPriceText = summarySection.ccidPriceText
                calcSection.ccidDescription = summarySection.ccidDescription
                calcSection.totalShippingFeeCheckBoxNudge = summarySection.totalShippingFeeCheckBoxNudge
                calcSection.totalPriceSummaryFlexBox = summarySection.totalPriceSummaryFlexBox
                calcSection.totalShippingFeeNudge = summarySection.totalShippingFeeNudge
                calcSection.freeInstallmentFlexbox = summarySection.freeInstallmentFlexbox
                calcSection.totalOrderPriceLogging = summarySection.totalOrderPriceLogging
                calcSection.freeInstallmentCheckInfo = summarySection.freeInstallmentCheckInfo
            } ?: run {
                cartPaginationLocalDataSource.calculationSection = summarySection
            }

            // Runs only when a page is cached. The index is checked against the section count
            // before getSection and set use it.
            cartPaginationLocalDataSource.cartPageVO?.let {
                val index: Int =
                    cartLogger.findSectionPositionByGroupId(cartPaginationLocalDataSource, "SUMMARY_WIDGET")
                if (index >= 0 && index < (cartPaginationLocalDataSource.cartPageVO?.sections?.size ?: 0)) {
                    // Copy the coupon totals into the summary widget section of the page
                    var section = cartPaginationLocalDataSource.cartPageVO?.getSection(index) as? SummarySection
                    // The cast gives null when the section at that index is not a SummarySection,
                    // and then the copy below is skipped.
                    section?.let { summaryWidget ->
                        summaryWidget.rdsMessageBox = summarySection.rdsMessageBox
                        summaryWidget.groupId = "SUMMARY_WIDGET"
                        summaryWidget.totalCouponDiscountPrice = summarySection.totalCouponDiscountPrice
                        summaryWidget.totalBundleDiscount = summarySection.totalBundleDiscount
                        summaryWidget.totalOrderPrice = summarySection.totalOrderPrice
                        summaryWidget.totalCcidPrice = summarySection.totalCcidPrice
                        summaryWidget.isPlaceholder = false
                        summaryWidget.totalOrderPriceHandleBar = summarySection.totalOrderPriceHandleBar
                        summaryWidget.totalCouponDiscountPriceHandleBar =
                            summarySection.totalCouponDiscountPriceHandleBar
                        summaryWidget.popupLogging = summarySection.popupLogging
                        summaryWidget.wowAdditionalCashback = summarySection.wowAdditionalCashback
                        summaryWidget.isExpandedCashBackNudgeInSummarySection = summarySection.isExpandedCashBackNudgeInSummarySection
                        summaryWidget.isExpandedCashBackNudgeInSummaryPopOut = summarySection.isExpandedCashBackNudgeInSummaryPopOut
                        summaryWidget.totalShippingFeeDiscount = summarySection.totalShippingFeeDiscount
                        summaryWidget.totalHeavyShippingFee = summarySection.totalHeavyShippingFee
                        summaryWidget.weightShippingPolicy = summarySection.weightShippingPolicy
                        summaryWidget.freeDelivery = summarySection.freeDelivery
                        summaryWidget.freeDeliveryMessage = summarySection.freeDeliveryMessage
                        summaryWidget.freeRetailDeliveryMessage = summarySection.freeRetailDeliveryMessage
                        summaryWidget.carrotBanner = summarySection.carrotBanner
                        summaryWidget.shippingPolicy = summarySection.shippingPolicy
                        // Same rule as for the calculation section: a blank incoming fee keeps the
                        // widget's current fee.
                        if (!summarySection.totalShippingFee.isNullOrEmpty()) {
                            summaryWidget.totalShippingFee=summarySection.totalShippingFee
                        }
                        summaryWidget.isExpandedWowPreviewNudgeInSummarySection=summarySection.isExpandedWowPreviewNudgeInSummarySection
                        summaryWidget.deliveryFeeFlexbox=summarySection.deliveryFeeFlexbox

                        summaryWidget.ccidPriceText = summarySection.ccidPriceText
                        summaryWidget.ccidDescription = summarySection.ccidDescription

                        summaryWidget.totalShippingFeeCheckBoxNudge = summarySection.totalShippingFeeCheckBoxNudge

                        summaryWidget.totalPriceSummaryFlexBox = summarySection.totalPriceSummaryFlexBox
                        summaryWidget.totalShippingFeeNudge = summarySection.totalShippingFeeNudge
                        summaryWidget.freeInstallmentFlexbox = summarySection.freeInstallmentFlexbox
                        summaryWidget.totalOrderPriceLogging = summarySection.totalOrderPriceLogging
                        summaryWidget.freeInstallmentCheckInfo = summarySection.freeInstallmentCheckInfo
                    }
                    // Written back at the same index it was read from.
                    cartPaginationLocalDataSource.cartPageVO?.sections?.set(index, section)
                }
                // Runs whenever a page is cached, even when no summary widget index was found.
                CartSectionHelper.applyFreeRetailDeliveryMessage(
                    summarySection,
                    cartPaginationLocalDataSource.cartPageVO
                )
            }
        }
    }

    /**
     * Only CartFooterProductItem entries with a non-empty cartItemGroupId are cached, each stored
     * under its group id; items of other types are skipped.
     */
    private fun cacheCartFooterItems(cartProductItemList: List<CartProductItem>) {
        cartProductItemList.forEach{ cartProductItem ->
            if (cartProductItem is CartFooterProductItem && !cartProductItem.cartItemGroupId.isNullOrEmpty()) {
                cartProductItem.cartItemGroupId?.let { groupId ->
                    cartPaginationLocalDataSource.cartItemFooters.put(groupId, cartProductItem)
                }
            }
        }
    }
}
