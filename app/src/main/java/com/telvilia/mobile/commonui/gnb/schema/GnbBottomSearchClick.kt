/*
 * Describes one click log event for the search button of the bottom navigation bar, which a logger
 * reads through the SchemaModel interface. Callers fill a Builder with nullable ids and flags,
 * call build, and the logger then reads id, version, mandatory and extra. The fixed values
 * (domain, log category, log type, page name, event name and event group) come from the companion
 * constants. All other values pass through unchanged, nulls included.
 */
package com.telvilia.mobile.commonui.gnb.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * The constructor is private, so instances come only from Builder.build. The mandatoryMap default
 * gives each instance its own fresh map, which mandatory fills when it is read.
 */
class GnbBottomSearchClick private constructor(
    private val categoryId: String?,
    private val categoryType: String?,
    private val parentView: String?,
    private val productId: Long?,
    private val itemId: Long?,
    private val vendorItemId: Long?,
    private val sdpVisitKey: String?,
    private val isRlux: Boolean?,
    private val isFarfetch: Boolean?,
    override val extra: Map<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id = LOG_ID
    override val version = SCHEMA_VERSION
    // Each read rewrites every key of the same mandatoryMap and returns that map, so repeated
    // reads share one mutable object. Null fields are stored as keys with null values rather than
    // being left out.
    override val mandatory: Map<String, Any?>
        get() = mandatoryMap.also {
            it["domain"] = DOMAIN
            it["logCategory"] = LOG_CATEGORY
            it["logType"] = LOG_TYPE
            it["pageName"] = PAGE_NAME
            it["eventName"] = EVENT_NAME

            it["categoryId"] = categoryId
            it["categoryType"] = categoryType
            it["eventGroup"] = EVENT_GROUP
            it["parentView"] = parentView
            it["productId"] = productId
            it["itemId"] = itemId
            it["vendorItemId"] = vendorItemId
            it["sdpVisitKey"] = sdpVisitKey
            it["isRlux"] = isRlux
            it["isFarfetch"] = isFarfetch
        }

    companion object {
        private const val LOG_ID = "1137"
        private const val SCHEMA_VERSION = "3"
        private const val DOMAIN = "gnb"
        private const val LOG_CATEGORY = "event"
        private const val LOG_TYPE = "click"
        private const val PAGE_NAME = "list"
        private const val EVENT_NAME: String = "click_bottom_gnb_search"
        private const val EVENT_GROUP = "bottom_gnb"
    }

    // Because this is a data class, equals and copy cover every constructor field, and copy shares
    // the same extra map.
    data class Builder(
        private var categoryId: String? = null,
        private var categoryType: String? = null,
        private var parentView: String? = null,
        private var productId: Long? = null,
        private var itemId: Long? = null,
        private var vendorItemId: Long? = null,
        private var sdpVisitKey: String? = null,
        private var isRlux: Boolean? = null,
        private var isFarfetch: Boolean? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        // This passes the builder's own extra map, not a copy, so a putExtra on this builder after
        // build also shows up in the extra of objects already built from it.
        fun build(): GnbBottomSearchClick = GnbBottomSearchClick(
            categoryId,
            categoryType,
            parentView,
            productId,
            itemId,
            vendorItemId,
            sdpVisitKey,
            isRlux,
            isFarfetch,
            extra
        )

        fun setCategoryId(categoryId: String?): Builder = apply { this.categoryId = categoryId }

        fun setCategoryType(categoryType: String?): Builder =
            apply { this.categoryType = categoryType }

        // Unlike the setters, this takes a value that must be non-null, and a repeated key
        // replaces the earlier value.
        fun putExtra(key: String, value: Any): Builder = apply { this.extra[key] = value }

        fun setIsFarfetch(isFarfetch: Boolean?): Builder = apply { this.isFarfetch = isFarfetch }

        fun setIsRlux(isRlux: Boolean?): Builder = apply { this.isRlux = isRlux }

        fun setItemId(itemId: Long?): Builder = apply { this.itemId = itemId }

        fun setParentView(parentView: String?): Builder = apply { this.parentView = parentView }

        fun setProductId(productId: Long?): Builder = apply { this.productId = productId }

        fun setSdpVisitKey(sdpVisitKey: String?): Builder = apply { this.sdpVisitKey = sdpVisitKey }

        fun setVendorItemId(vendorItemId: Long?): Builder = apply { this.vendorItemId = vendorItemId }

    }
}
