/*
 * Holds the product detail page's state, built from the server's ordered entities. bindEntities
 * scans orderedEntities by view type. It stores single items such as the web view, navigation bar
 * and floating message boxes in properties, and appends list widgets to widgetList in the order
 * its lookups run. Later async payloads go to updateIntegratedWidgetData, updateAsyncWidgetData or
 * markSwitchRocketFetchComplete, which write into the matching entity's DTO and call
 * classifyEntity on it. Selected option ids and fold states live in private maps that
 * clearEntities leaves intact, so a later bind can restore them.
 */
package com.telvilia.mobile.domain.sdp.presentation.model

import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.coupanggpt.CoupangGPTResponse
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.legowidget.RdsCarouselWidgetEntity
import com.telvilia.mobile.common.module.CommonFeatureControl
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.domain.advertising.common.sharedpref.AdSharedPref
import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity
import com.telvilia.mobile.domain.sdp.dto.AdsMidCarouselDTO
import com.telvilia.mobile.domain.sdp.dto.AlternativesCarouselDTO
import com.telvilia.mobile.domain.sdp.dto.AlternativesCarouselEntity
import com.telvilia.mobile.domain.sdp.dto.AlternativesEntity
import com.telvilia.mobile.domain.sdp.dto.AlternativesItemDTO
import com.telvilia.mobile.domain.sdp.dto.BaseEntity
import com.telvilia.mobile.domain.sdp.dto.BaseIntegratedItemDTO
import com.telvilia.mobile.domain.sdp.dto.BaseItemDTO
import com.telvilia.mobile.domain.sdp.dto.BottomButtonItemDTO
import com.telvilia.mobile.domain.sdp.dto.BundleDiscountItemDTO
import com.telvilia.mobile.domain.sdp.dto.DynamicFloatingMessageBoxDTO
import com.telvilia.mobile.domain.sdp.dto.FbiWidgetDTO
import com.telvilia.mobile.domain.sdp.dto.FbiWidgetEntity
import com.telvilia.mobile.domain.sdp.dto.FbiWidgetVO
import com.telvilia.mobile.domain.sdp.dto.FbtAdItemDTO
import com.telvilia.mobile.domain.sdp.dto.FbtAdItemEntity
import com.telvilia.mobile.domain.sdp.dto.IntegratedMessageBoxWidgetDTO
import com.telvilia.mobile.domain.sdp.dto.IntegratedRdsDynamicCarouselDTO
import com.telvilia.mobile.domain.sdp.dto.IntegratedRdsDynamicCarouselEntity
import com.telvilia.mobile.domain.sdp.dto.MessageBoxItemDTO
import com.telvilia.mobile.domain.sdp.dto.MultiNudgeBarItemDTO
import com.telvilia.mobile.domain.sdp.dto.NavigationItemDTO
import com.telvilia.mobile.domain.sdp.dto.OptionItemInfo
import com.telvilia.mobile.domain.sdp.dto.OptionPickerEntity
import com.telvilia.mobile.domain.sdp.dto.OptionPickerItem
import com.telvilia.mobile.domain.sdp.dto.OptionPickerItemDTO
import com.telvilia.mobile.domain.sdp.dto.OptionPickerItemInfo
import com.telvilia.mobile.domain.sdp.dto.OptionTabFold
import com.telvilia.mobile.domain.sdp.dto.OptionTabSelectorDTO
import com.telvilia.mobile.domain.sdp.dto.OptionTableListViewDTO
import com.telvilia.mobile.domain.sdp.dto.PopupInfo
import com.telvilia.mobile.domain.sdp.dto.ProductCouponTimerDTO
import com.telvilia.mobile.domain.sdp.dto.ProductDetailBundleDiscountEntity
import com.telvilia.mobile.domain.sdp.dto.ProductDetailBundleDiscountItemDTO
import com.telvilia.mobile.domain.sdp.dto.ProductDetailDynamicFloatingMessageBoxEntity
import com.telvilia.mobile.domain.sdp.dto.ProductDetailFlexBoxItemDTO
import com.telvilia.mobile.domain.sdp.dto.ProductDetailIntegratedMessageBoxEntity
import com.telvilia.mobile.domain.sdp.dto.ProductDetailRecentlyViewedProductBannerEntity
import com.telvilia.mobile.domain.sdp.dto.ProductDetailSummaryDTO
import com.telvilia.mobile.domain.sdp.dto.ProductDetailSwitchRocketMarketWithPdd
import com.telvilia.mobile.domain.sdp.dto.ProductDetailUWidgetItemDTO
import com.telvilia.mobile.domain.sdp.dto.ProductDetailsSummaryEntity
import com.telvilia.mobile.domain.sdp.dto.ProductThumbnailItemDTO
import com.telvilia.mobile.domain.sdp.dto.RdsMessageBoxDTO
import com.telvilia.mobile.domain.sdp.dto.RecentlyViewedProductBannerDTO
import com.telvilia.mobile.domain.sdp.dto.RecentlyViewedProductBannerVO
import com.telvilia.mobile.domain.sdp.dto.RollingBadgeHeaderTriggerPoint
import com.telvilia.mobile.domain.sdp.dto.RollingBadgeHeaderTriggerViewType
import com.telvilia.mobile.domain.sdp.dto.SdpExposureStrategy
import com.telvilia.mobile.domain.sdp.dto.SduiAsyncWidgetDTO
import com.telvilia.mobile.domain.sdp.dto.SduiAsyncWidgetEntity
import com.telvilia.mobile.domain.sdp.dto.SimilarItemDTO
import com.telvilia.mobile.domain.sdp.dto.SimilarItemsEntity
import com.telvilia.mobile.domain.sdp.dto.SingleUWidgetVO
import com.telvilia.mobile.domain.sdp.dto.SnackBarDTO
import com.telvilia.mobile.domain.sdp.dto.SwitchRocketMarketEntity
import com.telvilia.mobile.domain.sdp.dto.SwitchRocketMarketWidgetDTO
import com.telvilia.mobile.domain.sdp.dto.SwitchRocketMarketWithPdd
import com.telvilia.mobile.domain.sdp.dto.SwitchRocketMarketWithPddEntity
import com.telvilia.mobile.domain.sdp.dto.TabSelectorItemDTO
import com.telvilia.mobile.domain.sdp.dto.TradeInOptionDTO
import com.telvilia.mobile.domain.sdp.dto.TradeInOptionEntity
import com.telvilia.mobile.domain.sdp.dto.TradeInOptionWidgetVO
import com.telvilia.mobile.domain.sdp.dto.WarehouseDTO
import com.telvilia.mobile.domain.sdp.dto.WarehouseEntity
import com.telvilia.mobile.domain.sdp.dto.WebViewItemDTO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.OosAlternativeListVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SimilarItemsVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.StrategyInfoVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.VendorItem
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.WarehouseVO
import com.telvilia.mobile.foundation.util.UrlUtil

/**
 * The shared view model is nullable and every use of it goes through a safe call. Without it,
 * isAdEligible returns false, landing-based logging is skipped, and the eGift price logging writes
 * 0.
 */
class ProductDetailModel(sharedViewModel: ProductDetailSharedViewModel?) : ProductDetailBaseModel(sharedViewModel) {
    /**
     * bindEntities appends widgets in the order of its own lookups, not their order in
     * orderedEntities, and clearEntities empties the list.
     */
    val widgetList: MutableList<BaseItemDTO> = ArrayList()
    var lastRefreshTime: Long = 0
    var lastPriceTime: Long = 0
    var cacheTime: Long = 0
    var lastLoadTime: Long = 0
    /**
     * Set from the tab selector entity during bindEntities. While it is null, applyUrlParams has
     * no tab items to write into.
     */
    var optionTabSelector: OptionTabSelectorDTO? = null
        private set(value) {
            field = value
        }
    /**
     * Keyed by vendor item id, with insertion order kept so the reported id list follows the order
     * in which options were first added. A missing id is stored under 0.
     */
    private val selectedOptionItems = LinkedHashMap<Long, OptionItemInfo>()
    var reloadPageUrl: String? = null
        private set(value) {
            field = value
        }
    /**
     * Copied from the trade-in DTO's program whenever that widget binds.
     */
    private var tradeInProgram: String? = null
        private set(value) {
            field = value
        }

    /**
     * Fold state per attribute id, recorded by setFoldState. The map is kept across clearEntities,
     * so restoreFoldState can reapply it to freshly bound DTOs.
     */
    private val foldStates = LinkedHashMap<String, Boolean>()

    var webViewItem: WebViewItemDTO? = null
        private set(value) {
            field = value
        }

    var navigationItem: NavigationItemDTO? = null
        private set(value) {
            field = value
        }

    var floatingMessageBox: RdsMessageBoxDTO? = null
        private set(value) {
            field = value
        }
    private var flexBoxItem: ProductDetailFlexBoxItemDTO? = null
        private set(value) {
            field = value
        }
    var dynamicFloatingMessageBox: DynamicFloatingMessageBoxDTO? = null
        private set(value) {
            field = value
        }
    var couponTimer: ProductCouponTimerDTO? = null
        private set(value) {
            field = value
        }
    var snackBar: SnackBarDTO? = null
    var multiNudgeBar: MultiNudgeBarItemDTO? = null
        private set
    var popupInfo: PopupInfo? = null

    /**
     * Taken from the substitute nudge bar's strategyInfo when it binds. It is separate from the
     * strategy that bindEntities builds from the floating message box metadata.
     */
    var strategyInfo2: StrategyInfoVO? = null
        private set
    var selectedPosition: Int = 0
    var isRefreshing: Boolean = false
    var isInteractive: Boolean = false

    /**
     * Yields 0 when there is no popup info or no popup data, and otherwise the data's interval.
     */
    val popupInterval: Long
        get() {
            val popupData = popupInfo?.popupData ?: return 0L
            return popupData.interval
        }

    /**
     * Gathers each tab's own items plus the items of its see-all tab, skipping nulls. Only items
     * flagged attachSelectedVendorItems get their event URL rewritten, with the key and value
     * appended through UrlUtil. Nothing happens while optionTabSelector is null.
     */
    private fun applyUrlParams(key: String, value: String) {
        optionTabSelector?.tabList
            ?.filterNotNull()
            ?.flatMap { tabItem -> (tabItem.items ?: emptyList()) + (tabItem.seeAllContent?.tab?.items ?: emptyList()) }
            ?.filterNotNull()
            ?.filter { it.attachSelectedVendorItems == true }
            ?.forEach { tabItem ->
                tabItem.action?.event?.url =
                    UrlUtil.appendQueryParamSafe(tabItem.action?.event?.url, key, value)
            }
    }

    /**
     * Gives the see-all tab a copy of the selector's implicit log. The copy has widgetName set to
     * the selector's section, and extra is replaced by a map holding area bottom_sheet. Skipped
     * when the selector has no implicit log or the tab is null.
     */
    private fun attachImplicitLog(tabSelector: OptionTabSelectorDTO, tabItem: TabSelectorItemDTO?) {
        if (tabSelector.implicitLog == null || tabItem == null) return
        tabItem.seeAllContent?.tab?.implicitLog = tabSelector.implicitLog?.copy(
            widgetName = tabSelector.section,
            extra = mapOf("area" to "bottom_sheet")
        )
    }

    /**
     * When several options are flagged selected, the last one wins. Reporting runs even when none
     * is flagged, so ids kept from an earlier bind are still written into the current tab URLs.
     */
    private fun selectDefaultOption(dto: OptionTableListViewDTO?) {
        dto?.optionList?.lastOrNull { it?.selected == true }?.let {
            addSelectedOption(it)
        }
        reportSelectedVendorItems()
    }

    /**
     * The first entry for an id is kept and later ones are ignored, so re-binding the same default
     * option does not move it in the order. A null vendor item id maps to key 0, so all options
     * without an id share one slot.
     */
    fun addSelectedOption(optionItemInfo: OptionItemInfo) {
        if (selectedOptionItems.containsKey(optionItemInfo.itemBasicInfo?.vendorItemId ?: 0L)) return
        selectedOptionItems[optionItemInfo.itemBasicInfo?.vendorItemId ?: 0L] = optionItemInfo
    }

    /**
     * Uses the same null-to-0 key rule as addSelectedOption, so removal finds the entry that was
     * stored.
     */
    fun removeSelectedOption(optionItemInfo: OptionItemInfo) {
        selectedOptionItems.remove(optionItemInfo.itemBasicInfo?.vendorItemId ?: 0L)
    }

    /**
     * Joins the ids in insertion order and passes them as selectedVendorItemIdsHist. For example,
     * ids 101 then 205 give "101,205". An empty map leaves the URLs untouched.
     */
    fun reportSelectedVendorItems() {
        if (selectedOptionItems.isEmpty()) return
        val selectedValue = selectedOptionItems.keys.joinToString(",")
        applyUrlParams("selectedVendorItemIdsHist", selectedValue)
    }

    fun setFoldState(id: String, foldState: Boolean) {
        foldStates[id] = foldState
    }

    /**
     * Overwrites fold.folded only when a state was recorded for this attribute id; otherwise the
     * server-sent fold value stays. A null attributeId never matches, because all stored keys are
     * non-null strings.
     */
    fun restoreFoldState(attributeId : String?, fold: OptionTabFold?) {
        if (fold == null) return
        if (foldStates.isEmpty()) return

        if (foldStates.keys.contains(attributeId)) {
            fold.folded = foldStates[attributeId]
        }
    }

    /**
     * False when there is no shared view model; otherwise the blacklist check is delegated to it.
     */
    fun isAdEligible(adSharedPref: AdSharedPref): Boolean = sharedViewModel?.run { isNotBlacklistedBanner(adSharedPref) } ?: false

    /**
     * True for any trigger point that is not a U-widget item, and for a U-widget item only when
     * its section is SECTION_ATF_PRICE_INFO. Anything that does not implement
     * RollingBadgeHeaderTriggerPoint gives false.
     */
    fun isPriceInfoTrigger(obj: Any?): Boolean = when (obj) {
        is RollingBadgeHeaderTriggerPoint -> obj !is ProductDetailUWidgetItemDTO || obj.section == "SECTION_ATF_PRICE_INFO"
        else -> false
    }

    /**
     * Resets the floating, navigation and widget outputs of bindEntities. Option selections, fold
     * states, optionTabSelector, flexBoxItem and snackBar keep their values.
     */
    override fun clearEntities() {
        super.clearEntities()
        webViewItem = null
        navigationItem = null
        floatingMessageBox = null
        multiNudgeBar = null
        couponTimer = null
        dynamicFloatingMessageBox = null
        widgetList.clear()
    }

    /**
     * Each lookup is independent and type-checked with is or as?, so an entity with an unexpected
     * DTO type is skipped instead of throwing. Most lookups take one entity per view type through
     * findEntityByViewType. The async widget and warehouse view types use filterByViewType and add
     * every match.
     */
    override fun bindEntities() {
        orderedEntities.findEntityByViewType(CommonViewType.PRODUCT_DETAIL_DYNAMIC_FLOATING_MESSAGE_BOX.value())?.let {
            if (it is ProductDetailDynamicFloatingMessageBoxEntity) {
                // Only the first widget of the entity is used. An empty or null widget list leaves
                // dynamicFloatingMessageBox null.
                dynamicFloatingMessageBox = it.widgets?.firstOrNull()?.let { widget ->
                    DynamicFloatingMessageBoxDTO().apply {
                        messageBox = widget
                        val messageBoxMetadata = messageBox?.metadata
                        messageBoxMetadata?.also {
                            // Metadata keys are matched by substring through containsKeyContains,
                            // so any key containing strategyInfo_ creates a strategy. The priority
                            // may arrive as any Number and is truncated: 2.0 becomes 2, and a
                            // missing or non-numeric value gives 0.
                            strategyInfo = if (it.containsKeyContains("strategyInfo_")) {
                                val iPriority = (it["strategyInfo_priority"] as? Number)?.toInt() ?: 0
                                StrategyInfoVO(priority = iPriority)
                            } else null

                            // Built only when some key contains exposureStrategy_. Each field is
                            // cast on its own, so a value of the wrong type becomes null instead
                            // of failing the whole object.
                            exposureStrategy =
                                if (it.containsKeyContains("exposureStrategy_")) SdpExposureStrategy(
                                    id = it["exposureStrategy_id"] as? String,
                                    dismissedCount = (it["exposureStrategy_dismissals"] as? Number)?.toLong(),
                                    dismissedCountInAppLife = (it["exposureStrategy_dismissalsDuringAppLife"] as? Number)?.toLong(),
                                    resetCondition = it["exposureStrategy_resetCondition"] as? String
                                ) else null
                            // Missing or non-Boolean flags default to false.
                            needDelayToShow = it["needDelayToShow"] as? Boolean ?: false
                            needHideWhenNoDelay = it["needHideWhenNoDelay"] as? Boolean ?: false
                        }
                    }
                }
            }
        }

        orderedEntities.findEntityByViewType(CommonViewType.PRODUCT_DETAIL_FLOATING_MESSAGE_BOX.value())?.entity?.let {
            if (it is RdsMessageBoxDTO) floatingMessageBox = it
        }

        orderedEntities.findEntityByViewType(CommonViewType.PRODUCT_DETAIL_FLOATING_MESSAGE_BOX_TIMER.value())?.entity?.let {
            if (it is ProductCouponTimerDTO) couponTimer = it
        }

        orderedEntities.findEntityByViewType(CommonViewType.PRODUCT_DETAIL_ITEM_THUMBNAILS.value())?.entity?.let {
            if (it is ProductThumbnailItemDTO) {
                // The eGift price logging always runs. Media logging and wish logging run only
                // when their feature flags are on.
                applyEgiftPriceLogging(it)
                FeatureControl.createFeature("SPE-9453") {
                    applyMediaLogging(it)
                }
                FeatureControl.createFeature(CommonFeatureControl.PASS_SEARCH_RANK_TO_KEY_LOGS.featureId) {
                    applyWishLogging(it)
                }
            }
        }

        orderedEntities.findEntityByViewType(CommonViewType.PRODUCT_DETAIL_WEB_VIEW.value())?.entity?.let {
            if (it is WebViewItemDTO) webViewItem = it
        }

        orderedEntities.findEntityByViewType(CommonViewType.PRODUCT_DETAIL_NAVIGATION_BAR.value())?.entity?.let {
            if (it is NavigationItemDTO) navigationItem = it
        }

        orderedEntities.findEntityByViewType(CommonViewType.PRODUCT_DETAIL_INTEGRATED_ALTERNATIVES.value())?.entity?.let {
            // as? with return@let drops an entity of another DTO type without adding anything.
            widgetList.add(it as? AlternativesItemDTO ?: return@let)
        }

        orderedEntities.findEntityByViewType(CommonViewType.PRODUCT_DETAIL_INTEGRATED_ALTERNATIVES_CAROUSEL.value())?.entity?.let {
            widgetList.add(it as? AlternativesCarouselDTO ?: return@let)
        }

        // Every entity of this view type is added, not just the first. return@forEach skips a
        // mismatched entity and carries on with the rest.
        orderedEntities.filterByViewType(CommonViewType.PRODUCT_DETAIL_SDUI_ASYNC_WIDGET.value())?.forEach {
            it.entity?.let {
                widgetList.add(it as? SduiAsyncWidgetDTO ?: return@forEach)
            }
        }

        orderedEntities.filterByViewType(CommonViewType.PRODUCT_DETAIL_WAREHOUSE_USED_ITEM_INFO.value())?.forEach {
            it.entity?.let {
                widgetList.add(it as? WarehouseDTO ?: return@forEach)
            }
        }

        orderedEntities.findEntityByViewType(CommonViewType.PRODUCT_DETAIL_SWITCH_ROCKET_MARKET.value())?.entity?.let {
            widgetList.add(it as? SwitchRocketMarketWidgetDTO ?: return@let)
        }

        orderedEntities.findEntityByViewType(CommonViewType.PRODUCT_DETAIL_SWITCH_ROCKET_MARKET_WITH_PDD.value())?.entity?.let {
            widgetList.add(it as? SwitchRocketMarketWithPdd ?: return@let)
        }

        orderedEntities.findEntityByViewType(CommonViewType.PRODUCT_DETAIL_SIMILAR_ITEM_RECOMMENDATIONS_INFO.value())?.entity?.let {
            widgetList.add(it as? SimilarItemDTO ?: return@let)
        }

        orderedEntities.findEntityByViewType(CommonViewType.PRODUCT_DETAIL_INTEGRATED_RDS_DYNAMIC_CAROUSEL.value())?.entity?.let {
            widgetList.add(it as? IntegratedRdsDynamicCarouselDTO ?: return@let)
        }

        orderedEntities.findEntityByViewType(CommonViewType.PRODUCT_DETAIL_BUNDLE_DISCOUNT_WIDGET.value())?.entity?.let {
            widgetList.add(it as? ProductDetailBundleDiscountItemDTO ?: return@let)
        }

        orderedEntities.findEntityByViewType(CommonViewType.PRODUCT_DETAIL_INTEGRATED_SUBSTITUTE_NUDGE.value())?.entity?.let { entity: Any? ->
            (entity as? MultiNudgeBarItemDTO)?.also {
                // multiNudgeBar and strategyInfo2 are always set together from the same DTO.
                multiNudgeBar = it
                strategyInfo2 = it.strategyInfo
            }
        }

        // Unlike the other lookups, this stores the entity wrapper itself rather than its inner
        // DTO, because selectOptionPickerItem later passes it to classifyEntity.
        orderedEntities.findEntityByViewType(CommonViewType.PRODUCT_DETAIL_FASHION_OPTION_PICKER.value())?.let{
            when (it) {
                is OptionPickerEntity -> optionPicker = it
            }
        }

        orderedEntities.findEntityByViewType(CommonViewType.PRODUCT_DETAIL_MID_CAROUSEL.value())?.entity?.let {
            widgetList.add(it as? AdsMidCarouselDTO ?: return@let)
        }

        (orderedEntities.findEntityByViewType(CommonViewType.PRODUCT_DETAIL_SNACK_BAR.value())?.entity as? SnackBarDTO)?.also {
            // A snack bar already marked as shown is not stored. In that case any earlier snackBar
            // value stays in place, since clearEntities does not reset it.
            if (it.getState(StateKey.IS_SHOWN) != true) snackBar = it
        }

        orderedEntities.findEntityByViewType(CommonViewType.TYPE_PRODUCT_DETAILS_SUMMARY_INFO.value())?.entity?.let {
            widgetList.add(it as? ProductDetailSummaryDTO ?: return@let)
        }

        orderedEntities.findEntityByViewType(CommonViewType.PRODUCT_DETAIL_OPTION_TAB_SELECTOR.value())?.entity?.let {
            (it as? OptionTabSelectorDTO)?.also { tabSelector ->
                optionTabSelector = tabSelector
                // The selector's hashCode is what the shared view model receives as the selected
                // id.
                sharedViewModel?.updateSelectedId(optionTabSelector?.hashCode())
                // Fold states are restored and implicit logs attached for every tab. Null tabs are
                // passed as well, and both helpers return early on them.
                tabSelector.tabList?.forEach {
                    restoreFoldState(it?.attributeId, it?.foldData)
                    attachImplicitLog(tabSelector, it)
                }
            }
        }

        // This lookup must run after the tab selector lookup above, because selectDefaultOption
        // appends URL parameters to optionTabSelector's items.
        orderedEntities.findEntityByViewType(CommonViewType.PRODUCT_OPTION_TABLE_LIST_VIEW.value())?.entity?.let {
            (it as? OptionTableListViewDTO)?.also { optionTableListViewDTO->
                selectDefaultOption(optionTableListViewDTO)
                restoreFoldState(optionTableListViewDTO.attributeId, optionTableListViewDTO.foldData)
            }
        }

        orderedEntities.findEntityByViewType(CommonViewType.PRODUCT_DETAIL_FBI_WIDGET.value())?.entity?.let {
            widgetList.add(it as? FbiWidgetDTO ?: return@let)
        }

        orderedEntities.findEntityByViewType(CommonViewType.PRODUCT_DETAIL_RECENTLY_VIEWED_PRODUCT_BANNER.value())?.entity?.let {
            widgetList.add(it as? RecentlyViewedProductBannerDTO ?: return@let)
        }

        orderedEntities.findEntityByViewType(CommonViewType.PRODUCT_DETAIL_TRADE_IN_OPTION.value())?.entity?.let {
            (it as? TradeInOptionDTO)?.also { dto ->
                tradeInProgram = dto.program
                widgetList.add(dto)
            }
        }

        orderedEntities.findEntityByViewType(CommonViewType.PRODUCT_DETAIL_FLEXBOX.value())?.entity?.let {
            if (it is ProductDetailFlexBoxItemDTO) flexBoxItem = it
        }

        // 하단 버튼
        orderedEntities.findEntityByViewType(CommonViewType.PRODUCT_DETAIL_BOTTOM_BUTTONS.value())?.entity?.let {
            (it as? BottomButtonItemDTO)?.apply {
                // A header with no badges and no ghost logging is skipped. A header with only
                // ghost logging is still placed on a trigger entity.
                rollingBadgeHeader?.also { badgeHeaderDTO ->
                    val isEmptyBadges = badgeHeaderDTO.badges.isNullOrEmpty() && badgeHeaderDTO.ghostLogging == null
                    if (isEmptyBadges) return@also

                    // A null trigger point is treated as ROOT. PRICE tags the first entity that
                    // passes isPriceInfoTrigger, and ROOT tags the last. For example, with
                    // qualifying entities A then B, PRICE tags A and ROOT tags B.
                    when (badgeHeaderDTO.triggerPoint ?: RollingBadgeHeaderTriggerViewType.ROOT) {
                        RollingBadgeHeaderTriggerViewType.PRICE ->
                            orderedEntities.filterIsInstance<BaseEntity<*>>().firstOrNull { isPriceInfoTrigger(it.entity) }?.entity
                                ?.also {
                                    (it as? RollingBadgeHeaderTriggerPoint)
                                        ?.rollingBadgeHeaderTriggerViewType = RollingBadgeHeaderTriggerViewType.PRICE
                                }

                        RollingBadgeHeaderTriggerViewType.ROOT ->
                            orderedEntities.filterIsInstance<BaseEntity<*>>().lastOrNull { isPriceInfoTrigger(it.entity) }?.entity
                                ?.also {
                                    (it as? RollingBadgeHeaderTriggerPoint)
                                        ?.rollingBadgeHeaderTriggerViewType = RollingBadgeHeaderTriggerViewType.ROOT
                                }
                    }
                }
            }
        }

        orderedEntities.findEntityByViewType(CommonViewType.PRODUCT_DETAIL_FBT_AD_INFO.value())?.entity?.let {
            widgetList.add(it as? FbtAdItemDTO ?: return@let)
        }

        orderedEntities.findEntityByViewType(CommonViewType.PRODUCT_DETAIL_INTEGRATED_MESSAGE_BOX.value())?.entity?.let {
            widgetList.add(it as? IntegratedMessageBoxWidgetDTO ?: return@let)
        }
    }

    /**
     * Needs the landing parameters; without them nothing is added. totalImageCount counts every
     * image media, including ones without an exposure schema. For example, with three images of
     * which two carry the matching schema, both schemas receive sdpAtfTotalImageCount 3. Non-image
     * media are ignored.
     */
    private fun applyMediaLogging(itemEntity: ProductThumbnailItemDTO) {
        val landingParam = sharedViewModel?.dataStore?.landingParam ?: return
        val images = itemEntity.medias?.filter { it?.type?.isImage() == true } ?: emptyList()
        val totalImageCount = images.size
        images.mapNotNull { media -> media?.logging?.loggingBypass?.exposureSchema?.let { media to it } }
            .filter { it.second.id == "9382" }.forEach { media ->
                media.second.mandatory.apply {
                    put("searchId", landingParam.searchId)
                    put("sourceType",landingParam.sourceType)
                    put("imageUrl", media.first.source)
                    put("sdpAtfTotalImageCount",totalImageCount)
                }
            }
    }

    /**
     * searchRank is parsed as an Int, so "12" gives 12 and a non-numeric value is skipped.
     * searchRank and sourceType are added independently, only to click schemas with the matching
     * id.
     */
    private fun applyWishLogging(itemEntity: ProductThumbnailItemDTO) {
        val searchRank = sharedViewModel?.dataStore?.landingParam?.searchRank?.toIntOrNull()
        val sourceType = sharedViewModel?.dataStore?.landingParam?.sourceType
        val clickSchemas = itemEntity.wishInfo?.logging?.clickSchemas?.filter { it.id == "170" }
        if (searchRank != null) {
            clickSchemas?.forEach {
                it.mandatory.put("searchRank", searchRank)
            }
        }

        if (sourceType != null) {
            clickSchemas?.forEach {
                it.mandatory.put("sourceType", sourceType)
            }
        }
    }

    /**
     * Adds the current final price to every eGift click schema except the one with the excluded
     * id. Without a shared view model or item detail, the price written is 0.
     */
    fun applyEgiftPriceLogging(itemEntity: ProductThumbnailItemDTO) {
        itemEntity.egiftInfo?.action?.logging?.loggingBypass?.clickSchemas?.forEach {
            if ("3441" != it.id) {
                it.mandatory?.put(
                    "price",
                    sharedViewModel?.dataStore?.property?.itemDetail?.i18nFinalPrice ?: 0L
                )
            }
        }
    }

    /**
     * Finds one entity by the DTO's view type and applies the data only when the entity class and
     * payload type form one of the pairs below. Any other pair, or no entity at all, changes
     * nothing. Each branch writes the payload into the entity's DTO before calling classifyEntity
     * on that entity.
     */
    fun updateIntegratedWidgetData(baseIntegratedItemDTO: BaseIntegratedItemDTO, data: Any, item: VendorItem?) {
        val targetEntity = orderedEntities.findEntityByViewType(baseIntegratedItemDTO.viewType)

        targetEntity?.also {
            when {
                targetEntity is AlternativesEntity && data is OosAlternativeListVO -> {
                    (targetEntity.entity as? AlternativesItemDTO)?.data = data
                    classifyEntity(targetEntity)
                }

                targetEntity is AlternativesCarouselEntity && data is RdsCarouselWidgetEntity -> {
                    (targetEntity.entity as? AlternativesCarouselDTO)?.data = data
                    classifyEntity(targetEntity)
                }

                targetEntity is IntegratedRdsDynamicCarouselEntity && data is RdsCarouselWidgetEntity -> {
                    (targetEntity.entity as? IntegratedRdsDynamicCarouselDTO)?.data = data
                    classifyEntity(targetEntity)
                }

                targetEntity is SimilarItemsEntity && data is SimilarItemsVO -> {
                    (targetEntity.entity as? SimilarItemDTO)?.data = data
                    classifyEntity(targetEntity)
                }

                targetEntity is FbiWidgetEntity && data is FbiWidgetVO -> {
                    (targetEntity.entity as? FbiWidgetDTO)?.also { fbiWidgetDTO ->
                        fbiWidgetDTO.data = data
                        fbiWidgetDTO.implicitLog = data.implicitLog
                    }
                    // Each list item gets its own copy of the widget's implicit log with header
                    // and footer data turned off. The remaining fields are copied over unchanged.
                    data.implicitLog?.also { implicitLog ->
                        data.fbiItemList?.filterNotNull()?.forEach { fbiItemVO ->
                            fbiItemVO.implicitLog = implicitLog.copy(
                                traceId = implicitLog.traceId,
                                serverTime = implicitLog.serverTime,
                                enable = implicitLog.enable,
                                widgetName = implicitLog.widgetName,
                                widgetId = implicitLog.widgetId,
                                extra = implicitLog.extra,
                                needHeaderData = false,
                                needFooterData = false
                            )
                        }
                    }
                    classifyEntity(targetEntity)
                }

                targetEntity is ProductDetailsSummaryEntity && data is CoupangGPTResponse -> {
                    (targetEntity.entity as? ProductDetailSummaryDTO)?.data = data
                    classifyEntity(targetEntity)
                }

                targetEntity is ProductDetailRecentlyViewedProductBannerEntity && data is RecentlyViewedProductBannerVO -> {
                    (targetEntity.entity as? RecentlyViewedProductBannerDTO)?.data = data
                    classifyEntity(targetEntity)
                }

                targetEntity is TradeInOptionEntity && data is TradeInOptionWidgetVO -> {
                    (targetEntity.entity as? TradeInOptionDTO)?.data = data
                    // The reload URL and the keep-status time from the payload are stored together
                    // with the widget data.
                    reloadPageUrl = data.reloadPageUrl
                    sharedViewModel?.lastUpdatedTime = data.keepStatusTimeSeconds
                    classifyEntity(targetEntity)
                }

                targetEntity is SwitchRocketMarketEntity && data is ProductDetailFlexBoxItemDTO -> {
                    (targetEntity.entity as? SwitchRocketMarketWidgetDTO)?.data = data
                    classifyEntity(targetEntity)
                }

                targetEntity is SwitchRocketMarketWithPddEntity && data is ProductDetailSwitchRocketMarketWithPdd -> {
                    (targetEntity.entity as? SwitchRocketMarketWithPdd)?.data = data.apply { this.fetchComplete = true }
                    classifyEntity(targetEntity)
                }

                targetEntity is FbtAdItemEntity && data is DynamicTemplateEntity -> {
                    (targetEntity.entity as? FbtAdItemDTO)?.data = data
                    classifyEntity(targetEntity)
                }

                targetEntity is ProductDetailBundleDiscountEntity && data is BundleDiscountItemDTO -> {
                    (targetEntity.entity as? ProductDetailBundleDiscountItemDTO)?.data = data
                    classifyEntity(targetEntity)
                }

                targetEntity is ProductDetailIntegratedMessageBoxEntity && data is MessageBoxItemDTO -> {
                    val itemDetail = sharedViewModel?.dataStore?.property?.itemDetail
                    // The data is applied only when the vendor item it was fetched for matches the
                    // current item detail. If both ids are null they compare equal, and the data
                    // is applied.
                    if (itemDetail?.vendorItemId == item?.vendorItemId) {
                        (targetEntity.entity as? IntegratedMessageBoxWidgetDTO)?.data = data
                        classifyEntity(targetEntity)
                    }
                }
            }
        }
    }

    /**
     * Returns true whenever the view type resolves to a switch-with-PDD entity, even if its DTO
     * cast fails, and false otherwise.
     */
    fun markSwitchRocketFetchComplete(baseIntegratedItemDTO: BaseIntegratedItemDTO): Boolean {
        val targetEntity = orderedEntities.findEntityByViewType(baseIntegratedItemDTO.viewType)
        targetEntity?.also {
            if (it is SwitchRocketMarketWithPddEntity) {
                (it.entity as? SwitchRocketMarketWithPdd)?.also { dto ->
                    val data = dto.data
                    // Existing data keeps its content and only gains the complete flag.
                    if (data != null) {
                        data.fetchComplete = true
                    } else {
                        // 데이터가 없으면 조회 완료 상태의 데이터를 새로 넣는다
                        dto.data = ProductDetailSwitchRocketMarketWithPdd(fetchComplete = true)
                    }
                }
                classifyEntity(targetEntity)
                return true
            }
        }

        return false
    }

    /**
     * Unlike updateIntegratedWidgetData, this scans all entities and updates every one that
     * matches both the view type and the target section, so one call can change several. A null
     * section updates nothing.
     */
    fun updateAsyncWidgetData(baseIntegratedItemDTO: BaseIntegratedItemDTO, data: Any, targetSection: String?) {
        if (targetSection == null) return

        orderedEntities.forEach { targetEntity ->
            when {
                targetEntity is SduiAsyncWidgetEntity && data is SingleUWidgetVO -> {
                    if (targetEntity.matchesViewTypeAndSection(
                            viewType = baseIntegratedItemDTO.viewType,
                            section = targetSection
                        )
                    ) {
                        (targetEntity.entity as? SduiAsyncWidgetDTO)?.data = data
                        classifyEntity(targetEntity)
                    }
                }

                targetEntity is WarehouseEntity && data is WarehouseVO -> {
                    if (targetEntity.matchesViewTypeAndSection(
                            viewType = baseIntegratedItemDTO.viewType,
                            section = targetSection
                        )
                    ) {
                        with(data) {
                            // When the payload is split by section, each part is kept only if its
                            // own targetSection equals the requested one. For example, a used item
                            // widget tagged for section A becomes null when updating section B.
                            // Otherwise the whole payload is stored.
                            if (data.hasTargetSection()) {
                                (targetEntity.entity as? WarehouseDTO)?.data = this.copy(
                                    usedItemWidget = this.usedItemWidget?.run { this.takeIf { usedItemWidget?.targetSection == targetSection } },
                                    otherSellerBuyBox = this.otherSellerBuyBox?.run { this.takeIf { otherSellerBuyBox?.targetSection == targetSection } },
                                    ghostLogging = this.ghostLogging?.run { this.takeIf { ghostLogging?.targetSection == targetSection } },
                                )
                            } else {
                                (targetEntity.entity as? WarehouseDTO)?.data = data
                            }

                            (targetEntity.entity as? WarehouseDTO)?.implicitLog = this.implicitLog
                            // Offer items receive copies of the widget's implicit log with header
                            // and footer data disabled, the same as in the FBI widget branch.
                            this.implicitLog?.also { implicitLog ->
                                this.usedItemNudge?.offerItemList?.forEach {
                                    it.implicitLog = implicitLog.copy(
                                        traceId = implicitLog.traceId,
                                        serverTime = implicitLog.serverTime,
                                        enable = implicitLog.enable,
                                        widgetName = implicitLog.widgetName,
                                        widgetId = implicitLog.widgetId,
                                        extra = implicitLog.extra,
                                        needHeaderData = false,
                                        needFooterData = false
                                    )
                                }
                            }
                            classifyEntity(targetEntity)
                        }
                    }
                }
            }
        }
    }

    /**
     * Set by the option picker lookup in bindEntities. While it is null, selectOptionPickerItem
     * changes nothing.
     */
    private var optionPicker: OptionPickerEntity? = null

    /**
     * Finds the last option group that contains an item with the same valueName, then locates the
     * item in that group by equality. The group's first selected item is cleared and the item at
     * the found index is selected. If equality finds no item, the index stays -1, so the old
     * selection is cleared and no new one is set. classifyEntity then runs on the stored picker.
     */
    fun selectOptionPickerItem(optionItem: OptionPickerItem){
        var optionIndex = -1
        var optionItemIndex = -1
        val optionPickerDTO  = optionPicker?.entity as? OptionPickerItemDTO
        val targetOption = optionPickerDTO?.optionList?.lastOrNull { it?.items?.lastOrNull { optionItemInfo -> optionItem.valueName == optionItemInfo?.valueName } != null }
        if (optionPicker != null && optionPickerDTO?.optionList != null){
            optionIndex = optionPickerDTO?.optionList?.indexOf(targetOption)?:-1
            optionItemIndex = targetOption?.items?.indexOf(optionItem)?:-1
        }
        val targetOptionInfo : OptionPickerItemInfo? = (optionPicker?.entity as? OptionPickerItemDTO)?.optionList?.getOrNull(optionIndex)?: null
        targetOptionInfo?.items?.firstOrNull{ it?.selected == true}?.selected = false
        targetOptionInfo?.items?.getOrNull(optionItemIndex)?.selected = true
        optionPicker?.also {
            classifyEntity(it)
        }
    }
}

/**
 * True when any key contains the given text as a substring; for example, strategyInfo_priority
 * matches strategyInfo_.
 */
private fun Map<String, Any?>.containsKeyContains(key: String): Boolean = keys.any { it.contains(key) }
