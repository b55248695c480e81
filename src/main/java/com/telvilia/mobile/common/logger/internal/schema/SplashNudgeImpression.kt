/*
 * Describes one splash nudge impression log event as a SchemaModel. Callers fill a Builder,
 * build() copies its values into an immutable SplashNudgeImpression, and the mandatory getter
 * turns those values into a key/value map together with fixed event constants. The extra map
 * passes through untouched. On the Builder, only domain, pageName, trAid and storeId are public
 * properties, and setSourceType is the one setter. The BannerPosition enum is flattened to its
 * string on build, and the Builder property q is emitted under the key "q".
 */
package com.telvilia.mobile.common.logger.internal.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * The constructor is private, so within this file instances come only from Builder.build(), which
 * never passes mandatoryFields. Each instance therefore owns its own map, whose getValue yields
 * null for missing keys.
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
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    // The identifier and version strings are fixed, the same for every instance whatever the
    // Builder held.
    override val id: String = "2549"
    override val version: String = "10"

    // Each read rewrites the same 44 keys in mandatoryFields and returns that map itself, not a
    // copy. Repeated reads give identical contents, and every key is present even when its value
    // is null. Example: Builder("app", "home", null, 7L).setSourceType("push").build().mandatory
    // maps sourceType to "push", storeId to 7, trAid to null and logCategory to "impression".
    override val mandatory: Map<String, Any?>
        get() = with(mandatoryFields) {
            put("domain", domain)
            // logCategory, logType and eventName are constants rather than Builder inputs, so they
            // cannot vary per event.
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
            // The field query is written under the short key q, matching the Builder property name
            // rather than this class's field name.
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
            // This is already the lowercase string from BannerPosition.value, or null when no
            // position was given.
            put("bannerPosition", bannerPosition)
            put("crmCid", crmCid)
            put("themeName", themeName)
            put("dishId", dishId)
            put("discountAmt", discountAmt)
            put("isWowstore", isWowstore)
            put("storeId", storeId)
            put("targetAccount", targetAccount)
            put("defaultAccount", defaultAccount)
            // Returning the receiver makes the with block yield the mutable map, exposed as a
            // read-only Map.
            this
        }

    // As a data class, its equals, hashCode and copy cover every constructor parameter, including
    // the private ones and ignoredField. Parameters without defaults (domain, pageName, trAid,
    // storeId) must always be supplied, though null is accepted.
    data class Builder(
        var domain: String?,
        var pageName: String?,
        private var displayType: String? = null,
        private var segmentId: String? = null,
        private var bannerId: String? = null,
        var trAid: String?,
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
        var storeId: Long?,
        private var targetAccount: String? = null,
        private var defaultAccount: String? = null,
        private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {

        // ignoredField is passed explicitly so the call resolves to the primary constructor
        constructor(domain: String?, pageName: String?, trAid: String?, storeId: Long?) : this(
            domain = domain,
            pageName = pageName,
            trAid = trAid,
            storeId = storeId,
            ignoredField = null
        )

        // This fluent setter returns the same Builder so calls can chain into build(). Passing
        // null clears a previously set value.
        fun setSourceType(sourceType: String?): Builder {
            this.sourceType = sourceType
            return this
        }

        // Copies the current values without validation, so one Builder can be built repeatedly.
        // Later changes to the Builder do not alter earlier results, except that extra is handed
        // over as the same map reference.
        fun build() =
            SplashNudgeImpression(
                domain = domain,
                pageName = pageName,
                displayType = displayType,
                segmentId = segmentId,
                bannerId = bannerId,
                trAid = trAid,
                trCid = trCid,
                targetPromotionId = targetPromotionId,
                sourceType = sourceType,
                crmPlacementId = crmPlacementId,
                crmCampaignSubgroupId = crmCampaignSubgroupId,
                vendorItemId = vendorItemId,
                itemSalePrice = itemSalePrice,
                items = items,
                numScrolledToItems = numScrolledToItems,
                numVisibleItems = numVisibleItems,
                countDownSeconds = countDownSeconds,
                itemId = itemId,
                productId = productId,
                sdpVisitKey = sdpVisitKey,
                query = q,
                searchId = searchId,
                isOverThreshold = isOverThreshold,
                source = source,
                subSourceType = subSourceType,
                pageId = pageId,
                widgetId = widgetId,
                trafficType = trafficType,
                trafficName = trafficName,
                couponVerifyStatus = couponVerifyStatus,
                pagetype = pagetype,
                productIds = productIds,
                bannerPosition = bannerPosition?.value,
                crmCid = crmCid,
                themeName = themeName,
                dishId = dishId,
                discountAmt = discountAmt,
                isWowstore = isWowstore,
                storeId = storeId,
                targetAccount = targetAccount,
                defaultAccount = defaultAccount,
                extra = extra
            )
    }

    // Restricts bannerPosition on the Builder to three values. build() stores only the value
    // string, so MID becomes "mid".
    enum class BannerPosition(val value: String) {
        BOTTOM("bottom"),
        MID("mid"),
        TOP("top")
    }

    // Declares no members here, but gives the class a Companion object that extension functions
    // can target.
    companion object
}
