/*
 * Builds the impression log record for the splash nudge, a SchemaModel with fixed id and version.
 * A Builder collects the values: four required ones through its primary or secondary constructor,
 * the rest through optional constructor arguments or three setters. build() passes them to the
 * private constructor and turns the BannerPosition enum into its string. Reading mandatory writes
 * every field, plus the constant category, type and event name, into one map under its wire key.
 * extra is handed through unchanged.
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

/**
 * Impression log schema for the splash nudge.
 *
 * Schema id   : 2549
 * Version     : 10
 */
class SplashNudgeImpression private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val displayType: String?,
    private val segmentId: String?,
    private val bannerId: String?,
    private val trAid: String?,
    private val trCid: String?,
    private val targetPromotionId: String?,
    private val sourceType: String?,
    private val crmPlacementId: String?,
    private val crmCampaignSubgroupId: String?,
    private val vendorItemId: String?,
    private val itemSalePrice: Long?,
    private val items: String?,
    private val numScrolledToItems: Double?,
    private val numVisibleItems: Double?,
    private val countDownSeconds: Long?,
    private val itemId: Long?,
    private val productId: Long?,
    private val sdpVisitKey: String?,
    private val query: String?,
    private val searchId: String?,
    private val isOverThreshold: Boolean?,
    private val source: String?,
    private val subSourceType: String?,
    private val pageId: String?,
    private val widgetId: String?,
    private val trafficType: String?,
    private val trafficName: String?,
    private val couponVerifyStatus: String?,
    private val pagetype: String?,
    private val productIds: String?,
    private val bannerPosition: String?,
    private val crmCid: String?,
    private val themeName: String?,
    private val dishId: Long?,
    private val discountAmt: Long?,
    private val isWowstore: Boolean?,
    private val storeId: Long?,
    private val targetAccount: String?,
    private val defaultAccount: String?,
    override val extra: Map<String, Any?>,
    /**
     * Backing map filled by [mandatory]; missing keys read as null.
     */
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
): SchemaModel {
    // Fixed schema id, matching the value in the class comment; every built instance reports the
    // same id.
    override val id: String? = "2549"

    // Fixed schema version; it is a string, not a number, as SchemaModel declares it.
    override val version: String? = "10"

    // Each read puts all keys again into the same mandoryMap instance and returns it, so every
    // read returns the same map object, refreshed with the current field values. Null fields are
    // still stored as entries with a null value, so the key set never changes. Because the fields
    // are vals, repeated reads yield equal contents.
    override val mandatory: Map<String, Any?>
        get() = mandatoryMap.apply {
            put("domain", domain)
            // logCategory, logType and eventName are constants written by the model itself; no
            // builder input can change them.
            put("logCategory", "impression")
            put("logType", "impression")
            put("pageName", pageName)
            put("eventName", "impression_splash_nudge")
            put("displayType", displayType)
            put("segmentId", segmentId)
            put("bannerId", bannerId)
            put("trAid", trAid)
            put("trCid", trCid)
            put("targetPromotionId", targetPromotionId)
            put("sourceType", sourceType)
            put("crmPlacementId", crmPlacementId)
            put("crmCampaignSubgroupId", crmCampaignSubgroupId)
            put("vendorItemId", vendorItemId)
            put("itemSalePrice", itemSalePrice)
            put("items", items)
            put("numScrolledToItems", numScrolledToItems)
            put("numVisibleItems", numVisibleItems)
            put("countDownSeconds", countDownSeconds)
            put("itemId", itemId)
            put("productId", productId)
            put("sdpVisitKey", sdpVisitKey)
            // The field named query is written under the key "q", which matches the Builder
            // parameter name rather than the field name.
            put("q", query)
            put("searchId", searchId)
            put("isOverThreshold", isOverThreshold)
            put("source", source)
            put("subSourceType", subSourceType)
            put("pageId", pageId)
            put("widgetId", widgetId)
            put("trafficType", trafficType)
            put("trafficName", trafficName)
            put("couponVerifyStatus", couponVerifyStatus)
            put("pagetype", pagetype)
            put("productIds", productIds)
            // By this point the value is already a plain string: BannerPosition.MID arrives as
            // "mid", and an unset position stays null.
            put("bannerPosition", bannerPosition)
            put("crmCid", crmCid)
            put("themeName", themeName)
            put("dishId", dishId)
            put("discountAmt", discountAmt)
            put("isWowstore", isWowstore)
            put("storeId", storeId)
            put("targetAccount", targetAccount)
            put("defaultAccount", defaultAccount)
        }

    // Restricts banner position to three values at the builder level; only the lowercase value
    // string reaches the log map.
    enum class BannerPosition(val value: String) {
        BOTTOM("bottom"),
        MID("mid"),
        TOP("top")
    }

    // As a data class, the Builder gets equals, hashCode and copy over every constructor
    // parameter. domain, pageName, trAid and storeId have no defaults, so they must be passed,
    // though they may be null. A copy shares the same extra map reference as the original.
    data class Builder constructor(
        private var domain: String?,
        private var pageName: String?,
        private var displayType: String? = null,
        private var segmentId: String? = null,
        private var bannerId: String? = null,
        private var trAid: String?,
        private var trCid: String? = null,
        private var targetPromotionId: String? = null,
        private var sourceType: String? = null,
        private var crmPlacementId: String? = null,
        private var crmCampaignSubgroupId: String? = null,
        private var vendorItemId: String? = null,
        private var itemSalePrice: Long? = null,
        private var items: String? = null,
        private var numScrolledToItems: Double? = null,
        private var numVisibleItems: Double? = null,
        private var countDownSeconds: Long? = null,
        private var itemId: Long? = null,
        private var productId: Long? = null,
        private var sdpVisitKey: String? = null,
        private var q: String? = null,
        private var searchId: String? = null,
        private var isOverThreshold: Boolean? = null,
        private var source: String? = null,
        private var subSourceType: String? = null,
        private var pageId: String? = null,
        private var widgetId: String? = null,
        private var trafficType: String? = null,
        private var trafficName: String? = null,
        private var couponVerifyStatus: String? = null,
        private var pagetype: String? = null,
        private var productIds: String? = null,
        private var bannerPosition: BannerPosition? = null,
        private var crmCid: String? = null,
        private var themeName: String? = null,
        private var dishId: Long? = null,
        private var discountAmt: Long? = null,
        private var isWowstore: Boolean? = null,
        private var storeId: Long?,
        private var targetAccount: String? = null,
        private var defaultAccount: String? = null,
        private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {
        /**
         * Creates a builder from the required fields only.
         */
        constructor(
            domain: String?,
            pageName: String?,
            trAid: String?,
            storeId: Long?
        ) : this(
            domain = domain,
            pageName = pageName,
            trAid = trAid,
            storeId = storeId,
            ignoredField = null
        )

        // Arguments are positional, so their order must stay aligned with the private
        // constructor's parameter order. Swapping two parameters of the same type, such as two
        // Strings, would still compile but would put values under the wrong keys. Each call makes
        // a new model with its own mandatoryMap, but all models built from one builder share its
        // extra map.
        fun build() = SplashNudgeImpression(
            domain,
            pageName,
            displayType,
            segmentId,
            bannerId,
            trAid,
            trCid,
            targetPromotionId,
            sourceType,
            crmPlacementId,
            crmCampaignSubgroupId,
            vendorItemId,
            itemSalePrice,
            items,
            numScrolledToItems,
            numVisibleItems,
            countDownSeconds,
            itemId,
            productId,
            sdpVisitKey,
            q,
            searchId,
            isOverThreshold,
            source,
            subSourceType,
            pageId,
            widgetId,
            trafficType,
            trafficName,
            couponVerifyStatus,
            pagetype,
            productIds,
            bannerPosition?.value,
            crmCid,
            themeName,
            dishId,
            discountAmt,
            isWowstore,
            storeId,
            targetAccount,
            defaultAccount,
            extra
        )

        // Each setter changes the builder and returns it through apply, so calls can be chained
        // before build(). Only three fields have setters; all other optional fields can only be
        // set as constructor arguments or through copy.
        fun setDefaultAccount(defaultAccount: String?) = this.apply {
            this.defaultAccount = defaultAccount
        }

        // Overwrites any sourceType given to the constructor. Passing null clears it, and the key
        // then appears in mandatory with a null value.
        fun setSourceType(sourceType: String?) = this.apply {
            this.sourceType = sourceType
        }

        // Sets the targetAccount value that mandatory writes under the "targetAccount" key. A
        // later call replaces the earlier value.
        fun setTargetAccount(targetAccount: String?) = this.apply {
            this.targetAccount = targetAccount
        }
    }

    companion object
}
