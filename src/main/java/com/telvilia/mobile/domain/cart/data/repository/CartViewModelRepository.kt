/*
 * Gives the cart view model read and write access to cart screen state held in a shared pagination
 * local data source, and passes scroll logging state to a scroll actions manager. Most getters
 * read a single field of the stored checkout button info or total summary, returning null or a
 * fixed default when that object is absent. Section updates find the first matching section in the
 * cached cart page and change it in place, by setting its payload or its placeholder flag, so the
 * section list keeps its length. Several updaters return a section index so the caller can refresh
 * that position. Index lookups and summary access use helpers such as findSectionIndex, which this
 * class does not declare.
 */
package com.telvilia.mobile.domain.cart.data.repository

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.dto.CouMoneyVO
import com.telvilia.mobile.common.dto.i18n.PriceWrapper
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.domain.cart.common.dto.CartToolTipVO
import com.telvilia.mobile.domain.cart.data.datasource.CartPaginationLocalDataSource
import com.telvilia.mobile.domain.cart.dto.CartPushOptInSection
import com.telvilia.mobile.domain.cart.dto.CartSection
import com.telvilia.mobile.domain.cart.dto.CartTopPromotionNudgeSection
import com.telvilia.mobile.domain.cart.dto.CartWowSignUpNudgeRow
import com.telvilia.mobile.domain.cart.dto.CheckoutBtnInfo
import com.telvilia.mobile.domain.cart.dto.CouponSectionV2
import com.telvilia.mobile.domain.cart.dto.FirstPurchaseTimerBannerVO
import com.telvilia.mobile.domain.cart.dto.FreeInstallmentPriceInfoVO
import com.telvilia.mobile.domain.cart.dto.RepeatedlyPurchaseSection
import com.telvilia.mobile.domain.cart.dto.SaveForLaterBannerSection
import com.telvilia.mobile.domain.cart.dto.vo.CartPromotionBannerVO
import com.telvilia.mobile.domain.cart.dto.vo.CartTopPromotionNudgeVO
import com.telvilia.mobile.domain.cart.dto.vo.CouponSection
import com.telvilia.mobile.domain.cart.mornitoring.logger.LogScrollActionsManager
import com.telvilia.mobile.domain.cart.presentation.model.CarouselManager
import com.telvilia.mobile.domain.cart.presentation.model.CartFbiWidgetManager
import com.telvilia.mobile.domain.cart.presentation.model.CartIntendedToBuyManager
import com.telvilia.mobile.domain.cart.presentation.model.CartIntentData
import com.google.gson.JsonElement
import kotlin.math.max

/**
 * The data source and three of the managers are also passed to CartCommonRepository, so values
 * written here are seen by the inherited helpers, while logScrollActionsManager is used only by
 * this class.
 */
class CartViewModelRepository(
    private val localDataSource: CartPaginationLocalDataSource,
    private val cartFbiWidgetManager: CartFbiWidgetManager,
    private val carouselManager: CarouselManager,
    private val cartIntendedToBuyManager: CartIntendedToBuyManager,
    private val logScrollActionsManager: LogScrollActionsManager
) : CartCommonRepository(
    localDataSource,
    carouselManager,
    cartFbiWidgetManager,
    cartIntendedToBuyManager
), ICartViewModelRepository {

    override fun getCartPromotionBanner(): CartPromotionBannerVO? = localDataSource.cartPromotionBanner

    override fun updateCartPromotionBanner(vo: CartPromotionBannerVO?) {
        localDataSource.cartPromotionBanner = vo
    }

    override fun setIntentData(intentData: CartIntentData) {
        localDataSource.cartIntentData = intentData
    }

    override fun updatePurchaseType(purchaseType: String) {
        localDataSource.purchaseType = purchaseType
    }

    /**
     * Returns false without changing anything when there is no cart page or no save-for-later
     * section. Otherwise only the first such section is flagged as a placeholder and stays in the
     * list.
     */
    override fun removeSaveForLaterBanner(): Boolean {
        val sections = localDataSource.cartPageVO?.sections
        val section = sections?.filterIsInstance<SaveForLaterBannerSection>()?.firstOrNull()
            ?: return false
        section.isPlaceholder = true
        return true
    }

    /**
     * Does nothing when no highlight section is found. Otherwise it clears the header as well as
     * flagging the section, so neither the body nor its header is left to render.
     */
    override fun hideHighlightTotalDiscount() {
        val section = findHighlightTotalDiscountSection() ?: return
        section.isPlaceholder = true
        section.sectionHeaderV2 = null
    }

    /**
     * The FBI widget index is kept by the widget manager, not looked up by group ID like the
     * indexes below.
     */
    override fun getFbiWidgetSectionIndex(): Int = cartFbiWidgetManager.sectionIndex

    /**
     * Each index getter looks up a section by its group identifier string through the inherited
     * findSectionIndex.
     */
    override fun getRetailSectionIndex(): Int = findSectionIndex("RETAIL")

    override fun getCouponSectionIndex(): Int = findSectionIndex("CART_COUPON_LIST_WIDGET")

    override fun getLiveConditionCouponSectionIndex(): Int = findSectionIndex("CART_LIVE_CONDITION_COUPON_LIST_WIDGET")

    override fun getFreeInstallmentOptionSectionIndex(): Int = findSectionIndex("FREE_INSTALLMENT_OPTION")

    override fun getCouponSectionV2Index(): Int = findSectionIndex("CART_COUPON_LIST_WIDGET_V2")

    override fun getCartItemIdToScroll(): Long = localDataSource.cartItemIdToScroll

    override fun setCartItemIdToScroll(cartItemId: Long) {
        localDataSource.cartItemIdToScroll = cartItemId
    }

    override fun setCartId(cartId: String) {
        localDataSource.cartId = cartId
    }

    override fun getCouponSection(): CouponSection? = localDataSource.couponSection

    override fun getCouponSectionV2(): CouponSectionV2? = localDataSource.couponSectionV2

    /**
     * Returns null when no total summary is stored.
     */
    override fun getFreeInstallmentPriceInfo(): FreeInstallmentPriceInfoVO? =
        localDataSource.cartTotalSummary?.freeInstallmentPriceInfo

    /**
     * The page view ID can only be set once. A call is ignored while a non-empty ID is stored, and
     * a stored null or empty ID is replaced by the argument, even when the argument is null.
     */
    override fun setPvId(pvId: String?) {
        val currentPvId = localDataSource.pvId
        if (currentPvId.isNullOrEmpty()) {
            localDataSource.pvId = pvId
        }
    }

    override fun getWowSignUpCartBenefit() = localDataSource.wowSignUpCartBenefit

    /**
     * When no checkout button info is stored, the button counts as enabled.
     */
    override fun getIsButtonEnabled(): Boolean = localDataSource.checkoutButtonInfo?.enable ?: true

    override fun getCheckoutButtonType(): CheckoutBtnInfo.CheckoutButtonType? =
        localDataSource.checkoutButtonInfo?.checkoutButtonType

    override fun getCheckoutButtonList(): List<*>? = localDataSource.checkoutButtonInfo?.checkoutButtonList

    override fun getCheckoutButtonTitle(): List<*>? = localDataSource.checkoutButtonInfo?.checkoutButtonTitle

    override fun getCheckoutButtonRichText(): List<*>? =
        localDataSource.checkoutButtonInfo?.checkoutButtonRichText

    /**
     * With free installment on, the summary's rich text is used first, and the button's rich text
     * is used when the summary or its text is null. With it off, only the button's rich text is
     * used.
     */
    override fun getPriceAreaRichText(): List<*>? {
        return if (localDataSource.enableFreeInstallmentOption) {
            localDataSource.cartTotalSummary?.freeInstallmentPriceInfo?.priceAreaRichText
                ?: localDataSource.checkoutButtonInfo?.priceAreaRichText
        } else {
            localDataSource.checkoutButtonInfo?.priceAreaRichText
        }
    }

    override fun getPriceAreaFlexBox(): FlexBoxVO? =
        localDataSource.checkoutButtonInfo?.priceAreaFlexBox

    override fun getTotalPriceWithoutDiscountHandleBar(): List<*>?
        = localDataSource.checkoutButtonInfo?.totalPriceWithoutDiscountHandleBar

    override fun getTotalCouponDiscountPriceHandleBar(): List<*>?
        = localDataSource.checkoutButtonInfo?.totalCouponDiscountPriceHandleBar

    override fun getTotalOrderPriceHandleBar(): List<*>?
        = localDataSource.checkoutButtonInfo?.totalOrderPriceHandleBar

    override fun getSelectAllCheckBoxText(): List<*>?
        = localDataSource.checkoutButtonInfo?.selectAllCheckBoxText

    /**
     * Stores the message for the coupon widget and returns the index of the V2 coupon list section
     * so the caller can redraw it. It does not return the V1 index.
     */
    override fun setRedeemCouponErrorMessage(errorMessage: String?): Int {
        localDataSource.redeemCouponMessage = errorMessage
        return findSectionIndex("CART_COUPON_LIST_WIDGET_V2")
    }

    override fun tooltipHasAnimationOnLoading(): Boolean = localDataSource.tooltipHasAnimationOnLoading

    override fun getSelectedVendorItemIdList(): Set<String> = localDataSource.selectedVendorItemIdList

    override fun getGlobalSectionIndex(): Int = localDataSource.globalSectionIndex

    override fun getEnableFreeInstallmentOption(): Boolean = localDataSource.enableFreeInstallmentOption

    override fun updateEnableFreeInstallmentOption(enable: Boolean) {
        localDataSource.enableFreeInstallmentOption = enable
    }

    override fun getFirstPurchaseTimerBanner(): FirstPurchaseTimerBannerVO? =
        localDataSource.checkoutButtonInfo?.firstPurchaseTimerBanner

    override fun getSummaryAreaPadding(): MarginVO? =
        localDataSource.checkoutButtonInfo?.summaryAreaPadding

    override fun getSummaryAreaLogging(): LoggingVO? = localDataSource.checkoutButtonInfo?.summaryAreaLogging

    override fun getTotalSalePriceWrapper(): PriceWrapper? = localDataSource.totalSalePriceWrapper

    override fun getTotalOrderPriceWrapper(): PriceWrapper? = localDataSource.totalOrderPriceWrapper

    override fun getTotalInstantDiscountPriceValueWrapper(): PriceWrapper? =
        localDataSource.totalInstantDiscountPriceValueWrapper

    override fun getTotalSalePriceStd(): CouMoneyVO? = localDataSource.totalSalePriceValueStd

    override fun getTotalOrderPriceStd(): CouMoneyVO? = localDataSource.totalOrderPriceValueStd

    override fun getTotalInstantDiscountPriceStd(): CouMoneyVO? =
        localDataSource.totalInstantDiscountPriceValueStd

    override fun getCurrentCardCode(): String? = localDataSource.currentCardCode

    override fun setCurrentCardCode(cardCode: String?) {
        localDataSource.currentCardCode = cardCode
    }

    override fun getPurchaseType(): String = localDataSource.purchaseType

    override fun isFragmentHidden(): Boolean = localDataSource.isFragmentHidden

    override fun isShowRedeemCoupon(): Boolean {
        return localDataSource.cartPageVO?.isShowRedeemCoupon ?: false
    }

    override fun setRecentAddedToggle(booleanVal: Boolean?) {
        localDataSource.recentAddedToggle = booleanVal
    }

    /**
     * Does nothing when there is no page or no top promotion section. Otherwise it always un-hides
     * the section, even when the new banner is null.
     */
    override fun updateCartTopPromotionBanner(topPromotionBanner: CartTopPromotionNudgeVO?) {
        val sections = localDataSource.cartPageVO?.sections
        val section = sections?.firstOrNull { it is CartTopPromotionNudgeSection }
            as? CartTopPromotionNudgeSection ?: return
        section.cartTopPromotionNudgeVO = topPromotionBanner
        section.isPlaceholder = false
    }

    /**
     * Returns null when the page, the section or its banner is missing.
     */
    override fun getCartTopPromotionBanner(): CartTopPromotionNudgeVO? {
        val sections = localDataSource.cartPageVO?.sections
        val section = sections?.firstOrNull { it is CartTopPromotionNudgeSection }
            as? CartTopPromotionNudgeSection
        return section?.cartTopPromotionNudgeVO
    }

    /**
     * Matches on the enum constant's string form against each section's groupId. Returns false
     * when no page is loaded.
     */
    override fun isWidgetShowWithoutProduct(): Boolean {
        return localDataSource.cartPageVO?.sections?.any {
            it.groupId == CartSection.SectionType.CART_FREE_FRUIT_RECO_SECTION.toString()
        } ?: false
    }

    /**
     * Scroll state is kept only by the scroll actions manager.
     */
    override fun setScrollActions(state: Int) {
        logScrollActionsManager.setScrollState(state)
    }

    override fun getScrollActions(): Int = logScrollActionsManager.scrollState

    /**
     * Needs a loaded page and more than four items in the global section. For example, 5 items
     * gives true and 4 gives false.
     */
    override fun isSafeToFocusGlobalSection(): Boolean {
        return localDataSource.cartPageVO != null &&
                localDataSource.cartPageVO!!.getNumberOfItemsInSection(
                    localDataSource.globalSectionIndex
                ) > 4
    }

    /**
     * Scroll action logs are sent only while the manager reports it is not paused.
     */
    override fun shouldSendLogScrollActions(): Boolean = logScrollActionsManager.isNotPaused

    /**
     * Returns true if either the summary padding or a selected-item preview in the total
     * calculation is present.
     */
    override fun needExpendClickArea(): Boolean {
        return getSummaryAreaPadding() != null ||
                cartTotalSummary?.totalCalculation?.selectedItemPreview != null
    }

    override fun resetPopViewState() {
        // 18 is the same value that setPopViewState stores in place of 17.
        logScrollActionsManager.popViewState = 18
    }

    /**
     * For example, with a current state of 16, an input of 17 stores 17. With a current state of
     * 18, an input of 17 stores 18. Any other input is stored as given.
     */
    override fun setPopViewState(popViewState: Int) {
        // State 17 is stored as 18 unless the current state is 16
        logScrollActionsManager.popViewState =
            if (popViewState == 17 && logScrollActionsManager.popViewState != 16) 18 else popViewState
    }

    override fun getPriceAreaRollingFlexbox(): List<*>? {
        return localDataSource.checkoutButtonInfo?.priceAreaRollingFlexBox
    }

    override fun getSduiPriceAreaRollingFlexbox(): List<*>? {
        return localDataSource.checkoutButtonInfo?.sduiPriceAreaRollingFlexBox
    }

    override fun getPriceAreaRollingLogging(): LoggingVO? {
        return localDataSource.checkoutButtonInfo?.rollingPriceAreaLogging
    }

    /**
     * When no checkout button info is stored, the divider is shown.
     */
    override fun getHidePurchaseAreaDivider(): Boolean {
        return localDataSource.checkoutButtonInfo?.hidePurchaseAreaDivider ?: false
    }

    override fun updateMergedNudgeParams(params: String?) {
        localDataSource.mergedNudgeParams = params
    }

    /**
     * Null, not false, when no total summary is stored.
     */
    override fun hasInstantDiscount(): Boolean? {
        return localDataSource.cartTotalSummary?.hasInstantDiscount()
    }

    /**
     * Any tool tip type, including null, is passed straight to getToolTip. The result is true only
     * when that call returns a tool tip.
     */
    override fun isToolTipAvailable(toolTipType: CartToolTipVO.CartToolTipType?): Boolean {
        return getToolTip(toolTipType) != null
    }

    /**
     * Returns false when there is no page or no such section. It returns true only when the first
     * such section is not a placeholder.
     */
    override fun hasRepeatedlyPurchase(): Boolean {
        val repeatedlyPurchaseSection = localDataSource.cartPageVO?.sections
            ?.filterIsInstance<RepeatedlyPurchaseSection>()?.firstOrNull() ?: return false
        return !repeatedlyPurchaseSection.isPlaceholder
    }

    /**
     * A null row returns -1 and leaves the stored nudge unchanged. Otherwise the row is stored and
     * the retail section's index is returned, or -1 when there is no retail section.
     */
    override fun updateSectionHeaderDecoration(row: CartWowSignUpNudgeRow?): Int {
        row ?: return -1
        localDataSource.wowSignUpNudge = row
        return localDataSource.retailSection?.sectionIndex ?: -1
    }

    /**
     * The page's total count is updated when it exists, and the control bar section's count
     * otherwise. An explicit count is stored as given, for example 7 stays 7. A null count derives
     * from the stored value, so 3 becomes 2 and 0 stays 0. When neither holder exists, the input
     * is returned unchanged.
     */
    override fun updateDisplayTotalItemCount(count: Int?): Int? {
        var displayCount = count
        val cartPageVO = localDataSource.cartPageVO
        val totalItemCount = cartPageVO?.totalItemCount
        // Without an explicit count, the stored count is decremented by one, never below zero
        runCatching {
            if (totalItemCount != null) {
                val newCount = displayCount ?: max(0, totalItemCount - 1)
                displayCount = newCount
                cartPageVO?.setTotalItemCount(newCount)
            } else {
                localDataSource.controlBarSection?.let { controlBarSection ->
                    val newCount = displayCount ?: max(0, controlBarSection.totalItemCount - 1)
                    displayCount = newCount
                    controlBarSection.totalItemCount = newCount
                }
            }
        }
        return displayCount
    }

    /**
     * Returns null when no page is loaded. Otherwise it returns the first push opt-in section, if
     * there is one.
     */
    private fun findCartPushOptInSection(): CartPushOptInSection? {
        val sections = localDataSource.cartPageVO?.sections ?: return null
        return sections.filterIsInstance<CartPushOptInSection>().firstOrNull()
    }

    /**
     * Does nothing without a push opt-in section. A null info hides the section as a placeholder,
     * and non-null info shows it.
     */
    override fun updateCartPushOptInInfo(pushOptInInfo: JsonElement?) {
        val cartPushOptInSection = findCartPushOptInSection() ?: return
        cartPushOptInSection.pushOptInInfo = pushOptInInfo
        cartPushOptInSection.isPlaceholder = pushOptInInfo == null
    }
}
