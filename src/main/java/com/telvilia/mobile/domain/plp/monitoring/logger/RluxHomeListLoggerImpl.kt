/*
 * Records logging context for a home or category product list and turns it into analytics events.
 * Callers set the category, home section, rlux, farfetch, auto-landing, plp-mode and view-type
 * values through setters, and each log method reads them when it runs. Impressions collect in a
 * UnitImpressionHandler through markImpressedItem and go out as one batch from
 * flushImpressionLogForUnit, which then clears the handler. Events go through FluentLogger, or
 * through the base interactor's onHandleLogWithSchema for unit impressions. When the selected tab
 * in RluxSharedPref is not empty, it replaces the category id.
 */
package com.telvilia.mobile.domain.plp.monitoring.logger

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.HomeSectionVO
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.BadgeType
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.SectionVO
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.facade.AdzerkTrackingLogFacade
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.util.impression.UnitImpressionHandler
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.util.uri.UriProxy
import com.telvilia.mobile.commonui.architecture.log.BaseLogInteractor
import com.telvilia.mobile.commonui.architecture.log.LumberJackLogData
import com.telvilia.mobile.commonui.widget.commonlist.log.CommonUIWidgetLogKey
import com.telvilia.mobile.commonui.widget.commonlist.log.SchemaModelBuilder
import com.telvilia.mobile.commonui.widget.schema.ListProductClick
import com.telvilia.mobile.domain.plp.common.RluxSharedPref
import com.telvilia.mobile.domain.plp.common.monitoring.logger.RluxHomeListLogger
import com.telvilia.mobile.domain.plp.monitoring.log.ProductListLogKey
import com.telvilia.mobile.domain.plp.monitoring.schema.CheckAutolandingImpression
import com.telvilia.mobile.domain.plp.monitoring.schema.PlpPageView
import com.telvilia.mobile.foundation.util.isNullOrEmpty

/**
 * Setters must run before the log methods for their values to appear. Flags that were never set
 * are logged as null, except auto-landing, which defaults to true in the landing impression.
 */
class RluxHomeListLoggerImpl(
        private val referrerStore: ReferrerStore,
        private val rluxSharedPref: RluxSharedPref
) : BaseLogInteractor(), RluxHomeListLogger {

    companion object {
        /**
         * These are the only two values getSearchViewType returns.
         */
        const val SEARCH_VIEW_TYPE_GRID = "GRID"
        const val SEARCH_VIEW_TYPE_LIST = "LIST"

        /**
         * Returns null if any link in the chain is null. logPlpModePV parses the result as a URI.
         */
        private fun getSectionViewCode(vo: SectionVO?): String? {
                return vo?.tracking?.view?.code
        }
    }

    /**
     * Receives group widgets from markForImpression. While it is null, those calls do nothing.
     */
    private var callBack: RluxHomeListLogger.CallBack? = null
    private var categoryVO: CategoryVO? = null
    private var homeSectionVO: HomeSectionVO? = null
    private var rlux: Boolean? = null
    private var farfetch: Boolean? = null
    private var autoLanding: Boolean? = null
    private var currentViewType: CommonViewType? = null
    /**
     * Collects impressed entities between flushes and is reset after each non-empty flush.
     */
    private var impressionHandler = UnitImpressionHandler()
    /**
     * Starts as false, so flushes use the home keys until setPlpMode(true) is called. Only an
     * exact true selects the PLP key, so null also means home.
     */
    private var plpMode: Boolean? = false

    /**
     * Uses the builder already carried by the data if there is one. Otherwise it looks up the
     * entity's commonViewType and value, first in CommonUIWidgetLogKey and then in
     * ProductListLogKey. Null data, or a null entity with no builder, gives null.
     */
    override fun createSchemaBuilder(data: LumberJackLogData?, value: String?): SchemaModelBuilder? {
        if (data == null) {
            return null
        }
        val entity = data.getEntity()
        var builder = data.getSchemaBuilder()
        if (entity != null && builder == null) {
            builder = CommonUIWidgetLogKey.findLogKeyByValue(entity.commonViewType, value)
            if (builder == null) {
                builder = ProductListLogKey.findLogKeyByValue(entity.commonViewType, value)
            }
        }
        return builder
    }

    /**
     * The same trackingReferrer is attached as the "currentView" extra on product clicks.
     */
    override fun getCurrentView(): String {
        return referrerStore.trackingReferrer
    }

    override fun getCategoryVO(): CategoryVO? {
        return categoryVO
    }

    override fun setCategoryVO(categoryVO: CategoryVO?) {
        this.categoryVO = categoryVO
    }

    override fun getHomeSectionVO(): HomeSectionVO? {
        return homeSectionVO
    }

    override fun setHomeSectionVO(homeSectionVO: HomeSectionVO?) {
        this.homeSectionVO = homeSectionVO
    }

    override fun isRlux(): Boolean? {
        return rlux
    }

    override fun setRlux(rlux: Boolean?) {
        this.rlux = rlux
    }

    override fun isFarfetch(): Boolean? {
        return farfetch
    }

    override fun setFarfetch(farfetch: Boolean?) {
        this.farfetch = farfetch
    }

    override fun isAutoLanding(): Boolean? {
        return autoLanding
    }

    override fun setAutoLanding(autoLanding: Boolean?) {
        this.autoLanding = autoLanding
    }

    override fun getCurrentViewType(): CommonViewType? {
        return currentViewType
    }

    override fun setCurrentViewType(currentViewType: CommonViewType?) {
        this.currentViewType = currentViewType
    }

    /**
     * A null type gives "LIST" and a grid type gives "GRID". The result fills searchViewType on
     * product clicks.
     */
    fun getSearchViewType(type: CommonViewType?): String {
        return if (type != null && CommonViewType.isGridType(type)) SEARCH_VIEW_TYPE_GRID else SEARCH_VIEW_TYPE_LIST
    }

    /**
     * Returns null when the resource, logging, map or key is missing. The click log treats only
     * the exact string "true" as set.
     */
    fun getUnitImpressionValue(productVitaminEntity: ProductVitaminEntity, key: String): String? {
        productVitaminEntity.resource?.logging?.unitImpression?.get(key)?.let { return it }
        return null
    }

    override fun flushImpressionLogForUnit() {
        val unitImpressionValue = impressionHandler.buildLogJson()
        // An empty build means nothing is sent and the handler is not reset.
        if (unitImpressionValue.isEmpty()) {
            return
        }

        // A missing category id is logged as an empty string.
        val categoryId = categoryVO?.id ?: ""
        val unitImpressionParams = HashMap<String, String?>()
        unitImpressionParams["unitImpressionValue"] = unitImpressionValue
        unitImpressionParams["categoryId"] = categoryId
        // A non-empty selected tab wins: with tab "123" and category id "456", the logged
        // categoryId is "123".
        if (rluxSharedPref.getSelectedTab().isNotEmpty()) {
            unitImpressionParams["categoryId"] = rluxSharedPref.getSelectedTab()
        }

        unitImpressionParams["searchId"] = impressionHandler.lastSearchId
        unitImpressionParams["productIdList"] = impressionHandler.itemIdsString
        unitImpressionParams["vendorItemIdList"] = impressionHandler.vendorItemIdsString
        // These flags are nullable, so an unset flag is logged as the string "null".
        unitImpressionParams["isRlux"] = rlux.toString()
        unitImpressionParams["isFarfetch"] = farfetch.toString()
        unitImpressionParams["rocketDeliveryType"] = impressionHandler.rocketDeliveryType

        // PLP mode sends one event. Home mode sends the same params under two keys.
        if (plpMode == true) {
            onHandleLogWithSchema(null, -1, null, ProductListLogKey.PRODUCT_LIST_UNIT_IMPRESSION, unitImpressionParams)
        } else {
            onHandleLogWithSchema(null, -1, null, ProductListLogKey.RLUX_HOME_PRODUCT_LIST_UNIT_IMPRESSION, unitImpressionParams)
            onHandleLogWithSchema(null, -1, null, ProductListLogKey.RLUX_HOME_PAGE_LIST_UNIT_IMPRESSION, unitImpressionParams)
        }

        // Clearing after sending makes the next flush contain only items marked after this one.
        impressionHandler.reset()
    }

    /**
     * Domain and page are PLP with CATEGORIES, or HOME with INTRO. The source type comes from the
     * home section first and falls back to the category.
     */
    override fun logLandingImpression(isPlp: Boolean) {
        val impression = CheckAutolandingImpression.Builder(
                if (isPlp) CheckAutolandingImpression.Domain.PLP else CheckAutolandingImpression.Domain.HOME,
                if (isPlp) CheckAutolandingImpression.PageName.CATEGORIES else CheckAutolandingImpression.PageName.INTRO)
                .setIsRlux(rlux)
                .setIsFarfetch(farfetch)
                .setIsAutoLanding(autoLanding ?: true)
                .setSourceType(homeSectionVO?.sourceType ?: categoryVO?.sourceType)
                .build()
        FluentLogger.createEventBuilder()
                .withSchema(impression)
                .send()
    }

    /**
     * Builds the page view from category fields and from cateID and linkCode read out of the
     * section's tracking view code.
     */
    override fun logPlpModePV(pvId: String) {
        val sectionViewCode = getSectionViewCode(categoryVO?.section)

        val builder = PlpPageView.Builder()
        var cateId: String? = null
        var linkCode: String? = null
        // A null or malformed view code throws here, and then both cateId and linkCode stay null.
        try {
            val uriProxy = UriProxy.parse(sectionViewCode)
            cateId = uriProxy.getQueryParameter("cateID")
            linkCode = uriProxy.getQueryParameter("linkCode")
        } catch (exception: Exception) {
            // an unparsable uri leaves the remaining values null
        }

        builder.setCateId(cateId)
        builder.setLinkCode(linkCode)
        builder.setCategoryId(categoryVO?.id)
        // The same selected-tab override as in the unit impression applies here.
        if (rluxSharedPref.getSelectedTab().isNotEmpty()) {
            builder.setCategoryId(rluxSharedPref.getSelectedTab())
        }
        builder.setCampaignId(categoryVO?.campaignId)
        builder.putExtra("pvId", pvId)
        // The sub-page value is always the literal "home" for this page view.
        builder.setIsSubPage("home")
        builder.setSourceType(categoryVO?.sourceType)
        builder.setSubSourceType(categoryVO?.subSourceType)

        FluentLogger.createEventBuilder()
                .withSchema(builder.build())
                .send()
    }

    /**
     * Entities that are not ProductVitaminEntity are ignored, so no log of any kind is sent for
     * them.
     */
    override fun logProductVitaminEntityClick(listItemEntity: CommonListEntity) {
        if (listItemEntity !is ProductVitaminEntity) return

        val data = DisplayItemData(listItemEntity as ProductBaseEntity)

        // The section title falls back to the category name, and the result fills both title and
        // section name.
        val title = categoryVO?.section?.title ?: categoryVO?.name
        val campaignId = categoryVO?.campaignId
        val promotionId = categoryVO?.section?.promotionId
        val sourceType = categoryVO?.section?.sourceType
        val subSourceType = categoryVO?.section?.subSourceType
        val searchId = listItemEntity.searchId

        // An ad log on the item selects the ads event name. It also forces the source type to
        // "plp_listing_ads" further down.
        val builder = ListProductClick.Builder(if (data.logging.adLog == null) {
            ListProductClick.EventName.CLICK_PLP_PRODUCT
        } else {
            ListProductClick.EventName.CLICK_PLP_PRODUCT_ADS
        })
            .setVendorItemId(data.modelName)
            .setBrandName(data.imageUrl)
            .setExtraAttribute(data.src)
            .setItemId(data.statusName)
            .setSearchId(data.statusCode)
            .setProductId(data.categoryLabel)

        // A null rocketInstall is logged as false. The price-drop type is "LowestPrice7days" only
        // when priceDrop is true, and empty otherwise. The tag badge is true only for non-empty
        // tag text.
        builder.setRocketInstall(data.rocketInstall ?: false)
            .setEventGroup("/product_list")
            .setDeliveryValueType(data.logging.deliveryValueType)
            .setCcidEligible(data.isCcidEligible)
            .setDisplayCcidBadge(data.hasLeftBadge)
            .setSourceRefer(data.mainText)
            .setStockQtyImpressed(data.isStockQtyImpressed)
            .setSnsDiscountRate(data.sequence)
            .setWowOnlyInstantDiscountRate(data.updatedAt)
            .setNewSeason(DisplayItemData(listItemEntity.displayItem).isHidden)
            .setNewArrival(data.isSoldOut)
            .setCampaignId(campaignId)
            .setTitle(title)
            .setSectionName(title)
            .setPreOrder(data.active)
            .setSourceType(if (data.logging.adLog != null) "plp_listing_ads" else sourceType)
            .setSubSourceType(subSourceType)
            .setTargetItem(String.format("p%s_i%s_v%s", data.categoryLabel, data.statusName, data.modelName))
            .setHasAsHandymanBadge((data.tag?.text?.length ?: 0) > 0)
            .setHasFirstPurchaseBadge(data.firstPurchaseDiscount)
            .setExternalCategoryId(data.labelName)
            .setHasPriceDrop(data.priceDrop?.toString())
            .setPriceDropType(if (data.priceDrop == true) "LowestPrice7days" else "")
            .setHasPremiumBadge(data.hasImageUrl)
            .setPremiumItem(data.premiumItem)
            .setOos(data.isOos.toString())
            .setRlux("true" == getUnitImpressionValue(listItemEntity, "isRlux"))
            .setFarfetch("true" == getUnitImpressionValue(listItemEntity, "isFarfetch"))
            .setSearchViewType(getSearchViewType(currentViewType))
            .putExtra("currentView", referrerStore.trackingReferrer)

        // A non-empty displayGroup sets the category id. Otherwise the category id is left unset.
        if (!data.displayGroup.isNullOrEmpty()) {
            builder.setCategoryId(data.displayGroup)
        }

        // The bestseller badge is set only when the badge map holds that entry, and is otherwise
        // left unset.
        if (listItemEntity.resource?.badgeMap?.get(BadgeType.BESTSELLER) != null) {
            builder.setBestSellerBadge("true")
        }

        builder.setPromotionId(promotionId)
        builder.setDisplayFreeShippingBadge(data.hasFreeShipping)
        // A non-empty searchId on the entity replaces the search id set earlier in the chain.
        if (!searchId.isNullOrEmpty()) {
            builder.setSearchId(searchId)
        }

        // The schema event goes out first, followed by the component and ad click logs.
        FluentLogger.createEventBuilder()
            .withSchema(builder.build())
            .send()

        // The entity's own loggingVO is used only when it has click schemas. With no loggingVO or
        // no schemas, data.logging is sent instead.
        listItemEntity.loggingVO?.apply {
            if (clickSchemas.isNullOrEmpty().not()) {
                ComponentLogFacade.sendClickLogs(this)
            } else {
                ComponentLogFacade.sendClickLogs(data.logging)
            }
        } ?: ComponentLogFacade.sendClickLogs(data.logging)
        // Runs for every product entity that reaches this point, using the adzerk log from
        // data.logging.
        AdzerkTrackingLogFacade.sendClickLog(data.logging.adzerkLog)
    }

    override fun isPlpMode(): Boolean? {
        return plpMode
    }

    override fun setPlpMode(plpMode: Boolean?) {
        this.plpMode = plpMode
    }

    /**
     * Delegates to the callback, and does nothing if none is set.
     */
    override fun markForImpression(entity: CommonListEntity) {
        callBack?.markGroupWidgetForImpression(entity)
    }

    /**
     * Adds the entity to the batch that the next flushImpressionLogForUnit sends. The entity is
     * passed through as given, even when null.
     */
    override fun markImpressedItem(entity: CommonListEntity?) {
        impressionHandler.addEntity(entity)
    }

    override fun setCallBack(callBack: RluxHomeListLogger.CallBack?) {
        this.callBack = callBack
    }

}
