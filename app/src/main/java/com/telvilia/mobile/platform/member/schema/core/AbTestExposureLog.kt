/*
 * Represents one A/B-test exposure impression event. A Builder collects nullable identifiers, and
 * build() passes them to the private constructor. The instance reports a fixed schema id and
 * version, the caller's extra map, and a mandatory map that is refilled on every read. That
 * mandatory map combines constant category, type and event-name values with every stored field,
 * and the query goes under the key "q". Both maps are shared, not copied: extra is the builder's
 * own map object, and mandatory returns the instance's live map.
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

/**
 * The constructor is private, so instances come only from Builder.build. The mandatoryFields
 * default gives each instance its own empty map, because build never passes one.
 */
class AbTestExposureLog private constructor(
    domain: String?,
    pageName: String?,
    productId: Long?,
    itemId: Long?,
    vendorItemId: Long?,
    sdpVisitKey: String?,
    abTestId: String?,
    abGroup: String?,
    extraAttribute: String?,
    searchId: String?,
    cartSessionId: String?,
    cartId: String?,
    checkoutId: Long?,
    categoryId: String?,
    categoryType: String?,
    campaignId: String?,
    toggleViewType: String?,
    widgetPosition: Long?,
    subSourceType: String?,
    requestId: String?,
    query: String?,
    exposureCase: String?,
    extraFields: MutableMap<String, Any?>,
    mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    // Each constructor argument is kept in a private read-only property so the mandatory getter
    // can read it later. None of these values change after construction.
    private val domain: String? = domain
    private val pageName: String? = pageName
    private val productId: Long? = productId
    private val itemId: Long? = itemId
    private val vendorItemId: Long? = vendorItemId
    private val sdpVisitKey: String? = sdpVisitKey
    private val abTestId: String? = abTestId
    private val abGroup: String? = abGroup
    private val extraAttribute: String? = extraAttribute
    private val searchId: String? = searchId
    private val cartSessionId: String? = cartSessionId
    private val cartId: String? = cartId
    private val checkoutId: Long? = checkoutId
    private val categoryId: String? = categoryId
    private val categoryType: String? = categoryType
    private val campaignId: String? = campaignId
    private val toggleViewType: String? = toggleViewType
    private val widgetPosition: Long? = widgetPosition
    private val subSourceType: String? = subSourceType
    private val requestId: String? = requestId
    private val query: String? = query
    private val exposureCase: String? = exposureCase
    // The schema id and version are constants for this event class and are returned unchanged
    // through id and version.
    private val schemaId: String = "11942"
    private val schemaVersion: String = "6"
    // extraFields is the same map object that was handed to the Builder. Anyone still holding that
    // map can change what extra returns.
    private val extraFields = extraFields
    private val mandatoryFields = mandatoryFields

    override val version: String get() {
        return this.schemaVersion
    }

    override val id: String get() {
        return this.schemaId
    }

    // Returns the mutable map typed as a read-only Map, without making a copy.
    override val extra: Map<String, Any?> get() {
        return this.extraFields
    }

    // Rewrites all 25 keys on each read, and null properties are stored as keys with null values
    // rather than left out. For example, Builder("d", "p").abTestId("t1").abGroup("B").build()
    // yields 7 non-null entries and 18 null ones. Because the source properties are vals, repeated
    // reads give the same contents.
    override val mandatory: Map<String, Any?> get() {
        mandatoryFields.apply {
            this["domain"] = domain
            this["logCategory"] = "impression"
            this["logType"] = "impression"
            this["pageName"] = pageName
            this["eventName"] = "ab_test_exposure"
            this["productId"] = productId
            this["itemId"] = itemId
            this["vendorItemId"] = vendorItemId
            this["sdpVisitKey"] = sdpVisitKey
            this["abTestId"] = abTestId
            this["abGroup"] = abGroup
            this["extraAttribute"] = extraAttribute
            this["searchId"] = searchId
            this["cartSessionId"] = cartSessionId
            this["cartId"] = cartId
            this["checkoutId"] = checkoutId
            this["categoryId"] = categoryId
            this["categoryType"] = categoryType
            this["campaignId"] = campaignId
            this["toggleViewType"] = toggleViewType
            this["widgetPosition"] = widgetPosition
            this["subSourceType"] = subSourceType
            this["requestId"] = requestId
            // The query property is published under the short key "q", matching the builder's q
            // field.
            this["q"] = query
            this["exposureCase"] = exposureCase
        }
        return mandatoryFields
    }

    // As a data class, equals, hashCode and copy cover every constructor property, and copy shares
    // the same extra map. Only abGroup, abTestId and exposureCase have setters, so the other
    // fields can be set only through named constructor arguments.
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
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {

        // This two-argument entry point delegates to the primary constructor and leaves every
        // other field at its default value.
        constructor(domain: String?, pageName: String?) : this(domain, pageName, ignoredField = null)

        // Each setter returns the builder through apply, so calls can be chained before build().
        fun abGroup(abGroup: String?) = apply {
            this.abGroup = abGroup
        }

        fun abTestId(abTestId: String?) = apply {
            this.abTestId = abTestId
        }

        // Passes the builder's extra map itself, not a copy. Building twice from one builder gives
        // two logs that share that map, while each gets its own mandatory map.
        fun build(): AbTestExposureLog = AbTestExposureLog(
            domain,
            pageName,
            productId,
            itemId,
            vendorItemId,
            sdpVisitKey,
            abTestId,
            abGroup,
            extraAttribute,
            searchId,
            cartSessionId,
            cartId,
            checkoutId,
            categoryId,
            categoryType,
            campaignId,
            toggleViewType,
            widgetPosition,
            subSourceType,
            requestId,
            q,
            exposureCase,
            extra
        )

        fun exposureCase(exposureCase: String?) = apply {
            this.exposureCase = exposureCase
        }
    }

    companion object
}
