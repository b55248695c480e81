/*
 * Holds the in-memory state of a paginated cart page, along with a few values that are stored
 * through CartSharedPrefInterface. reset(cartPageVO) first calls reset() to clear the per-page
 * collections, section references and indexes. It then seeds the page VO, the selected cart item
 * ids, pagination params sized from the page, and the layout map, and mergeLayoutMap adds layouts
 * as further pages arrive. Section indexes use -1 to mean the section is absent. Price wrappers
 * are built from the raw long totals and kept in nullable backing fields that callers can also
 * set.
 */
package com.telvilia.mobile.domain.cart.data.datasource

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.dto.CouMoneyVO
import com.telvilia.mobile.common.dto.i18n.PriceWrapper
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartWowBenefitVO
import com.telvilia.mobile.domain.cart.common.CartSharedPrefInterface
import com.telvilia.mobile.domain.cart.dto.CartPageVO
import com.telvilia.mobile.domain.cart.dto.CartTotalSummary
import com.telvilia.mobile.domain.cart.dto.CartWowSignUpNudgeRow
import com.telvilia.mobile.domain.cart.dto.CheckoutBtnInfo
import com.telvilia.mobile.domain.cart.dto.ControlBarSection
import com.telvilia.mobile.domain.cart.dto.CouponSectionV2
import com.telvilia.mobile.domain.cart.dto.ProductSection
import com.telvilia.mobile.domain.cart.dto.SummarySection
import com.telvilia.mobile.domain.cart.dto.TitledMessageSection
import com.telvilia.mobile.domain.cart.dto.vo.CartAdditionalInfo
import com.telvilia.mobile.domain.cart.dto.vo.CartPromotionBannerVO
import com.telvilia.mobile.domain.cart.dto.vo.CartRocketMarketNudgeVO
import com.telvilia.mobile.domain.cart.dto.vo.CouponSection
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams
import com.telvilia.mobile.domain.cart.dto.vo.RestockStateVO
import com.telvilia.mobile.domain.cart.presentation.model.CartIntentData
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * Callers read and write most fields directly, so this object acts as shared mutable page state;
 * only the members with getters or helper methods do any work of their own.
 */
class CartPaginationLocalDataSourceImpl(
    private val deviceUser: DeviceUser,
    private val cartSharedPrefInterface: CartSharedPrefInterface
) : CartPaginationLocalDataSource {

    override val token: String
        get() {
            // Uses memberSrl only when it is non-null and non-empty; for example, a memberSrl of
            // "" falls back to the sid stored in shared preferences.
            val sid = deviceUser.memberSrl?.takeUnless { it.isEmpty() } ?: cartSharedPrefInterface.getSid()
            return try {
                // URLEncoder form-encodes the "sid:pcid" text, so the colon becomes %3A and spaces
                // become plus signs; UTF-8 is a charset every Java platform must support, so the
                // empty-string branch is not expected to run.
                URLEncoder.encode("$sid:${deviceUser.pcid}", "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                ""
            }
        }

    override val unifiedVendorSectionIndexes = mutableListOf<Int>()
    /**
     * True as soon as any of the three Std money values is non-null; reset() does not clear them,
     * so the flag keeps its value across a reset.
     */
    override val isI18nStandardized: Boolean
        get() = totalOrderPriceValueStd != null
            || totalSalePriceValueStd != null
            || totalInstantDiscountPriceValueStd != null
    override var totalOrderPriceValueWrapper: PriceWrapper? = null
    /**
     * Once a wrapper is cached, later changes to totalOrderPriceValue are not reflected until
     * totalOrderPriceValueWrapper is set back to null.
     */
    override val totalOrderPriceWrapper: PriceWrapper
        get() {
            var wrapper = totalOrderPriceValueWrapper
            if (wrapper == null) {
                // Reached only while the cached wrapper is null; storing the result lets later
                // reads skip this call.
                wrapper = PriceWrapper.createIfAbsent(
                    totalOrderPriceValueWrapper, totalOrderPriceValue, null
                )
                totalOrderPriceValueWrapper = wrapper
            }
            return wrapper
        }
    override var totalSalePriceValueWrapper: PriceWrapper? = null
    override val totalSalePriceWrapper: PriceWrapper
        get() {
            // Unlike totalOrderPriceWrapper, this getter calls createIfAbsent on every read and
            // overwrites totalSalePriceValueWrapper with the result.
            val wrapper = PriceWrapper.createIfAbsent(
                totalSalePriceValueWrapper, totalSalePriceValue, null
            )
            totalSalePriceValueWrapper = wrapper
            return wrapper
        }
    private var instantDiscountPriceWrapper: PriceWrapper? = null
    override val totalInstantDiscountPriceValueWrapper: PriceWrapper?
        get() {
            // Same per-read pattern as the sale price, but with a private backing field that
            // setTotalInstantDiscountPriceValueWrapper replaces directly.
            instantDiscountPriceWrapper = PriceWrapper.createIfAbsent(
                instantDiscountPriceWrapper, totalInstantDiscountPriceValue, null
            )
            return instantDiscountPriceWrapper
        }

    override fun setTotalInstantDiscountPriceValueWrapper(wrapper: PriceWrapper) {
        instantDiscountPriceWrapper = wrapper
    }

    /**
     * Declared as a val initialised to 0, so the instant discount getter always passes 0 as the
     * raw value.
     */
    override val totalInstantDiscountPriceValue: Long = 0

    override var newWowBenefitLayout: Boolean = false
    override var wowSignUpSourcePage: String? = ""
    override var oosAlternativeRequested: Boolean = false

    override var wowSignUpCartBenefit: Map<String, Boolean>? = null

    override var enableFreeInstallmentOption: Boolean = false

    /**
     * Counts are stored per key and per memberSrl, so different signed-in members keep separate
     * tooltip counts on the same device.
     */
    override fun getCartCcidTooltipShowCount(key: String?): Int =
        cartSharedPrefInterface.getCartCcidTooltipShowCount(key, deviceUser.memberSrl)

    override fun setCartCcidTooltipShowCount(key: String?, value: Int?) {
        // A null value is ignored and the stored count stays unchanged.
        value?.let { cartSharedPrefInterface.setCartCcidTooltipShowCount(key, deviceUser.memberSrl, it) }
    }

    override fun reset(cartPageVO: CartPageVO) {
        // Clears the old page first; the fields assigned below are not touched by reset(), so they
        // are replaced here instead.
        reset()
        this.cartPageVO = cartPageVO
        selectedCartItemIdList = cartPageVO.getSelectedCartItemIds()
        requestParams = RequestPaginationParams(cartPageVO.getPddRequestSize())
        // A missing layout map becomes empty, which gives mergeLayoutMap a non-null base.
        layoutMap = cartPageVO.getLayoutMap() ?: emptyMap()
    }

    override fun mergeLayoutMap(newLayoutMap: Map<String, Layout>) {
        // Builds a new map in which later keys win; for example, {a=L1} merged with {a=L2, b=L3}
        // gives {a=L2, b=L3}.
        layoutMap = layoutMap + newLayoutMap
    }

    override fun savePvid(pvid: String?) {
        cartSharedPrefInterface.setPvid(pvId)
        pvId = pvid
    }

    /**
     * No local copy is kept: every read and write goes to shared preferences, so the value
     * survives beyond this instance.
     */
    override var carrotPitchId: String?
        get() = cartSharedPrefInterface.carrotPitchId
        set(value) {
            cartSharedPrefInterface.carrotPitchId = value
        }

    override var carrotPitchTime: Long?
        get() = cartSharedPrefInterface.carrotPitchIdTime
        set(value) {
            cartSharedPrefInterface.carrotPitchIdTime = value
        }

    /**
     * Clears the per-page collections, nulls the section references and sets the section indexes
     * to -1. It leaves cartPageVO, layoutMap, requestParams, the Std prices, the wrappers,
     * liveCouponSection and the remaining flags as they were.
     */
    override fun reset() {
        indexedCartItemList.clear()
        vendorItemIdCartItemIdsMap.clear()
        productSectionMap.clear()
        sectionsInTotalSummary.clear()
        requestParamsSet.clear()
        plannedDeliveryDateMap.clear()
        bundleDeliveryMap.clear()
        giftItemsInRetailSection.clear()
        selectedVendorItemIdList.clear()
        unifiedVendorSectionIndexes.clear()
        this.retailSection = null
        this.calculationSection = null
        this.controlBarSection = null
        this.couponSection = null
        this.couponSectionV2 = null
        this.hardDeliverySection = null
        this.cartTotalSummary = null
        this.restockState = null
        this.additionalInfo = null
        this.couponSectionIndex = -1
        this.calculationSectionIndex = -1
        this.globalSectionIndex = -1
        this.firstVendorSectionIndex = -1
        this.lastLoadedSectionIndex = -1
        this.hardDeliverySectionIndex = -1
        this.controlBarSectionIndex = -1
        this.carouselSectionIndex = -1
        this.totalOrderPriceValue = 0
        this.lastLoadedCartItemId = 0
        this.selectedItemCount = 0
        this.allSelectChecked = false
        this.enableFreeInstallmentOption = false
    }

    override fun updateIndex() {
        // Does nothing until reset(cartPageVO) has supplied a page.
        val cartPageVO = cartPageVO ?: return
        val size = cartPageVO.getSections().size
        (cartPageVO.getSections().size - size).takeIf { it <= 0 }?.let { offset ->
            if (couponSectionIndex != -1) {
                // Only indexes that point at a section are shifted, so -1 keeps meaning absent.
                couponSectionIndex += offset
            }
            if (calculationSectionIndex != -1) {
                calculationSectionIndex += offset
            }
            if (hardDeliverySectionIndex != -1) {
                hardDeliverySectionIndex += offset
            }
            if (carouselSectionIndex != -1) {
                carouselSectionIndex += offset
            }
        }
    }

    /**
     * Copies the selection count and the all-select flag out of the section so they can be read
     * without it; reset() restores them to 0 and false.
     */
    override fun setControlBarSection(section: ControlBarSection, index: Int) {
        controlBarSection = section
        controlBarSectionIndex = index
        selectedItemCount = section.selectedItemCount
        allSelectChecked = section.allSelectChecked
    }

    /**
     * -1 marks that the section has not been found on the loaded pages.
     */
    override var globalSectionIndex: Int = -1
    override var calculationSectionIndex: Int = -1
    override var firstVendorSectionIndex: Int = -1
    override var carouselSectionIndex: Int = -1
    override var hardDeliverySectionIndex: Int = -1
    override var controlBarSectionIndex: Int = -1
    override var couponSectionIndex: Int = -1
    override var lastLoadedSectionIndex: Int = 0
    override var cartPageVO: CartPageVO? = null
    /**
     * Derived from the size of the map keyed by string id, so an item stored twice under the same
     * key counts once.
     */
    override val totalItemCount: Int
        get() = indexedCartItemList.size
    override var totalOrderPriceValue: Long = 0
    override var totalSalePriceValueStd: CouMoneyVO? = null
    override var totalOrderPriceValueStd: CouMoneyVO? = null
    override var totalInstantDiscountPriceValueStd: CouMoneyVO? = null
    override var lastLoadedCartItemId: Long = 0
    override var fillTabSelectedIndex = 0
    override var allSelectChecked = false
    override var selectedItemCount = 0
    override var calculationSection: SummarySection? = null
    /**
     * The first section is kept by reference. Later sections are passed to
     * SummarySection.copyValue together with the held instance, and the held reference is never
     * replaced, so holders of the first object keep the same instance.
     */
    override fun updateCalculationSection(section: SummarySection) {
        val current = calculationSection
        if (current == null) {
            calculationSection = section
        } else {
            SummarySection.copyValue(section, current)
        }
    }

    override var retailSection: ProductSection? = null
    override var couponSection: CouponSection? = null
    override var couponSectionV2: CouponSectionV2? = null
    override var liveCouponSection: CouponSection? = null
    override var couponBadge: CartAdditionalInfo? = null
    override var availableCouponBadgeCount: Long = 0
    override var appliedCouponBadgeCount: Long = 0
    override var badgeImages: MutableMap<String, CouponBadgeImageDTO?> = HashMap()
    override var hardDeliverySection: TitledMessageSection? = null
    override var currentFreshPreviewPosition: Int = 0

    override val productSectionMap = mutableMapOf<String, ProductSection>()
    override var sectionsInTotalSummary: MutableMap<String, BaseDetailRowVO> = HashMap()
    /**
     * Keyed by string id; reset() empties it, which also brings totalItemCount back to 0.
     */
    override var indexedCartItemList = mutableMapOf<String, CartItem>()
    override var rocketMarketPlaceholderIndex = -1
    override var rocketMarketNudgeItems: String? = null
    override val giftItemsInRetailSection = arrayListOf<CartItem>()
    /**
     * Accepts a null vendor item id as a key; each key maps to the set of cart item ids that share
     * it.
     */
    override var vendorItemIdCartItemIdsMap: MutableMap<Long?, MutableSet<String>> = HashMap()
    override val requestParamsSet = hashSetOf<RequestParams>()
    override var selectedVendorItemIdList = hashSetOf<Int>()
    override var selectedCartItemIdList = hashSetOf<Long>()
    override var cartTotalSummary: CartTotalSummary? = null
    override var previousTotalSummary: CartTotalSummary? = null
    override var restockState: RestockStateVO? = null
    override var additionalInfo: CartAdditionalInfo? = null
    override val plannedDeliveryDateMap = hashMapOf<String, String?>()
    override val bundleDeliveryMap = hashMapOf<String, String?>()
    override var refreshRocketMarketNudgeUrl: String? = null
    override var cartId: String? = null
    /**
     * Only reset(cartPageVO) and mergeLayoutMap can change this from outside the property.
     */
    override var layoutMap: Map<String, Layout> = emptyMap()
        private set
    override var wowBenefitInfo: CartWowBenefitVO? = null
    override var controlBarSection: ControlBarSection? = null
    override var wowSignupLoyaltyInfoAdjusted: Boolean = false
    override var wowSignupLoyaltyInfoSummarySectionChanged: Boolean = false
    override var wowSignupLoyaltyInfoTotalCalculationChanged: Boolean = false
    override var tooltipHasAnimationOnLoading = false
    override var cartIntentData = CartIntentData()
    override var rocketMarketNudgeVO: CartRocketMarketNudgeVO? = null
    override var isFragmentHidden = false
    override var mergedNudgeParams: String? = null
    override var isAlreadyShowCcidTooltip = false
    override val cartItemFooters = hashMapOf<String, CartItemFooter>()
    override var cartPromotionBanner: CartPromotionBannerVO? = null
    override var redeemCouponMessage: String? = ""
    override var totalSalePriceValue: Long = 0
        private set
    override var isSelectedWowSignupNudge: Boolean? = null
    override var wowSignUpNudge: CartWowSignUpNudgeRow? = null
    override var additionalSummary: Map<String, String?>? = null
    /**
     * Starts with default params; reset(cartPageVO) replaces it with params sized by the page's
     * request size.
     */
    override var requestParams = RequestPaginationParams()
    override var cartItemIdToScroll: Long = -1L
    override var checkoutButtonInfo: CheckoutBtnInfo? = null
    override var currentCardCode: String? = null
    override var pvId: String? = null
    override var purchaseType: String? = null
    override var recentAddedToggle: Boolean? = null
    override var isGiftOptionSelected = false
}
