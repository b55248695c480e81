/*
 * Assembles a home impression log record. The Builder takes a Domain and an EventName enum plus
 * item-list fields, and build() turns the enums into their string values. The resulting
 * SchemaModel gives the logger a fixed id and version, a mandatory map and the extras. Every
 * mandatory key is written, nulls included, with pageName pinned to "home" and both logCategory
 * and logType set to "impression".
 */
package com.telvilia.mobile.domain.plp.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class HomeInnerItemListPageImpression private constructor(
    private val domain: String?,
    private val eventName: String?,
    private val eventGroup: String?,
    private val contentType: String?,
    private val categoryId: String?,
    private val vendorItemIdList: String?,
    private val trAid: String?,
    private val trCid: String?,
    private val adIdList: String?,
    private val feedsId: String?,
    private val productIdList: String?,
    private val numVisibleItems: Double?,
    private val numScrolledToItems: Double?,
    private val sourceType: String?,
    private val remoteAreaShippingFeeBadge: String?,
    private val isFarfetch: Boolean?,
    private val isRlux: Boolean?,
    private val extraParams: Map<String, Any?>,
    private val mandatoryParams: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel{
    override fun getId(): String = schemaId
    override fun getVersion(): String = schemaVersion

    // Fills the same mandatoryParams map on each call, so the returned map is one shared instance
    // whose keys are overwritten, not appended; domain is the enum's string (Domain.RECOMMENDATION
    // gives "recommendation"), while pageName stays "home" either way.
    override fun getMandatory(): MutableMap<String, Any?>  = mandatoryParams.apply{
        put("domain",domain)
        put("logCategory","impression")
        put("logType","impression")
        put("pageName","home")
        put("eventName",eventName)
        put("eventGroup",eventGroup)
        put("contentType",contentType)
        put("categoryId",categoryId)
        put("vendorItemIdList",vendorItemIdList)
        put("trAid",trAid)
        put("trCid",trCid)
        put("adIdList",adIdList)
        put("feedsId",feedsId)
        put("productIdList",productIdList)
        put("numVisibleItems",numVisibleItems)
        put("numScrolledToItems",numScrolledToItems)
        put("sourceType",sourceType)
        put("remoteAreaShippingFeeBadge",remoteAreaShippingFeeBadge)
        put("isFarfetch",isFarfetch)
        put("isRlux",isRlux)
    }

    override fun getExtra(): Map<String, Any?>  = extraParams

    // Only categoryId, productIdList, vendorItemIdList, isRlux and isFarfetch have setters; fields
    // such as eventGroup, trAid or numVisibleItems can only be set through named arguments of this
    // primary constructor and otherwise reach the record as null.
    data class Builder(
        private var domain: Domain?,
        private var eventName: EventName?,
        private var eventGroup: String? = null,
        private var contentType: String? = null,
        private var categoryId: String? = null,
        private var vendorItemIdList: String? = null,
        private var trAid: String? = null,
        private var trCid: String? = null,
        private var adIdList: String? = null,
        private var feedsId: String? = null,
        private var productIdList: String? = null,
        private var numVisibleItems: Double? = null,
        private var numScrolledToItems: Double? = null,
        private var sourceType : String? = null,
        private var remoteAreaShippingFeeBadge: String? = null,
        private var isFarfetch: Boolean? = null,
        private var isRlux: Boolean? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ){
        // Builder(domain, eventName) resolves here and passes ignoredField to reach the primary
        // constructor with every other field at its default.
        constructor(domain: Domain?, eventName: EventName?) : this(domain = domain, eventName = eventName, ignoredField = null)

        fun withCategoryId(value: String?) = apply { this.categoryId = value }
        fun withProductIdList(value: String?) = apply { this.productIdList = value }
        fun withVendorItemIdList(value: String?) = apply { this.vendorItemIdList = value }
        fun withRlux(value: Boolean?) = apply { this.isRlux = value }
        fun withFarfetch(value: Boolean?) = apply { this.isFarfetch = value }
        // A null Domain or EventName becomes a null string through the safe call, and the extra
        // map is handed over by reference, so later changes to it remain visible in the built
        // record.
        fun build() = HomeInnerItemListPageImpression(
            domain = domain?.value,
            eventName = eventName?.value,
            eventGroup = eventGroup,
            contentType = contentType,
            categoryId = categoryId,
            vendorItemIdList = vendorItemIdList,
            trAid = trAid,
            trCid = trCid,
            adIdList = adIdList,
            feedsId = feedsId,
            productIdList = productIdList,
            numVisibleItems = numVisibleItems,
            numScrolledToItems = numScrolledToItems,
            sourceType = sourceType,
            remoteAreaShippingFeeBadge= remoteAreaShippingFeeBadge,
            isFarfetch= isFarfetch,
            isRlux= isRlux,
            extraParams = extra
        )
    }

    companion object {}

    enum class Domain(val value: String){
        HOME ("home"),
        RECOMMENDATION("recommendation")
    }
    // The value strings are logged exactly as written, case included, as in "impression_home_C3".
    enum class EventName(val value: String){
        IMPRESSION_C3_PRODUCT_LISTING ("impression_c3_product_listing"),
        ATTR_HOME_MAZE_ADS("attr_home_maze_ads"),
        IMPRESSION_HOME_C3("impression_home_C3")
    }

    // These are instance properties rather than companion constants, so each record holds its own
    // id "3150" and version "7" fields.
    private val schemaId  = "3150"
    private val schemaVersion	= "7"
}
