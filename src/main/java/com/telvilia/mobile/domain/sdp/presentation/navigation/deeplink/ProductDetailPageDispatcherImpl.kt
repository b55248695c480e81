/*
 * Turns a product-click request into a detail-page launch. Each public moveToDetail method first
 * returns early when the Context is null. It then sorts the request into TDP, DDP, SDP or INVALID
 * using DetailPageType. TDP goes to the travel builder, DDP to the deal builder and SDP to the SDP
 * builder. A private helper copies fields onto that builder from the entity, action or display
 * item and from the optional ExtraDTO, then calls start(context). INVALID is reported to the crash
 * logger and nothing is launched, except in moveToDetailByAction, which sends every non-TDP,
 * non-DDP case to the SDP builder.
 */
package com.telvilia.mobile.domain.sdp.presentation.navigation.deeplink

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.MoveToProductDetailVO
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO
import com.telvilia.mobile.common.dto.lego.LegoProductEntity
import com.telvilia.mobile.common.dto.logging.LoggingItemVO
import com.telvilia.mobile.common.dto.product.DisplayItemVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.util.uri.UriProxy
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.sdp.interfaces.deeplink.DetailPageType
import com.telvilia.mobile.domain.sdp.interfaces.deeplink.DetailPageType.DDP
import com.telvilia.mobile.domain.sdp.interfaces.deeplink.DetailPageType.SDP
import com.telvilia.mobile.domain.sdp.interfaces.deeplink.DetailPageType.TDP
import com.telvilia.mobile.domain.sdp.interfaces.deeplink.ProductDetailPageDispatcher
import com.telvilia.mobile.domain.sdp.interfaces.deeplink.SdpRemoteIntentBuilder
import com.telvilia.mobile.domain.travel.common.deeplink.DealDetailRemoteIntentBuilder
import com.telvilia.mobile.domain.travel.common.deeplink.TravelDetailRemoteIntentBuilder
import javax.inject.Provider

/**
 * The three builder providers are typed Provider<*>, so each use casts the result of get() to the
 * expected builder interface; a provider yielding another type fails with ClassCastException at
 * launch time, not at construction.
 */
class ProductDetailPageDispatcherImpl(
    sdpRemoteIntentBuilder: Provider<*>,
    travelDetailRemoteIntentBuilder: Provider<*>,
    dealDetailRemoteIntentBuilder: Provider<*>,
    crashlyticsWrapper: CrashlyticsWrapper
) : ProductDetailPageDispatcher {

    /**
     * Providers are stored rather than resolved here, so get() runs on every navigation call and
     * the builder is fetched only when a page is actually opened.
     */
    private val sdpBuilderProvider = sdpRemoteIntentBuilder
    private val travelBuilderProvider = travelDetailRemoteIntentBuilder
    private val dealBuilderProvider = dealDetailRemoteIntentBuilder
    /**
     * Used only on the INVALID branches to record the unrecognised divisionType as a non-fatal
     * exception.
     */
    private val crashlytics = crashlyticsWrapper

    // Travel
    private fun openTravelDetailFromVitamin(context: Context, productEntity: ProductVitaminEntity, extraDTO: ExtraDTO?) {
        // Every search and source field here comes from extraDTO; when extraDTO is null each of
        // them is passed as null rather than skipped.
        val builder = (travelBuilderProvider.get() as TravelDetailRemoteIntentBuilder)
            .coupangSrl(productEntity.getProduct()?.id ?: DisplayItemData(productEntity).categoryLabel)
            .categoryId(extraDTO?.categoryId)
            .contribution(extraDTO?.contribution)
            .searchCount(extraDTO?.searchCount)
            .searchId(extraDTO?.searchId)
            .searchKeyword(extraDTO?.searchKeyword)
            .searchKeywordType(extraDTO?.searchKeywordType)
            .sourceType(extraDTO?.sourceType)
            .subSourceType(extraDTO?.subSourceType)
            .searchRank(extraDTO?.rank)
        // Prefers the product's own vendorItemId and only consults the DisplayItemData wrapper
        // when that value is null; itemId below follows the same rule.
        builder.vendorItemId(
            if (productEntity.getProduct()?.vendorItemId != null)
                productEntity.getProduct()?.vendorItemId
            else
                DisplayItemData(productEntity).modelName)
        builder.itemId(
            if (productEntity.getProduct()?.itemId != null)
                productEntity.getProduct()?.itemId
            else
                DisplayItemData(productEntity).statusName)
        // The product image is always taken from the DisplayItemData wrapper, never from the
        // product itself.
        builder.productImage(DisplayItemData(productEntity).iconLabel)
        builder.start(context)
    }

    /**
     * The identifier, category, search id, keyword, count and sourceType come from actionData,
     * while contribution, keyword type, subSourceType and rank still come from extraDTO.
     */
    private fun openTravelDetailFromAction(context: Context, actionData: MoveToProductDetailVO, extraDTO: ExtraDTO?) {
        val builder = (travelBuilderProvider.get() as TravelDetailRemoteIntentBuilder)
            .coupangSrl(actionData.id)
            .categoryId(actionData.categoryId)
            .contribution(extraDTO?.contribution)
            .searchCount(actionData.searchCount.toString())
            .searchId(actionData.searchId)
            .searchKeyword(actionData.searchKeyword)
            .searchKeywordType(extraDTO?.searchKeywordType)
            .sourceType(actionData.sourceType)
            .subSourceType(extraDTO?.subSourceType)
            .searchRank(extraDTO?.rank)
        builder.vendorItemId(actionData.vendorItemId)
        builder.start(context)
    }

    private fun openTravelDetailFromDisplayItem(
        context: Context,
        productEntity: ProductVitaminEntity,
        displayItemVO: DisplayItemVO,
        extraDTO: ExtraDTO?
    ) {
        // The identifier comes from the entity's product when present, else from displayItemVO.
        // Unlike the other two travel paths, no searchRank is set here.
        val builder = (travelBuilderProvider.get() as TravelDetailRemoteIntentBuilder)
            .coupangSrl(productEntity.product?.id ?: displayItemVO.id)
            .categoryId(extraDTO?.categoryId)
            .contribution(extraDTO?.contribution)
            .searchCount(extraDTO?.searchCount)
            .searchId(extraDTO?.searchId)
            .searchKeyword(extraDTO?.searchKeyword)
            .searchKeywordType(extraDTO?.searchKeywordType)
            .sourceType(extraDTO?.sourceType)
            .subSourceType(extraDTO?.subSourceType)
        // Same preference order as the identifier: the product's vendorItemId first, then the
        // display item's.
        builder.vendorItemId(productEntity.product?.vendorItemId ?: displayItemVO.vendorItemId)
        builder.start(context)
    }

    // Deal
    private fun openDealDetailFromVitamin(context: Context, productEntity: ProductVitaminEntity, extra: ExtraDTO?) {
        (dealBuilderProvider.get() as DealDetailRemoteIntentBuilder)
            .coupangSrl(
                productEntity.product?.id
                    ?: DisplayItemData(productEntity).categoryLabel
            )
            .categoryId(extra?.categoryId)
            .contribution(extra?.contribution)
            .searchCount(extra?.searchCount)
            .searchId(extra?.searchId)
            .searchKeyword(extra?.searchKeyword)
            .searchKeywordType(extra?.searchKeywordType)
            .start(context)
    }

    /**
     * The deal builder receives the same search fields as the travel builder but no sourceType,
     * subSourceType, rank or vendor item.
     */
    private fun openDealDetailFromAction(context: Context, actionData: MoveToProductDetailVO, extra: ExtraDTO?) {
        (dealBuilderProvider.get() as DealDetailRemoteIntentBuilder)
            .coupangSrl(actionData.id)
            .categoryId(actionData.categoryId)
            .contribution(extra?.contribution)
            .searchCount(actionData.searchCount.toString())
            .searchId(actionData.searchId)
            .searchKeyword(actionData.searchKeyword)
            .searchKeywordType(extra?.searchKeywordType)
            .start(context)
    }

    /**
     * Identifier falls back from the entity's product id to displayItemVO.id; all other fields
     * come from the optional extra.
     */
    private fun openDealDetailFromDisplayItem(
        context: Context,
        productEntity: ProductVitaminEntity,
        displayItemVO: DisplayItemVO,
        extra: ExtraDTO?
    ) {
        (dealBuilderProvider.get() as DealDetailRemoteIntentBuilder)
            .coupangSrl(
                productEntity.product?.id
                    ?: displayItemVO.id
            )
            .categoryId(extra?.categoryId)
            .contribution(extra?.contribution)
            .searchCount(extra?.searchCount)
            .searchId(extra?.searchId)
            .searchKeyword(extra?.searchKeyword)
            .searchKeywordType(extra?.searchKeywordType)
            .start(context)
    }


    // Sdp
    private fun openSdpFromEntity(context: Context, productEntity: ProductVitaminEntity, extraDTO: ExtraDTO?) = FeatureControl.runFeature(
        "CCO-5510",
        { resolveAdLogFromEntity(productEntity) },
        { resolveAdLogFromDisplayItem(productEntity) }
    ).let { adLog ->
        val displayItem = DisplayItemData(productEntity.displayItem)
        // adLog is whatever FeatureControl.runFeature returned from its two lookups: the entity's
        // own adLog or the one inside its display item's logging.
        val displayItemVO = productEntity.displayItemVO
        val imageModes = null

        val toggleComponentId = displayItemVO?.componentId
        val vendorItemIdRankingList = displayItemVO?.vendorItemIdRankingList

        // A null adLog leaves the click event id and all three placement values null.
        val clickEventId = adLog?.eventId
        // An empty clickLogUri is mapped to null before parsing. For example,
        // "...?korePlacement=a&templateId=7" yields korePlacement "a", koreSubPlacement null and
        // templateId "7".
        val clickLogUriProxy = adLog?.clickLogUri?.takeUnless(String::isEmpty)?.let(UriProxy.Companion::parse)
        val korePlacement = clickLogUriProxy?.getQueryParameter("korePlacement")
        val koreSubPlacement = clickLogUriProxy?.getQueryParameter("koreSubPlacement")
        val templateId = clickLogUriProxy?.getQueryParameter("templateId")
        // Defaults to high quality when extraDTO or its flag is null.
        val isHighQuality = extraDTO?.isHighQuality ?: true

        (sdpBuilderProvider.get() as SdpRemoteIntentBuilder)
            .from(productEntity)
            .setCategoryId(extraDTO?.categoryId)
            .setClickedView(extraDTO?.clickedView)
            .setRecommendId(extraDTO?.recommendId)
            .setRank(extraDTO?.rank)
            .setHighQuality(isHighQuality)
            .setSourceType(extraDTO?.sourceType)
            .setPromotionId(extraDTO?.promotionId)
            .setCampaignId(extraDTO?.campaignId)
            .setSearchId(extraDTO?.searchId)
            .setSearchKeyword(extraDTO?.searchKeyword)
            .setSearchCount(extraDTO?.searchCount)
            .setSelectedFilters(extraDTO?.selectedFilters)
            .blockHomeContribution(extraDTO?.isBlockHomeContribution ?: false)
            .setFilterKey(extraDTO?.filterKey)
            .setClickEventId(clickEventId)
            .setKorePlacement(korePlacement)
            .setKoreSubPlacement(koreSubPlacement)
            .setTemplateId(templateId)
            .setSubSourceType(extraDTO?.subSourceType ?: displayItemVO?.logging?.subSourceType ?: displayItem.logging?.subSourceType)
            .setComponentId(toggleComponentId)
            .setVendorItemIdRankingList(vendorItemIdRankingList)
            .setToggleViewType(extraDTO?.toggleViewType)
            .setWidgetPosition(extraDTO?.widgetPosition)
            .setSdpRequestParams(extraDTO?.sdpRequestParams)
            .also { builder ->
                extraDTO?.theme?.let(builder::setTheme)

                // These two setters run inside FeatureControl.createFeature blocks, so whether
                // they apply depends on those feature keys.
                FeatureControl.createFeature("ECFS-86898") { applySimilarSearchKeywordType(builder, extraDTO) }
                FeatureControl.createFeature("SPE-9463") { applySearchRank(productEntity, builder) }

                // Scale type is set even when null; the thumbnail override is only set when a size
                // is given.
                builder.setScaleType(extraDTO?.productImageScaleType)
                extraDTO?.productImageSize?.let(builder::setThumbnailImageOverride)
                builder.setImageModes(extraDTO?.imageModes ?: imageModes)
            }
            .start(context)
    }

    /**
     * All field mapping for this path is left to the builder's from(actionData, extraDTO).
     */
    private fun openSdpFromAction(context: Context, actionData: MoveToProductDetailVO, extraDTO: ExtraDTO?) {
        (sdpBuilderProvider.get() as SdpRemoteIntentBuilder)
            .from(actionData, extraDTO)
            .start(context)
    }

    /**
     * Ad logging here is read from displayItemVO.logging, not from the entity. subSourceType comes
     * only from extraDTO with no fallback, and theme, image and feature-gated fields are not
     * applied.
     */
    private fun openSdpFromEntityWithItem(
        context: Context,
        productEntity: ProductVitaminEntity,
        displayItemVO: DisplayItemVO,
        extraDTO: ExtraDTO?
    ) {
        // Missing extraDTO or flag means high quality, matching openSdpFromEntity.
        val isHighQuality = extraDTO?.isHighQuality ?: true
        val adLog = displayItemVO.logging?.adLog
        val clickEventId = adLog?.eventId
        // Empty click-log URIs are skipped, so no placement or template values are read from them.
        val clickLogUriProxy = adLog?.clickLogUri?.takeUnless(String::isEmpty)?.let(UriProxy.Companion::parse)
        val korePlacement = clickLogUriProxy?.getQueryParameter("korePlacement")
        val koreSubPlacement = clickLogUriProxy?.getQueryParameter("koreSubPlacement")
        val templateId = clickLogUriProxy?.getQueryParameter("templateId")
        (sdpBuilderProvider.get() as SdpRemoteIntentBuilder)
            .from(productEntity, displayItemVO)
            .setCategoryId(extraDTO?.categoryId)
            .setClickedView(extraDTO?.clickedView)
            .setRecommendId(extraDTO?.recommendId)
            .setRank(extraDTO?.rank)
            .setHighQuality(isHighQuality)
            .setSourceType(extraDTO?.sourceType)
            .setPromotionId(extraDTO?.promotionId)
            .setCampaignId(extraDTO?.campaignId)
            .setSearchId(extraDTO?.searchId)
            .setSearchKeyword(extraDTO?.searchKeyword)
            .setSearchCount(extraDTO?.searchCount)
            .setSelectedFilters(extraDTO?.selectedFilters)
            .blockHomeContribution(extraDTO?.isBlockHomeContribution ?: false)
            .setFilterKey(extraDTO?.filterKey)
            .setClickEventId(clickEventId)
            .setKorePlacement(korePlacement)
            .setKoreSubPlacement(koreSubPlacement)
            .setTemplateId(templateId)
            .setSubSourceType(extraDTO?.subSourceType)
            .setToggleViewType(extraDTO?.toggleViewType)
            .start(context)
    }

    /**
     * For TDP and DDP only productId is forwarded; extraDTO and displayItem are used only on the
     * SDP branch.
     */
    override fun moveToDetailByDisplayItem(
        context: Context?,
        productId: String,
        displayItem: Map<*, *>,
        divisionType: String?,
        extraDTO: ExtraDTO
    ) {
        // A null Context ends the call silently with no launch and no log.
        if (context == null) return
        when (DetailPageType.detectFromDivisionType(divisionType)) {
            TDP -> (travelBuilderProvider.get() as TravelDetailRemoteIntentBuilder)
                .coupangSrl(productId)
                .start(context)
            DDP -> (dealBuilderProvider.get() as DealDetailRemoteIntentBuilder)
                .coupangSrl(productId)
                .start(context)
            // The raw map is handed to the builder, which does the field mapping; only sourceType
            // and clickedView are added from extraDTO.
            SDP -> (sdpBuilderProvider.get() as SdpRemoteIntentBuilder)
                .from(displayItem)
                .setSourceType(extraDTO.sourceType)
                .setClickedView(extraDTO.clickedView)
                .start(context)
            // Nothing opens for an unrecognised divisionType; the exception is only logged, not
            // thrown.
            DetailPageType.INVALID -> crashlytics.logException(
                Exception("Invalid product vitamin entity's divisionType $divisionType")
            )
        }
    }

    /**
     * Unlike the other entry points, INVALID is not logged here: anything not TDP or DDP falls
     * through to the SDP path.
     */
    override fun moveToDetailByAction(context: Context?, actionData: MoveToProductDetailVO, extraDTO: ExtraDTO?) {
        if (context == null) return
        when (DetailPageType.detectFromDivisionType(actionData.divisionType)) {
            TDP -> openTravelDetailFromAction(context, actionData, extraDTO)
            DDP -> openDealDetailFromAction(context, actionData, extraDTO)
            else -> openSdpFromAction(context, actionData, extraDTO)
        }
    }

    /**
     * The page type is decided from the entity itself, not from a separate divisionType argument.
     */
    override fun moveToDetailByEntity(context: Context?, entity: ProductVitaminEntity, extra: ExtraDTO?) {
        if (context == null) return
        when (DetailPageType.detectFromEntity(entity)) {
            TDP -> openTravelDetailFromVitamin(context, entity, extra)
            DDP -> openDealDetailFromVitamin(context, entity, extra)
            SDP -> openSdpFromEntity(context, entity, extra)
            DetailPageType.INVALID -> crashlytics.logException(
                Exception("Invalid product vitamin entity's divisionType ${entity.divisionType}")
            )
        }
    }

    /**
     * This overload decides the page type from displayItemVO, so the entity and the display item
     * may disagree on division without conflict.
     */
    override fun moveToDetailByEntity(
        context: Context?,
        entity: ProductVitaminEntity,
        displayItemVO: DisplayItemVO,
        extra: ExtraDTO?
    ) {
        if (context == null) return
        when (DetailPageType.detectFromDisplayItemVO(displayItemVO)) {
            TDP -> openTravelDetailFromDisplayItem(context, entity, displayItemVO, extra)
            DDP -> openDealDetailFromDisplayItem(context, entity, displayItemVO, extra)
            SDP -> openSdpFromEntityWithItem(context, entity, displayItemVO, extra)
            DetailPageType.INVALID -> crashlytics.logException(
                Exception("Invalid product vitamin entity's divisionType ${displayItemVO.divisionType}")
            )
        }
    }

    /**
     * Same routing as moveToDetailByDisplayItem, but the SDP branch is built from productId alone
     * and also carries vendorItemPackageId.
     */
    override fun moveToDetailByProductId(context: Context?, divisionType: String?, productId: String, extraDTO: ExtraDTO) {
        if (context == null) return
        when (DetailPageType.detectFromDivisionType(divisionType)) {
            TDP -> (travelBuilderProvider.get() as TravelDetailRemoteIntentBuilder)
                .coupangSrl(productId)
                .start(context)
            DDP -> (dealBuilderProvider.get() as DealDetailRemoteIntentBuilder)
                .coupangSrl(productId)
                .start(context)
            SDP -> (sdpBuilderProvider.get() as SdpRemoteIntentBuilder)
                .from(productId)
                .setSourceType(extraDTO.sourceType)
                .setClickedView(extraDTO.clickedView)
                .setVendorItemPackageId(extraDTO.vendorItemPackageId)
                .start(context)
            DetailPageType.INVALID -> crashlytics.logException(
                Exception("Invalid product vitamin entity's divisionType $divisionType")
            )
        }
    }

    /**
     * One of the two ad-log sources passed to FeatureControl.runFeature in openSdpFromEntity.
     */
    private fun resolveAdLogFromEntity(productVitaminEntity: ProductVitaminEntity): LoggingItemVO? =
        productVitaminEntity.adLog

    /**
     * The other source: the ad log nested in the entity's display item logging.
     */
    private fun resolveAdLogFromDisplayItem(productVitaminEntity: ProductVitaminEntity): LoggingItemVO? =
        DisplayItemData(productVitaminEntity.displayItem).logging.adLog

    /**
     * Forwards the extra's searchKeywordType as the similar-search type; a null extra passes null.
     */
    private fun applySimilarSearchKeywordType(builder: SdpRemoteIntentBuilder, extraDTO: ExtraDTO?) {
        builder.setSimilarSearchKeywordType(extraDTO?.searchKeywordType)
    }

    /**
     * Only LegoProductEntity carries a searchRank; other entity types, or a null rank, leave the
     * builder unchanged.
     */
    private fun applySearchRank(productEntity: ProductVitaminEntity, builder: SdpRemoteIntentBuilder) {
        (productEntity as? LegoProductEntity)?.let {
            it.searchRank?.let { builder.setSearchRank(it.toInt()) }
        }
    }
}
