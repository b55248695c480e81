/*
 * Merges a paged cart into one stored CartPageVO and answers cart queries from the pagination
 * local data source, which holds all shared state. updateCartPageVO takes each next page and walks
 * its sections. Product sections either extend an already-loaded section with the same groupId or
 * are inserted at a running section index. Their items are registered for delivery-date, restock,
 * coupon and additional-info requests, with string keys in requestParamsSet filtering repeats.
 * After the walk, the stored summary, gift wrapping, remote-area message, retail gift items and
 * widget managers are reapplied. The remaining members read or update the same data source for
 * tooltips, coupon counts, carousel info, delivery-date countdowns and freebie logging.
 */
package com.telvilia.mobile.domain.cart.data.repository

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.TextButtonDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.elements.TextVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TextButtonVO
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartWowBenefitVO
import com.telvilia.mobile.domain.cart.common.dto.CartToolTipVO
import com.telvilia.mobile.domain.cart.data.datasource.CartPaginationLocalDataSource
import com.telvilia.mobile.domain.cart.dto.CarouselSection
import com.telvilia.mobile.domain.cart.dto.CartAdditionalLandingInfo
import com.telvilia.mobile.domain.cart.dto.CartCouponItemOld
import com.telvilia.mobile.domain.cart.dto.CartFooterProductItem
import com.telvilia.mobile.domain.cart.dto.CartFreebieSection
import com.telvilia.mobile.domain.cart.dto.CartGiftWrappingSection
import com.telvilia.mobile.domain.cart.dto.CartPageVO
import com.telvilia.mobile.domain.cart.dto.CartPddItem
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.dto.CartProductItem.Type
import com.telvilia.mobile.domain.cart.dto.CartSection
import com.telvilia.mobile.domain.cart.dto.CartSectionHelper
import com.telvilia.mobile.domain.cart.dto.CartThresholdWidgetProductItem
import com.telvilia.mobile.domain.cart.dto.CartTotalSummary
import com.telvilia.mobile.domain.cart.dto.Coupon
import com.telvilia.mobile.domain.cart.dto.GiftSection
import com.telvilia.mobile.domain.cart.dto.HighlightTotalDiscountSection
import com.telvilia.mobile.domain.cart.dto.ProductSection
import com.telvilia.mobile.domain.cart.dto.SelectedItemPreviewVO
import com.telvilia.mobile.domain.cart.dto.SummarySection
import com.telvilia.mobile.domain.cart.dto.TitledMessageSection
import com.telvilia.mobile.domain.cart.dto.WowSignUpNudgeType
import com.telvilia.mobile.domain.cart.dto.vo.CartAdditionalBadgeItem
import com.telvilia.mobile.domain.cart.dto.vo.CartGiftItem
import com.telvilia.mobile.domain.cart.dto.vo.CartGiftTitle
import com.telvilia.mobile.domain.cart.dto.vo.CartSelectAllV3DTO
import com.telvilia.mobile.domain.cart.dto.vo.CouponSection
import com.telvilia.mobile.domain.cart.dto.vo.FreebieItemVO
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams.AdditionalInfoPayload
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams.PddRequestPayload
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams.RestockStatePayload
import com.telvilia.mobile.domain.cart.presentation.model.CarouselManager
import com.telvilia.mobile.domain.cart.presentation.model.CartFbiWidgetManager
import com.telvilia.mobile.domain.cart.presentation.model.CartIntendedToBuyManager
import com.telvilia.mobile.domain.cart.presentation.model.CartIntentData
import com.telvilia.mobile.domain.cart.presentation.model.CartModel
import com.telvilia.mobile.domain.cart.presentation.view.util.CartCountdownHelper
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.Predicate

/**
 * 장바구니 공통 Repository
 *
 * 페이지네이션 로직, CartPageVO 관리, 인덱스 관리 기능 제공
 */
open class CartCommonRepository(
    localDataSource: CartPaginationLocalDataSource,
    private val carouselManager: CarouselManager,
    private val cartFbiWidgetManager: CartFbiWidgetManager,
    private val cartIntendedToBuyManager: CartIntendedToBuyManager
) : ICartCommonRepository {

    /**
     * Every getter and update below reads or writes through this data source, so the repository
     * keeps no other state besides the three injected managers.
     */
    private val dataSource: CartPaginationLocalDataSource = localDataSource

    /**
     * Appends a following page to the stored page. A section whose groupId is already known is
     * merged into its earlier section. Every other section is inserted after the last loaded
     * index. Afterwards, summary-driven sections are refreshed.
     */
    override fun updateCartPageVO(
        nextPageVO: CartPageVO,
        countdownHelper: CartCountdownHelper,
        pddRequestPayload: PddRequestPayload,
        restockStatePayload: RestockStatePayload,
        additionalInfoPayload: AdditionalInfoPayload
    ) {
        // With no stored page nothing is merged, and not even the next-page URL is kept.
        val cartPageVO = dataSource.cartPageVO ?: return
        // New sections start right after the last loaded one; e.g. with lastLoadedSectionIndex 7
        // the first new section goes to 8. The counter only advances for inserted sections, not
        // for merged ones.
        var lastSectionIndex = dataSource.lastLoadedSectionIndex + 1
        // Only the next-page URL is taken from the new page's apiInfo; the stored page's other
        // apiInfo values stay as first loaded.
        cartPageVO.apiInfo.nextPageUrl = nextPageVO.apiInfo.nextPageUrl
        // Cleared before the loop so that the carousel sections added to the manager below come
        // from this page only.
        carouselManager.clear()
        // Inside run, names such as plannedDeliveryDateMap, hardDeliveryRegion,
        // remoteAreaInfoSection and badgeImages resolve on the next page.
        nextPageVO.run {
            sections.forEach { section ->
                if (section is ProductSection) {
                    // Defaults for a section not seen before: it takes the next free section index
                    // and its items are numbered from 0.
                    var sectionIndex = lastSectionIndex
                    var itemIndex = 0
                    val productSectionMap = dataSource.productSectionMap
                    // A product group split across pages is found here by groupId. It keeps its
                    // first section index, and its item numbering continues after the items it
                    // already has. E.g. with 5 existing items, the new items get item indexes 5, 6
                    // and so on.
                    val baseSection = productSectionMap[section.groupId]
                    if (baseSection != null) {
                        sectionIndex = baseSection.sectionIndex
                        itemIndex = baseSection.cartItemList?.size ?: 0
                    }
                    // Items are indexed and their request params registered before any merge, so
                    // merged items are also found by cartItemId.
                    addProductSectionItems(
                        section,
                        sectionIndex,
                        itemIndex,
                        false,
                        pddRequestPayload,
                        restockStatePayload,
                        additionalInfoPayload
                    )
                    // This runs once for each product section of the page, so with several product
                    // sections the page's delivery-date maps are processed several times.
                    processPdd(plannedDeliveryDateMap, bundleDeliveryMap, countdownHelper)
                    // The remote-area message is pushed here only when the page flags a hard
                    // delivery region.
                    if (hardDeliveryRegion) updateHardDeliveryTitledMessageSection(remoteAreaInfoSection)
                    // Merge path: the items go onto the earlier section and its footer is replaced
                    // by the new one. return@forEach then skips header handling, badge images, map
                    // registration and registerSection, so no index is used up.
                    baseSection?.run {
                        this.cartItemList.addAll(section.cartItemList)
                        this.sectionFooter = section.sectionFooter
                        return@forEach
                    }
                    // A unified-header section joins the current run of such sections. Any other
                    // product section ends the run by resetting the marker to -1.
                    if (section.unifiedHeader)
                        handleVendorSectionHeader(section, lastSectionIndex)
                    else dataSource.firstVendorSectionIndex = -1

                    // Badge images are taken from the page only when a new product section is
                    // added.
                    setBadgeImages(badgeImages)
                    // Sections without a groupId are never put in the map, so a later page cannot
                    // merge into them.
                    section.groupId?.let { productSectionMap[it] = section }
                } else if (section is CarouselSection) {
                    // Carousel sections are handed to the manager and still inserted below like
                    // any other section.
                    carouselManager.addSection(section)
                }
                // The post-increment passes the current index and then moves the counter, e.g. 8
                // is used here and the next section gets 9.
                registerSection(cartPageVO.sections, section, lastSectionIndex++)
            }
        }
        // The index rebuild runs once, after all of this page's sections are inserted.
        dataSource.updateIndex()
        // These refreshes read the summary already held in the data source, not anything from the
        // next page. They reapply last-known totals, gift wrapping, remote-area message and retail
        // gifts to the grown section list.
        applyTotalSummary(dataSource.cartTotalSummary)
        updateGiftWrappingOption(dataSource.cartTotalSummary?.giftWrappingOption)
        updateHardDeliveryTitledMessageSection(dataSource.hardDeliverySection)
        updateRetailGiftSection()
        cartFbiWidgetManager.refresh()
        cartIntendedToBuyManager.refresh()
        // Only the threshold widget of the product section with groupId "RETAIL" is refreshed.
        updateRecoWidget(dataSource.cartTotalSummary, "RETAIL")
    }

    /**
     * Copies a cart total summary into the stored page and the data source. A null summary changes
     * nothing.
     */
    protected fun applyTotalSummary(summary: CartTotalSummary?) {
        if (summary == null) return
        // The whole summary section map is kept; updateFreebieInCartSection reads its
        // "CART_FREEBIE" entry later.
        summary.sections?.let { dataSource.sectionsInTotalSummary = it }
        // Totals and the summary section are only applied when the "SUMMARY_WIDGET" entry is a
        // SummarySection. The message and installment copies at the end run either way.
        val summarySection = summary.sections?.get("SUMMARY_WIDGET") as? SummarySection
        if (summarySection != null) {
            summarySection.placeholder = false
            // The groupId is set so that findSectionIndex("SUMMARY_WIDGET") still finds the
            // section after it replaces the old one below.
            summarySection.groupId = "SUMMARY_WIDGET"
            dataSource.updateCalculationSection(summarySection)
            // The summary section's amounts go into the shared request params, the same object
            // that the requestParams getter returns.
            dataSource.requestParams.totalOrderPriceValue = summarySection.totalOrderPriceValueWrapper.amount
            dataSource.requestParams.totalSalePriceValue = summarySection.totalSalePriceValueWrapper.amount
            dataSource.requestParams.totalInstantDiscountPriceValue = summarySection.totalInstantDiscountPriceValueWrapper.amount
            dataSource.requestParams.totalBundleDiscount = summarySection.totalBundleDiscountValueWrapper.amount
            dataSource.requestParams.totalOrderPriceValueStd = summarySection.totalOrderPriceValueStd
            dataSource.requestParams.totalSalePriceValueStd = summarySection.totalSalePriceValueStd
            dataSource.requestParams.totalInstantDiscountPriceValueStd = summarySection.totalInstantDiscountPriceValueStd
            dataSource.requestParams.totalBundleDiscountStd = summarySection.totalBundleDiscountValueStd
            // The data source wrappers come from the summary itself, not from its SUMMARY_WIDGET
            // section copied above.
            summary.run {
                dataSource.totalOrderPriceValueWrapper = totalOrderPriceValueWrapper
                dataSource.totalSalePriceValueWrapper = totalSalePriceValueWrapper
                dataSource.totalInstantDiscountPriceValueWrapper = totalInstantDiscountPriceValueWrapper
                dataSource.totalOrderPriceValueStd = totalOrderPriceValueStd
                dataSource.totalSalePriceValueStd = totalSalePriceValueStd
                dataSource.totalInstantDiscountPriceValueStd = totalInstantDiscountPriceValueStd
            }
            // The page entry is only replaced in place when found within bounds; a missing section
            // (-1) leaves the list unchanged rather than inserting.
            dataSource.cartPageVO?.let { cartPageVO ->
                val calculationSectionIndex = findSectionIndex("SUMMARY_WIDGET")
                if (0 <= calculationSectionIndex && calculationSectionIndex < cartPageVO.sections.size) {
                    cartPageVO.sections[calculationSectionIndex] = summarySection
                }
            }
            // A null ccidTooltip removes the CCID tooltip from the page.
            updateCcidTooltip(summarySection.ccidTooltip)
        }
        CartSectionHelper.copyFreeRetailDeliveryMessage(summary, dataSource.cartPageVO)
        dataSource.cartPageVO?.run { CartSectionHelper.copyMessageBoxesFromSummary(this, summary) }
        dataSource.cartPageVO?.run { CartSectionHelper.replaceFreeInstallmentOptionFromSummary(this, summary) }
    }

    /**
     * Indexes a product section's items and registers their request params. When
     * isMainProductPageApi is true, delivery-date and restock params go into the shared
     * requestParams. Otherwise they go into the given payloads. Additional-info params always go
     * into requestParams, and into the payload too when not from the main page API.
     */
    protected fun addProductSectionItems(
        section: ProductSection,
        sectionIndex: Int,
        itemIndex: Int,
        isMainProductPageApi: Boolean,
        pddRequestPayload: PddRequestPayload?,
        restockStatePayload: RestockStatePayload?,
        additionalInfoPayload: AdditionalInfoPayload?
    ) {
        // Only the first retail section is kept. For global sections the last one seen wins.
        if (section.bundleType == CartSection.BundleType.RETAIL && dataSource.retailSection == null) {
            dataSource.retailSection = section
        } else if (section.bundleType == CartSection.BundleType.GLOBAL) {
            dataSource.globalSectionIndex = sectionIndex
        }

        // Reset, then set from every item in the loop, so it ends as the last item's vendorId, or
        // null for an empty list.
        section.vendorId = null
        section.cartItemList.forEachIndexed { index, item ->
            if (item.type == Type.CART_PRODUCT || item.type == Type.CART_FREE_FRUIT_BOUGHT_ITEM)
                addItemRequestParams(item, isMainProductPageApi, pddRequestPayload, restockStatePayload, additionalInfoPayload)
            if (item.type == Type.SAVE_FOR_LATER_ITEM)
                addItemRequestParams(item, isMainProductPageApi, pddRequestPayload, restockStatePayload, additionalInfoPayload)
            // Buy-later items only get an additional-info request.
            if (item.type == Type.BUY_LATER_ITEM) {
                // The + here adds the two Longs as numbers, e.g. vendorItemId 100 and cartItemId 7
                // give 107.
                val id = item.vendorItemId + item.cartItemId
                val key = "additional-$id-${item.quantity}-${isSelectedCartItemId(item.cartItemId)}"
                // Set.add returns false for a key already present, so an item is requested once
                // per quantity and selection state. A changed quantity or selection makes a new
                // key.
                if (dataSource.requestParamsSet.add(key)) {
                    dataSource.requestParams.addAdditionalInfoParam(item.cartItemId, item.vendorItemId, item.quantity)
                    if (!isMainProductPageApi) additionalInfoPayload?.addAdditionalInfoParam(item.cartItemId, item.vendorItemId, item.quantity)
                }
            }
            // Only these four item types can be looked up by cartItemId or by vendorItemId.
            if (item.type in listOf(Type.CART_PRODUCT, Type.BUY_LATER_ITEM, Type.CART_FREE_FRUIT_BOUGHT_ITEM, Type.SAVE_FOR_LATER_ITEM)) {
                dataSource.indexedCartItemList[item.cartItemId] = item
                addVendorItemCartItemId(item.cartItemId, item.vendorItemId)
            }
            // Items with cartItemId 0 do not move the last loaded id; it ends as the last nonzero
            // id in list order.
            if (item.cartItemId != 0L)
                dataSource.lastLoadedCartItemId = item.cartItemId
            // Footer items are also registered by their group id.
            if (item is CartFooterProductItem)
                registerCartItemFooters(listOf(item))

            item.sectionIndex = sectionIndex
            // Positions continue from the given offset; e.g. with itemIndex 3 the first item gets
            // 3 and the second 4.
            item.itemIndex = index + itemIndex
            section.vendorId = item.vendorId
        }
    }

    /**
     * The first unified-header section of a run keeps its header and records its index. Each
     * following one drops its header and points at that first index. E.g. unified sections at 4, 5
     * and 6: sections 5 and 6 lose their headers, and 4 is listed once.
     */
    protected fun handleVendorSectionHeader(section: ProductSection, lastSectionIndex: Int) {
        // -1 means no run is open, which updateCartPageVO sets whenever a non-unified product
        // section appears.
        if (dataSource.firstVendorSectionIndex == -1) {
            dataSource.firstVendorSectionIndex = lastSectionIndex
        } else {
            section.sectionHeaderV2 = null
            section.sameHeaderSectionIndex = dataSource.firstVendorSectionIndex
            // The contains check keeps the first section's index from being added once per
            // follower.
            if(!dataSource.unifiedVendorSectionIndexes.contains(dataSource.firstVendorSectionIndex))
                dataSource.unifiedVendorSectionIndexes.add(dataSource.firstVendorSectionIndex)
        }
    }

    /**
     * Registers delivery-date, restock, coupon and additional-info params for one item.
     */
    private fun addItemRequestParams(
        item: CartProductItem,
        isMainProductPageApi: Boolean,
        pddRequestPayload: PddRequestPayload?,
        restockStatePayload: RestockStatePayload?,
        additionalInfoPayload: AdditionalInfoPayload?
    ) {
        // cartItemId is not part of this key, so two cart items with the same vendor item,
        // quantity and vendor yield a single delivery-date request.
        val pddKey = "pdd-${item.vendorItemId}-${item.quantity}-${item.vendorId}"
        if (dataSource.requestParamsSet.add(pddKey)) {
            if (isMainProductPageApi)
                dataSource.requestParams.addPddParam(item.vendorItemId, item.quantity, item.vendorId, item.bundleId, item.cartItemId)
            else pddRequestPayload?.addPddRequestParam(item.vendorItemId, item.quantity, item.vendorId, item.bundleId, item.cartItemId)
        }
        // Restock state is only requested for items flagged isRestock, once per itemId and
        // vendorItemId pair.
        if (item.isRestock) {
            val key = "res-${item.itemId}-${item.vendorItemId}"
            if (dataSource.requestParamsSet.add(key)) {
                if (isMainProductPageApi) dataSource.requestParams.addRestockStateParam(item.itemId, item.vendorItemId)
                else restockStatePayload?.addRestockStateParam(item.itemId, item.vendorItemId)
            }

        }
        // Coupon params have no key check, so they are added each time a selected item passes
        // through here.
        if (isSelectedCartItemId(item.cartItemId))
            dataSource.requestParams.addCouponParam(
                item.vendorItemId,
                item.quantity,
                item.salePriceWrapper.amount,
                item.totalFinalPriceWrapper.amount,
                item.salePriceStd,
                item.totalFinalPriceStd
            )
        // cartItemId and vendorItemId are joined as text here, e.g. 12 and 345 with quantity 2
        // while selected give "additional-12345-2-true".
        val additionalKey = "additional-${item.cartItemId}${item.vendorItemId}-${item.quantity}-${isSelectedCartItemId(item.cartItemId)}"
        if (dataSource.requestParamsSet.add(additionalKey)) {
            dataSource.requestParams.addAdditionalInfoParam(item.cartItemId, item.vendorItemId, item.quantity)
            // The payload only gets the param when the key is new, and only when not called from
            // the main page API.
            if (!isMainProductPageApi) additionalInfoPayload?.addAdditionalInfoParam(item.cartItemId, item.vendorItemId, item.quantity)
        }
    }

    /**
     * Rebuilds the gift items shown inside the retail section from the stored summary's
     * extraSectionData. Nothing happens unless the retail section has a footer, either a
     * sectionFooter or a CART_ITEM_FOOTER item.
     */
    protected fun updateRetailGiftSection() {
        if (!hasSectionFooter(dataSource.retailSection)) return
        val cartTotalSummary = dataSource.cartTotalSummary ?: return
        val extraSectionData = cartTotalSummary.extraSectionData
        // An empty or missing gift map only removes previously inserted gift items.
        if (extraSectionData.isNullOrEmpty()) {
            removeGiftItemsFromRetail()
            return
        }
        // Old gift items are removed before re-adding, so repeated calls do not stack duplicates.
        removeGiftItemsFromRetail()
        extraSectionData.forEach { (_, giftSection) -> addGiftSection(giftSection.giftTitle, giftSection.giftItems) }
    }

    /**
     * Appends the cart item id to the list kept for its vendor item. There is no check for
     * duplicates, so registering the same item twice stores its id twice.
     */
    private fun addVendorItemCartItemId(cartItemId: Long, vendorItemId: Long) {
        val cartItemIds = dataSource.vendorItemIdCartItemIdsMap[vendorItemId] ?: mutableListOf()
        (cartItemIds as? MutableList<Long>)?.add(cartItemId)
        dataSource.vendorItemIdCartItemIdsMap[vendorItemId] = cartItemIds
    }

    /**
     * A missing cart id is reported as an empty string even though the type is nullable.
     */
    override val cartId: String?
        get() = dataSource.cartId ?: ""

    override val totalItemCount: Int
        get() = dataSource.totalItemCount

    /**
     * Prefers the page's count, then the control bar's, then 0.
     */
    override val displayTotalItemCount: Int
        get() = cartPageVO?.totalItemCount ?: dataSource.controlBarSection?.totalItemCount ?: 0

    override val selectedItemCount: Int
        get() = dataSource.selectedItemCount

    /**
     * Counts indexed items that are not selected, not adult-restricted, not out of stock and
     * enabled. The index also holds buy-later and save-for-later items.
     */
    override val unselectedItemCount: Int
        get() = dataSource.indexedCartItemList.values.filterNotNull().filter { item ->
            !isSelectedCartItemId(item.cartItemId)
                    && !item.isHasAdultBundleItem
                    && !item.isAdultDisplayType
                    && !item.isOos
                    && item.isEnabled
        }.count()

    override val selectedCartItemIds: MutableSet<Long>
        get() = dataSource.selectedCartItemIdList

    override fun isSelectedCartItemId(cartItemId: Long): Boolean {
        return dataSource.selectedCartItemIdList.contains(cartItemId)
    }

    override val cartPageVO: CartPageVO?
        get() = dataSource.cartPageVO

    override val controlBarSectionIndex: Int
        get() = dataSource.controlBarSectionIndex

    /**
     * Both indexes are found by a linear scan of the page on each read.
     */
    override val calculationSectionIndex: Int
        get() = findSectionIndex("SUMMARY_WIDGET")

    override val freshSectionIndex: Int
        get() = findSectionIndex("ROCKET_FRESH")

    /**
     * Returns the position of the first section with the given groupId. Returns -1 when no page is
     * stored or none matches.
     */
    protected fun findSectionIndex(groupId: String): Int {
        val cartPageVO = dataSource.cartPageVO ?: return -1

        cartPageVO.sections?.forEachIndexed { index, cartSection ->
            if (cartSection.groupId == groupId) return index
        }

        return -1
    }

    /**
     * False when no page is stored; true when any section uses one of the four empty-cart view
     * types.
     */
    override fun hasEmptySection(): Boolean {
        val sections = dataSource.cartPageVO?.sections ?: return false
        return sections.any { section ->
            section.commonViewType in listOf(
                CommonViewType.CART_EMPTY_LOGIN_IMAGE_SECTION,
                CommonViewType.CART_EMPTY_LOGOUT_IMAGE_SECTION,
                CommonViewType.CART_EMPTY_LOGIN_TEXT_SECTION,
                CommonViewType.CART_EMPTY_LOGOUT_TEXT_SECTION
            )
        }
    }

    /**
     * Only regular products and free-fruit bought items count; buy-later and save-for-later items
     * do not.
     */
    override fun hasProductItem(): Boolean {
        return dataSource.indexedCartItemList.values.any { item ->
            item != null && (item.type == Type.CART_PRODUCT || item.type == Type.CART_FREE_FRUIT_BOUGHT_ITEM)
        }
    }

    override val isAlreadyShowCcidTooltip: Boolean
        get() = dataSource.isAlreadyShowCcidTooltip

    override fun setAlreadyShowCcidTooltip() {
        dataSource.isAlreadyShowCcidTooltip = true
    }

    override fun getToolTip(toolTipType: CartToolTipVO.CartToolTipType?): CartToolTipVO? =
        cartPageVO?.tooltipMap?.get(toolTipType)

    /**
     * Does nothing when no page or tooltip map exists.
     */
    override fun addTooltip(cartToolTipType: CartToolTipVO.CartToolTipType, tooltip: CartToolTipVO?) {
        dataSource.cartPageVO?.tooltipMap?.put(cartToolTipType, tooltip)
    }

    override fun removeToolTipVO(cartToolTipType: CartToolTipVO.CartToolTipType?) {
        dataSource.cartPageVO?.tooltipMap?.remove(cartToolTipType)
    }

    override val tooltipId: String?
        get() = dataSource.cartTotalSummary?.totalCalculation?.ccidTooltip?.id

    /**
     * The show count is stored per tooltip id, taken from the summary's totalCalculation.
     */
    override val cartCcidTooltipShowCount: Int
        get() = dataSource.getCartCcidTooltipShowCount(tooltipId)

    /**
     * Read-modify-write of the stored count, e.g. 2 becomes 3.
     */
    override fun increaseCartCcidTooltipShowCount() {
        dataSource.setCartCcidTooltipShowCount(
            tooltipId, cartCcidTooltipShowCount + 1
        )
    }

    override val summarySection: SummarySection?
        get() = dataSource.calculationSection

    /**
     * The coupon counts below are 0 when no summary is stored.
     */
    override val availableCouponCount: Long
        get() = cartTotalSummary?.availableCouponCount ?: 0

    override val availableWowCouponCount: Long
        get() = cartTotalSummary?.availableWowCouponCount ?: 0

    override val totalCouponCount: Long
        get() = cartTotalSummary?.totalCouponCount ?: 0

    override val totalWowCouponCount: Long
        get() = cartTotalSummary?.totalWowCouponCount ?: 0

    override val selectedCouponCount: Long
        get() = countAppliedCoupons(null)

    /**
     * The newer coupon list is used when present. Its -1 result means no such list, which falls
     * back to the older list filtered by wowOnly.
     */
    override val selectedWowCouponCount: Long
        get() {
            val wowCoupons = countAppliedCouponsV2 { it.wowOnly }
            return if (wowCoupons < 0) countAppliedCoupons { it.isWowOnlyCoupon() } else wowCoupons
        }

    override val couponDiscountPrice: Long
        get() = cartTotalSummary?.couponDiscountPrice ?: 0L

    override val availableCouponBadgeCount: Long
        get() = dataSource.availableCouponBadgeCount

    override val appliedCouponBadgeCount: Long
        get() = dataSource.appliedCouponBadgeCount

    override val fillTabSelectedIndex: Int
        get() = dataSource.fillTabSelectedIndex

    override fun setFillTabSelectedIndex(tabSelectedIndex: Int) {
        dataSource.fillTabSelectedIndex = tabSelectedIndex
    }

    override val isAllSelectChecked: Boolean
        get() = dataSource.allSelectChecked

    /**
     * Only stores the flag; item selections are not changed here.
     */
    override fun updateCheckedAll(isAllSelectChecked: Boolean) {
        dataSource.allSelectChecked = isAllSelectChecked
    }

    override val cartTotalSummary: CartTotalSummary?
        get() = dataSource.cartTotalSummary

    /**
     * A null nudge type counts as whole-cart. In that case an empty tooltip map is ignored instead
     * of clearing the tooltips.
     */
    override fun updateTooltips(cartSelectAllV3DTO: CartSelectAllV3DTO) {
        applyTooltipMap(cartSelectAllV3DTO.tooltips, isWholeCartNudge(cartSelectAllV3DTO.wowSignUpNudgeType))
    }

    protected fun updateTooltipsFromSummary(cartTotalSummary: CartTotalSummary) {
        applyTooltipMap(cartTotalSummary.tooltips, isWholeCartNudge(cartTotalSummary.wowSignUpNudgeType))
    }

    /**
     * E.g. a nudge type other than WHOLE_CART_ITEMS returns false, so an empty tooltip map then
     * clears the three tooltips.
     */
    protected fun isWholeCartNudge(wowSignUpNudgeType: WowSignUpNudgeType?): Boolean {
        return wowSignUpNudgeType == null || WowSignUpNudgeType.WHOLE_CART_ITEMS == wowSignUpNudgeType
    }

    /**
     * Handles exactly three tooltip types. A type that is missing from the map or null is removed
     * from the page, and other types in the map are ignored.
     */
    override fun updateTooltips(tooltips: Map<CartToolTipVO.CartToolTipType, CartToolTipVO?>) {
        val cartPageVO = cartPageVO ?: return
        val cartToolTipType = CartToolTipVO.CartToolTipType.WOW_SIGNUP_NUDGE
        val wowSignupNudgeTooltip = tooltips[cartToolTipType]
        if (wowSignupNudgeTooltip != null) {
            cartPageVO.tooltipMap.put(cartToolTipType, wowSignupNudgeTooltip)
        } else {
            cartPageVO.tooltipMap.remove(cartToolTipType)
        }
        val sameDayToolTipType = CartToolTipVO.CartToolTipType.SAME_DAY_DELIVERY_NUDGE
        val sameDayDeliveryTooltip = tooltips[sameDayToolTipType]
        if (sameDayDeliveryTooltip != null) {
            cartPageVO.tooltipMap.put(sameDayToolTipType, sameDayDeliveryTooltip)
        } else {
            cartPageVO.tooltipMap.remove(sameDayToolTipType)
        }
        val ccidToolTipType = CartToolTipVO.CartToolTipType.CCID_TOOLTIP
        val ccidTooltip = tooltips[ccidToolTipType]
        if (ccidTooltip != null) {
            cartPageVO.tooltipMap.put(ccidToolTipType, ccidTooltip)
        } else {
            cartPageVO.tooltipMap.remove(ccidToolTipType)
        }
    }

    /**
     * Because the map holds only the CCID entry, the wow-signup and same-day tooltips are also
     * removed from the page.
     */
    fun updateCcidTooltip(ccidTooltip: CartToolTipVO?) {
        updateTooltips(mapOf(CartToolTipVO.CartToolTipType.CCID_TOOLTIP to ccidTooltip))
    }

    override fun updateSelectedWowSignupNudge(isSelectedWowSignupNudge: Boolean) {
        dataSource.selectedWowSignupNudge = isSelectedWowSignupNudge
    }

    override fun newWowBenefitLayout(): Boolean {
        return dataSource.newWowBenefitLayout
    }

    /**
     * Returns the first gift-wrapping section on the page, or null when there is none or no page.
     */
    override fun findGiftWrappingOption(): CartGiftWrappingSection? {
        val cartPageVO = cartPageVO ?: return null
        return cartPageVO.sections?.firstOrNull { it is CartGiftWrappingSection } as? CartGiftWrappingSection
    }

    override val isGiftWrappingOptionSelected: Boolean
        get() = dataSource.isGiftOptionSelected

    override fun updateGiftWrappingOptionSelected(isGiftWrappingOptionSelected: Boolean) {
        dataSource.isGiftOptionSelected = isGiftWrappingOptionSelected
    }

    override fun findHighlightTotalDiscountSection(): HighlightTotalDiscountSection? {
        val cartPageVO = cartPageVO ?: return null
        return cartPageVO.sections?.firstOrNull { it is HighlightTotalDiscountSection } as? HighlightTotalDiscountSection
    }

    /**
     * Ids of 0 or below return null without a lookup.
     */
    override fun getItemByCartItemId(cartItemId: Long): CartProductItem? {
        return if (cartItemId > 0) dataSource.indexedCartItemList[cartItemId] else null
    }

    /**
     * The selected flag follows the incoming option, and null counts as unchecked. A null option
     * turns the page's section into a placeholder; otherwise the page's section is updated from
     * it. Without such a section on the page, only the flag changes.
     */
    override fun updateGiftWrappingOption(giftWrappingOption: CartGiftWrappingSection?) {
        updateGiftWrappingOptionSelected(giftWrappingOption?.checked == true)
        val innerGiftWrappingOption = findGiftWrappingOption()
        if (innerGiftWrappingOption != null) {
            if (giftWrappingOption == null) {
                innerGiftWrappingOption.placeholder = true
            } else {
                innerGiftWrappingOption.update(giftWrappingOption)
            }
        }
    }

    /**
     * Updates the free-shipping threshold widget item of the page's product section in the group
     * from the matching item in the summary's section of the same group. Nothing changes when the
     * page has no such widget. The summary side may be null when passed on.
     */
    protected fun updateRecoWidget(cartTotalSummary: CartTotalSummary?, groupId: String) {
        L.log("RECO", "updateRetailRecoWidget")
        val prevRecentlyViewedWidget = cartPageVO?.let { CartSectionHelper.findProductSectionByGroupId(it, groupId) }?.cartItemList
            ?.firstOrNull { it.type == Type.CART_FREE_SHIPPING_THRESHOLD_WIDGET } as? CartThresholdWidgetProductItem
        val newRecentlyViewedWidget =
            (cartTotalSummary?.sections?.get(groupId) as? ProductSection)?.cartItemList?.firstOrNull { it.type == Type.CART_FREE_SHIPPING_THRESHOLD_WIDGET } as? CartThresholdWidgetProductItem
        prevRecentlyViewedWidget?.updateFromSummary(newRecentlyViewedWidget)

    }

    /**
     * Sets the carousel index for each carousel section until one with a non-empty request URL is
     * found. That carousel's type and URL then go to the manager. If none has a URL, the index
     * ends on the last carousel and the manager is not told.
     */
    override fun setCarouselInfoFromCartVO() {
        val cartPageVO = cartPageVO
        val sections = cartPageVO?.sections ?: return
        for (i in sections.indices) {
            if (sections[i] is CarouselSection) {
                dataSource.carouselSectionIndex = i
                val carouselRequestUrl = (sections[i] as CarouselSection).requestUrl
                if (!carouselRequestUrl.isNullOrEmpty()) {
                    val carouselSectionType = (sections[i] as CarouselSection).carouselType
                    setCarouselType(carouselSectionType)
                    setCarouselRequestUrl(carouselRequestUrl)
                    break
                }
            }
        }
    }

    override fun setCarouselType(string: String?) {
        carouselManager.setSectionTitle(string)
    }

    override fun setCarouselRequestUrl(string: String?) {
        carouselManager.setSectionId(string)
    }

    /**
     * Unlike the method above, every carousel with a non-empty request URL is added as an entry,
     * without stopping at the first.
     */
    override fun setEmptyCarouselInfoFromCartVO() {
        val cartPageVO = cartPageVO
        val sections = cartPageVO?.sections ?: return
        for (i in sections.indices) {
            if (sections[i] is CarouselSection) {
                val id = (sections[i] as CarouselSection).requestUrl
                if (!id.isNullOrEmpty()) {
                    val title = (sections[i] as CarouselSection).carouselType
                    carouselManager.addEntry(id, title)
                }
            }
        }
    }

    override val recentAddedToggle: Boolean?
        get() = dataSource.recentAddedToggle

    /**
     * Merges delivery-date data into the data source and registers countdowns.
     */
    override fun processPdd(
        plannedDeliveryDateMap: Map<String, CartPddItem?>?,
        bundleDeliveryMap: MutableMap<String, MutableMap<String, CartPddItem?>>?,
        countdownHelper: CartCountdownHelper
    ) {
        // New planned dates overwrite stored ones with the same key, and countdowns are registered
        // only for the new map.
        if (plannedDeliveryDateMap != null) {
            dataSource.plannedDeliveryDateMap.putAll(plannedDeliveryDateMap)
            applyPddCountdown(plannedDeliveryDateMap, countdownHelper)
        }
        bundleDeliveryMap ?: return
        // For vendors already stored with a map, the new entries are merged into that map when it
        // is a HashMap. They are also taken out of the caller's map, so only unseen vendors are
        // added below.
        for ((vendor, oldVendorPDD) in dataSource.bundleDeliveryMap) {
            oldVendorPDD ?: continue
            val newVendorPDD = bundleDeliveryMap.remove(vendor) ?: continue
            (oldVendorPDD as? HashMap<String, CartPddItem?>)?.putAll(newVendorPDD)
        }
        dataSource.bundleDeliveryMap.putAll(bundleDeliveryMap)
        // Countdowns are applied to every stored vendor map, including entries from earlier pages.
        for (items in dataSource.bundleDeliveryMap.values) {
            items?.run { applyPddCountdown(this, countdownHelper) }
        }
    }

    /**
     * Each key is parsed as the item's vendorItemId, and a non-numeric key gives 0. Null entries
     * are skipped. Only items with a positive countdownTime are registered.
     */
    private fun applyPddCountdown(plannedDeliveryDateMap: Map<String, CartPddItem?>, cartCountdownHelper: CartCountdownHelper) {
        plannedDeliveryDateMap.forEach { (key, value) ->
            if (value == null) {
                return@forEach
            }
            value.vendorItemId = key.toLongOrNull() ?: 0
            if (value.countdownTime > 0) {
                cartCountdownHelper.registerItem(value)
            }
        }
    }

    /**
     * A null map keeps the previous images. A non-null map also replaces the image map held by
     * CartModel.
     */
    override fun setBadgeImages(map: Map<String, ImageVO>?) {
        if (map != null) {
            dataSource.badgeImages = map
            CartModel.setBadgeImageMap(map)
        }
    }

    override val selectedItemPreviewImg: SelectedItemPreviewVO?
        get() = dataSource.cartTotalSummary?.totalCalculation?.selectedItemPreview

    /**
     * The section is stored even without a page, so updateCartPageVO can reapply it after later
     * pages. The page's "REMOTE_AREA" section is only updated when it is a TitledMessageSection,
     * and it then stops being a placeholder.
     */
    override fun updateHardDeliveryTitledMessageSection(hardDeliverySection: TitledMessageSection?) {
        if (hardDeliverySection == null) return
        dataSource.hardDeliverySection = hardDeliverySection
        val cartPageVO = cartPageVO ?: return
        val index = findSectionIndex("REMOTE_AREA")
        if (0 <= index && index < cartPageVO.sections.size) {
            val titledMessageSection = cartPageVO.getSection(index) as? TitledMessageSection ?: return
            titledMessageSection.placeholder = false
            titledMessageSection.setTitledMessage(hardDeliverySection.title, hardDeliverySection.message)
        }
    }

    /**
     * Lookups inside a bundle are used only when siblingBundleId is non-empty. Returns null when
     * no coupon badge data is stored.
     */
    override fun getCouponBadgeItem(cartItemId: Long, siblingBundleId: String?, badgeType: String): CartAdditionalBadgeItem? {
        val additionalInfo = dataSource.couponBadge ?: return null
        return if (siblingBundleId.isNullOrEmpty()) {
            additionalInfo.getAdditionalBadgeItem(cartItemId, badgeType)
        } else {
            additionalInfo.getBundleAdditionalBadgeItem(cartItemId, siblingBundleId, badgeType)
        }

    }

    /**
     * Returns an empty string when no page is stored or the "CART_COUPON_LIST_WIDGET" section is
     * missing or not a CouponSection.
     */
    override val couponEligibleViIds: String?
        get() {
            val cartPageVO = cartPageVO ?: return ""
            val index = findSectionIndex("CART_COUPON_LIST_WIDGET")
            if (0 <= index && index < cartPageVO.sections.size) {
                val section = cartPageVO.getSection(index)
                if (section is CouponSection) {
                    return section.couponEligibleViIds
                }
            }
            return ""
        }
    override val wowBenefitDialogData: CartWowBenefitVO?
        get() = dataSource.wowBenefitInfo

    /**
     * Same lookup pattern as getCouponBadgeItem, but reads the stored additional info instead of
     * the coupon badge data.
     */
    override fun getAdditionalBadgeItem(cartItemId: Long, siblingBundleId: String?, badgeType: String): CartAdditionalBadgeItem? {
        val cartAdditionalInfo = dataSource.additionalInfo ?: return null
        return if (siblingBundleId.isNullOrEmpty()) {
            cartAdditionalInfo.getAdditionalBadgeItem(cartItemId, badgeType)
        } else {
            cartAdditionalInfo.getBundleAdditionalBadgeItem(cartItemId, siblingBundleId, badgeType)
        }
    }

    /**
     * Landing data always ignores an empty tooltip map.
     */
    protected fun updateTooltipsFromLanding(cartAdditionalLandingInfo: CartAdditionalLandingInfo) {
        applyTooltipMap(cartAdditionalLandingInfo.tooltips, true)
    }

    // An empty map is ignored when ignoreEmpty is set; otherwise it clears the known tooltips.
    private fun applyTooltipMap(tooltipMap: Map<CartToolTipVO.CartToolTipType, CartToolTipVO?>?, ignoreEmpty: Boolean) {
        // A null map is ignored in every case.
        if (tooltipMap == null) return
        if (tooltipMap.isNotEmpty() || !ignoreEmpty) {
            updateTooltips(tooltipMap)
        }
    }

    /**
     * Records the index as the last loaded one, inserts the section through CartUtil, and stamps
     * the section with the same index.
     */
    private fun registerSection(sections: MutableList<CartSection>, section: CartSection, sectionIndex: Int) {
        dataSource.lastLoadedSectionIndex = sectionIndex
        CartUtil.insertItemSafely(sections, sectionIndex, section, "")
        section.sectionIndex = sectionIndex
    }

    override val lastLoadedCartItemId: Long
        get() = dataSource.lastLoadedCartItemId

    override val requestParams: RequestPaginationParams
        get() = dataSource.requestParams

    override val intentData: CartIntentData?
        get() = dataSource.cartIntentData

    /**
     * Keys footer items by cartItemGroupId. Items with an empty or null id are skipped, and a
     * later footer with the same id replaces the earlier one.
     */
    protected fun registerCartItemFooters(cartItemList: List<CartProductItem>) {
        for (cartItem in cartItemList) {
            val cartItemId: String? = cartItem.cartItemGroupId
            if (!cartItemId.isNullOrEmpty() && cartItem is CartFooterProductItem) {
                dataSource.cartItemFooters[cartItemId] = cartItem
            }
        }
    }

    /**
     * When the older benefit list has entries, the result is the applied items passing the matcher
     * plus every applied live coupon; the matcher is not used on live coupons. E.g. 1 applied
     * wow-only item and 2 applied live coupons give a wow count of 3. Otherwise the summary's
     * appliedCouponCount is used, or 0.
     */
    private fun countAppliedCoupons(
        matcher: Predicate<CartCouponItemOld>?
    ): Long {
        val benefitListV1 = dataSource.couponSection?.benefitList
        if (!benefitListV1.isNullOrEmpty()) {
            val count = benefitListV1.asSequence().count { item ->
                item != null && item.applied && (matcher == null || matcher.apply(item))
            }.toLong()

            val liveBenefitList = dataSource.liveCouponSection?.benefitList
            val liveCount = liveBenefitList?.asSequence()?.count { item ->
                item != null && item.applied
            }?.toLong() ?: 0L

            return count + liveCount
        }
        return cartTotalSummary?.appliedCouponCount ?: 0
    }

    /**
     * Returns -1 when there is no newer coupon section or list, so callers can tell it apart from
     * zero applied coupons.
     */
    private fun countAppliedCouponsV2(matcher: Predicate<Coupon>?): Long {
        val couponSection = dataSource.couponSectionV2 ?: return -1
        val couponList = couponSection.couponList ?: return -1

        // The elvis binds tighter than &&, so a null matcher counts every applied coupon.
        return couponList.asSequence().count { item ->
            item.applied && matcher?.apply(item) ?: true
        }.toLong()
    }

    private fun CartCouponItemOld.isWowOnlyCoupon(): Boolean {
        return wowOnly
    }

    /**
     * A retail section counts as having a footer through either its sectionFooter or a
     * CART_ITEM_FOOTER item.
     */
    private fun hasSectionFooter(section: ProductSection?): Boolean {
        return section != null && (section.sectionFooter != null || section.cartItemList.any { it.type == Type.CART_ITEM_FOOTER })
    }

    /**
     * Inserts right after the last product, bundle footer or gift title in the retail section.
     * With no such anchor, the item is not put into the list but is still tracked for later
     * removal.
     */
    private fun insertGiftItemInRetail(item: CartProductItem) {
        dataSource.retailSection?.let { section ->
            section.cartItemList?.let { itemList ->
                val insertAt = itemList.indexOfLast {
                    it.type == Type.CART_PRODUCT || it.type == Type.BUNDLE_ITEM_FOOTER || it is CartGiftTitle
                }
                if (insertAt != -1) {
                    itemList.add(insertAt + 1, item)
                }
                dataSource.giftItemsInRetailSection.add(item)
            }
        }
    }

    /**
     * Removes the tracked gift items. The tracking list is cleared only when both lists are
     * non-empty.
     */
    private fun removeGiftItemsFromRetail() {
        dataSource.retailSection?.let { section ->
            section.cartItemList?.let { itemList ->
                if (itemList.isNotEmpty() && dataSource.giftItemsInRetailSection.isNotEmpty()) {
                    itemList.removeAll(dataSource.giftItemsInRetailSection)
                    dataSource.giftItemsInRetailSection.clear()
                }
            }
        }
    }

    /**
     * The title, if any, is inserted before the items.
     */
    private fun addGiftSection(giftTitle: String?, giftItems: List<GiftSection.GiftItem>) {
        if (!giftTitle.isNullOrEmpty()) {
            insertGiftItemInRetail(CartGiftTitle().apply { giftBenefitTitle = giftTitle })
        }
        giftItems.forEach { insertGiftItemInRetail(CartGiftItem.from(it)) }
    }

    override val isExpandedCashBackNudgeInSummarySection: Boolean
        get() = dataSource.calculationSection?.isExpandedCashBackNudgeInSummarySection ?: false

    override val isExpandedWowPreviewNudgeInSummarySection: Boolean
        get() = dataSource.calculationSection?.isExpandedWowPreviewNudgeInSummarySection ?: false

    /**
     * Writes cartId into the mandatory values of every click schema in the logging of each text or
     * image description.
     */
    private fun setCartIdOnLogging(freebieItems: List<FreebieItemVO>?, cartId: String) {
        freebieItems?.forEach {
            it.descriptions?.forEach { description ->
                val data = description.data
                if (data is TextVO) {
                    ComponentLogFacade.asLoggingVO(data.logging)?.clickSchemas?.forEach { clickSchema ->
                        clickSchema.mandatory.put("cartId",cartId)
                    }

                }
                if (data is ImageVO) {
                    ComponentLogFacade.asLoggingVO(data.logging)?.clickSchemas?.forEach { clickSchema ->
                        clickSchema.mandatory.put("cartId",cartId)
                    }
                }
            }

        }
    }

    /**
     * Takes cartId from the default shared preferences under "CART_ID_SP". It is written into the
     * header loggings, the item and extra-item descriptions and the extra-info end button.
     */
    protected fun setCartIdOnFreebie(freebieSection: CartFreebieSection?){
        val cartId = CoupangSharedPref.getDefaultInstance().getString("CART_ID_SP", "")
        //Set CartId on freebie sectionHeader_2Loggings
        freebieSection?.sectionHeaderV2_2?.loggings?.forEach {
            it?.mandatory?.put("cartId",cartId)
        }
        //Set CartId on freebie item logging
        val freebieItems = freebieSection?.freebieItemList
        setCartIdOnLogging(freebieItems, cartId!!)
        //Set CartId on freebie extraInfo logging
        val moreFreebieInfo = freebieSection?.extraFreebieInfo
        val freebieExtraItems = moreFreebieInfo?.freebieItemList
        setCartIdOnLogging(freebieExtraItems, cartId)

        //Set CartId on freebie extraInfo Header loggings
        val freebieButton = freebieSection?.extraFreebieInfo?.freebieHeader?.endButton

        // Only an end button of type TextButtonDynamicViewItemVO gets the cartId.
        if (freebieButton is TextButtonDynamicViewItemVO) {
            val textButtonVO = freebieButton.data as TextButtonVO?
            val loggingVO = ComponentLogFacade.asLoggingVO(textButtonVO?.logging)

            loggingVO?.clickSchemas?.forEach { clickSchema ->
                clickSchema.mandatory.put("cartId",cartId)
            }
        }
    }

    override val nextPageUrl: String?
        get() = dataSource.cartPageVO?.apiInfo?.nextPageUrl

    /**
     * Updates each freebie section on the page from the "CART_FREEBIE" section stored by
     * applyTotalSummary. Nothing happens before a summary with that entry is applied.
     */
    override fun updateFreebieInCartSection(){
        val freebieInSummarySection = dataSource.sectionsInTotalSummary["CART_FREEBIE"] as? CartFreebieSection ?: return
        val cartSections = cartPageVO?.sections
        if(cartSections.isNullOrEmpty()) return
        for (section in cartSections) {
            if(section is CartFreebieSection){
                // The cartId is stamped on the summary's freebie section once per freebie section
                // on the page, before that section is copied.
                setCartIdOnFreebie(freebieInSummarySection)
                section.update(freebieInSummarySection)
            }
        }
    }
}
