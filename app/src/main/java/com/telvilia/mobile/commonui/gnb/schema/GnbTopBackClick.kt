/*
 * Describes one click log event for the back button of the top navigation bar, which the logger
 * reads through SchemaModel. Unlike the bottom search event, domain, page name and event name vary
 * per call. The Builder takes them, along with brandId, when it is created, and domain and event
 * name are limited to the two enums. Build turns those enums into their string values. The
 * remaining fields are optional and are set through chained setters before build, and mandatory
 * then writes all of them, including the fixed log category, type and group, into one map.
 */
package com.telvilia.mobile.commonui.gnb.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * The constructor is private, so it is reached only through Builder.build, which passes domain and
 * eventName already converted to strings.
 */
class GnbTopBackClick private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val eventName: String?,
    private val parentView: String?,
    private val checkoutId: Long?,
    private val sectionName: String?,
    private val searchId: String?,
    private val pageId: String?,
    private val flowId: String?,
    private val isRlux: Boolean?,
    private val isFarfetch: Boolean?,
    private val productId: Long?,
    private val vendorItemId: Long?,
    private val itemId: Long?,
    private val sdpVisitKey: String?,
    private val categoryType: String?,
    private val brandId: Long?,
    private val query: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id = LOG_ID
    override val version = SCHEMA_VERSION
    // This is rewritten into the same mandatoryMap on every read. The query field goes out under
    // the key q, and any field left unset appears as a null value. For example, Domain.MLP with
    // EventName.CLICK_BACK yields domain mlp and eventName click_back here.
    override val mandatory: Map<String, Any?>
        get() = mandatoryMap.also {
            it["domain"] = domain
            it["logCategory"] = LOG_CATEGORY
            it["logType"] = LOG_TYPE
            it["pageName"] = pageName
            it["eventName"] = eventName

            it["eventGroup"] = EVENT_GROUP
            it["parentView"] = parentView
            it["checkoutId"] = checkoutId
            it["sectionName"] = sectionName
            it["searchId"] = searchId
            it["pageId"] = pageId
            it["flowId"] = flowId
            it["isRlux"] = isRlux
            it["isFarfetch"] = isFarfetch
            it["productId"] = productId
            it["vendorItemId"] = vendorItemId
            it["itemId"] = itemId
            it["sdpVisitKey"] = sdpVisitKey
            it["categoryType"] = categoryType
            it["brandId"] = brandId
            it["q"] = query
        }

    companion object {
        private const val LOG_ID = "576"
        private const val SCHEMA_VERSION = "7"
        private const val LOG_CATEGORY = "event"
        private const val LOG_TYPE = "click"
        private const val EVENT_GROUP = "top_gnb"
    }

    // These are the two accepted eventName strings, and build sends value, not the enum constant's
    // name.
    enum class EventName(val value: String) {
        CLICK_BACK("click_back"),
        CLICK_TOP_GNB_BACK("click_top_gnb_back")
    }

    enum class Domain(val value: String) {
        GNB("gnb"),
        MLP("mlp")
    }

    // brandId has no default, so it must be given in either constructor. Domain, pageName,
    // eventName, brandId, pageId and flowId have no setters, so they can only be given as
    // constructor arguments.
    data class Builder(
        private var domain: Domain?,
        private var pageName: String?,
        private var eventName: EventName?,
        private var parentView: String? = null,
        private var checkoutId: Long? = null,
        private var sectionName: String? = null,
        private var searchId: String? = null,
        private var pageId: String? = null,
        private var flowId: String? = null,
        private var isRlux: Boolean? = null,
        private var isFarfetch: Boolean? = null,
        private var productId: Long? = null,
        private var vendorItemId: Long? = null,
        private var itemId: Long? = null,
        private var sdpVisitKey: String? = null,
        private var categoryType: String? = null,
        private var brandId: Long?,
        private var q: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {
        // This shorthand takes only the four fields without defaults, so every optional field
        // starts as null and extra starts as an empty map.
        constructor(domain: Domain?, pageName: String?, eventName: EventName?, brandId: Long?) : this(
            domain,
            pageName,
            eventName,
            brandId = brandId,
            ignoredField = null
        )

        // A null domain or eventName stays null rather than failing. Extra is handed over by
        // reference, so later putExtra calls on this builder reach instances already built.
        fun build(): GnbTopBackClick = GnbTopBackClick(
            domain?.value,
            pageName,
            eventName?.value,
            parentView,
            checkoutId,
            sectionName,
            searchId,
            pageId,
            flowId,
            isRlux,
            isFarfetch,
            productId,
            vendorItemId,
            itemId,
            sdpVisitKey,
            categoryType,
            brandId,
            q,
            extra
        )

        fun setCategoryType(categoryType: String?): Builder =
            apply { this.categoryType = categoryType }

        fun setCheckoutId(checkoutId: Long?): Builder = apply { this.checkoutId = checkoutId }

        fun putExtra(key: String, value: Any): Builder = apply { this.extra[key] = value }

        fun setIsFarfetch(isFarfetch: Boolean?): Builder = apply { this.isFarfetch = isFarfetch }

        fun setIsRlux(isRlux: Boolean?): Builder = apply { this.isRlux = isRlux }

        fun setItemId(itemId: Long?): Builder = apply { this.itemId = itemId }

        fun setParentView(parentView: String?): Builder = apply { this.parentView = parentView }

        fun setProductId(productId: Long?): Builder = apply { this.productId = productId }

        // The value is stored in q, which build passes as the query argument and mandatory writes
        // under the key q.
        fun setQuery(query: String?): Builder = apply { this.q = query }

        fun setSdpVisitKey(sdpVisitKey: String?): Builder = apply { this.sdpVisitKey = sdpVisitKey }

        fun setSearchId(searchId: String?): Builder = apply { this.searchId = searchId }

        fun setSectionName(sectionName: String?): Builder = apply { this.sectionName = sectionName }

        fun setVendorItemId(vendorItemId: Long?): Builder = apply { this.vendorItemId = vendorItemId }

    }
}
