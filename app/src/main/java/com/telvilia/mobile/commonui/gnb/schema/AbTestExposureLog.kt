/*
 * Builds an A/B-test exposure log record that fits the logger's SchemaModel interface. Callers
 * create a Builder with a domain and page name, chain setters and putExtra, then call build. build
 * copies every builder field into the log's read-only constructor values and hands over the extra
 * map itself. A SchemaModel consumer then reads id, version, extra and mandatory. On each read,
 * mandatory refills one map with the fixed impression tags and all field values.
 */
package com.telvilia.mobile.commonui.gnb.schema

import com.telvilia.mobile.logger.SchemaModel

import kotlin.collections.withDefault

/**
 * The constructor is private, so instances come only from Builder.build. Every field is nullable,
 * and a null field is still written into mandatory as a key with a null value.
 */
class AbTestExposureLog private constructor(
        private val domain: String?,
        private val pageName: String?,
        private val productId: Long?,
        private val itemId: Long?,
        private val vendorItemId: Long?,
        private val sdpVisitKey: String?,
        private val abTestId: String?,
        private val abGroup: String?,
        private val extraAttribute: String?,
        private val searchId: String?,
        private val cartSessionId: String?,
        private val cartId: String?,
        private val checkoutId: Long?,
        private val categoryId: String?,
        private val categoryType: String?,
        private val campaignId: String?,
        private val toggleViewType: String?,
        private val widgetPosition: Long?,
        private val subSourceType: String?,
        private val requestId: String?,
        private val queryParam: String?,
        private val exposureCase: String?,
        private val premiumCategory: String?,
        private val isBadDiscount: String?,
        private val isNoDiscount: String?,
        private val widgetName: String?,
        private val hasSellingPoint: Boolean?,
        private val brandId: Long?,
        private val cheapestVendorItemId: Long?,
        private val popularVendorItemId: Long?,
        private val query: String?,
        private val appliedFontScale: String?,
        private val systemFontScale: String?,
        private val items: String?,
        private val rocketType: String?,
        private val extraFields: MutableMap<String, Any?>,
        private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault {
            null
        }
) : SchemaModel {
    // Fixed schema identity returned by id and version, and the same for every instance.
    private val schemaId = "11942"
    private val schemaVersion = "10"

    // Returns the builder's extra map itself, not a copy, so entries put through putExtra after
    // build still show up here.
    override val extra: MutableMap<String, Any?> get() {
        return extraFields
    }

    override val id: String get() {
        return schemaId
    }

    // Each read writes every field into the same mandatoryFields map and returns that map, so all
    // reads share one result. Keys a caller adds to it survive, while the listed keys are
    // overwritten from the fields again.
    override val mandatory: MutableMap<String, Any?> get() {
        // The withDefault wrapper makes getValue on a missing key yield null instead of throwing.
        // Plain get and indexing already return null.
        val mandatory = mandatoryFields
        mandatory["domain"] = domain
        // logCategory, logType and eventName are constants for this schema, not builder input.
        mandatory["logCategory"] = "impression"
        mandatory["logType"] = "impression"
        mandatory["pageName"] = pageName
        mandatory["eventName"] = "ab_test_exposure"
        mandatory["productId"] = productId
        mandatory["itemId"] = itemId
        mandatory["vendorItemId"] = vendorItemId
        mandatory["sdpVisitKey"] = sdpVisitKey
        mandatory["abTestId"] = abTestId
        mandatory["abGroup"] = abGroup
        mandatory["extraAttribute"] = extraAttribute
        mandatory["searchId"] = searchId
        mandatory["cartSessionId"] = cartSessionId
        mandatory["cartId"] = cartId
        mandatory["checkoutId"] = checkoutId
        mandatory["categoryId"] = categoryId
        mandatory["categoryType"] = categoryType
        mandatory["campaignId"] = campaignId
        mandatory["toggleViewType"] = toggleViewType
        mandatory["widgetPosition"] = widgetPosition
        mandatory["subSourceType"] = subSourceType
        mandatory["requestId"] = requestId
        // The value comes from the builder's q field. The "query" key below holds a separate
        // field, and the two are not linked.
        mandatory["q"] = queryParam
        mandatory["exposureCase"] = exposureCase
        mandatory["premiumCategory"] = premiumCategory
        mandatory["isBadDiscount"] = isBadDiscount
        mandatory["isNoDiscount"] = isNoDiscount
        mandatory["widgetName"] = widgetName
        mandatory["hasSellingPoint"] = hasSellingPoint
        mandatory["brandId"] = brandId
        mandatory["cheapestVendorItemId"] = cheapestVendorItemId
        mandatory["popularVendorItemId"] = popularVendorItemId
        mandatory["query"] = query
        mandatory["appliedFontScale"] = appliedFontScale
        mandatory["systemFontScale"] = systemFontScale
        mandatory["items"] = items
        mandatory["rocketType"] = rocketType
        return mandatory
    }

    override val version: String get() {
        return schemaVersion
    }

    // This is a data class, so equals, hashCode and toString cover all constructor fields,
    // including the extra map's current contents. Only some fields have setters; the rest, such as
    // cartId or rocketType, can be given only as named constructor arguments.
    data class Builder(
            private var domain: String?,
            private var pageName: String?,
            private var productId: Long? = null,
            private var itemId: Long? = null,
            private var vendorItemId: Long? = null,
            private var sdpVisitKey: String? = null,
            private var abTestId: String? = null,
            private var abGroup: String? = null,
            private var extraAttribute: String? = null,
            private var searchId: String? = null,
            private var cartSessionId: String? = null,
            private var cartId: String? = null,
            private var checkoutId: Long? = null,
            private var categoryId: String? = null,
            private var categoryType: String? = null,
            private var campaignId: String? = null,
            private var toggleViewType: String? = null,
            private var widgetPosition: Long? = null,
            private var subSourceType: String? = null,
            private var requestId: String? = null,
            private var q: String? = null,
            private var exposureCase: String? = null,
            private var premiumCategory: String? = null,
            private var isBadDiscount: String? = null,
            private var isNoDiscount: String? = null,
            private var widgetName: String? = null,
            private var hasSellingPoint: Boolean? = null,
            private var brandId: Long? = null,
            private var cheapestVendorItemId: Long? = null,
            private var popularVendorItemId: Long? = null,
            private var query: String? = null,
            private var appliedFontScale: String? = null,
            private var systemFontScale: String? = null,
            private var items: String? = null,
            private var rocketType: String? = null,
            private val extra: MutableMap<String, Any?> =
                    mutableMapOf<String, Any?>().withDefault { null },
            // Only part of equals/hashCode/toString; never passed to the log.
            private var ignoredField: Boolean? = null
    ) {
        // A plain two-argument call resolves here, because Kotlin prefers an overload that uses no
        // default values. It also gives Java callers a two-argument constructor. Every other field
        // takes its default.
        constructor(domain: String?, pageName: String?) : this(domain, pageName, ignoredField = null)

        // Each setter assigns one field and returns this builder through apply, so calls chain. A
        // later call for the same field replaces the earlier value.
        fun setProductId(productId: Long?) = apply { this.productId = productId }

        fun setItemId(itemId: Long?) = apply { this.itemId = itemId }

        fun setVendorItemId(vendorItemId: Long?) = apply { this.vendorItemId = vendorItemId }

        fun setSdpVisitKey(sdpVisitKey: String?) = apply { this.sdpVisitKey = sdpVisitKey }

        fun setAbTestId(abTestId: String?) = apply { this.abTestId = abTestId }

        fun setAbGroup(abGroup: String?) = apply { this.abGroup = abGroup }

        fun setExposureCase(exposureCase: String?) = apply { this.exposureCase = exposureCase }

        fun setSearchId(searchId: String?) = apply { this.searchId = searchId }

        fun setAppliedFontScale(appliedFontScale: String?) = apply {
            this.appliedFontScale = appliedFontScale
        }

        fun setSystemFontScale(systemFontScale: String?) = apply {
            this.systemFontScale = systemFontScale
        }

        // The value must be non-null, but a repeated key replaces the old entry. Entries go into
        // the same map the built log exposes as extra.
        fun putExtra(key: String, value: Any) = apply { this.extra[key] = value }

        // Positional arguments must follow the constructor's parameter order exactly, and since
        // many share a type, a swap still compiles. Calling build more than once yields logs that
        // share one extra map.
        fun build(): AbTestExposureLog {
            return AbTestExposureLog(this.domain, this.pageName, this.productId, this.itemId,
                  this.vendorItemId, this.sdpVisitKey, this.abTestId, this.abGroup,
                  this.extraAttribute, this.searchId, this.cartSessionId, this.cartId,
                  this.checkoutId, this.categoryId, this.categoryType, this.campaignId,
                  this.toggleViewType, this.widgetPosition, this.subSourceType, this.requestId,
                  this.q, this.exposureCase, this.premiumCategory, this.isBadDiscount,
                  this.isNoDiscount, this.widgetName, this.hasSellingPoint, this.brandId,
                  this.cheapestVendorItemId, this.popularVendorItemId, this.query,
                  this.appliedFontScale, this.systemFontScale, this.items, this.rocketType,
                  this.extra)
        }
    }

    // The companion is empty, but extension functions can still target AbTestExposureLog.Companion
    // and be called on the class name.
    companion object
}
