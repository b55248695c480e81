/*
 * Turns one bottom-sheet click into a log record made of a fixed-id, fixed-version header, a map
 * of mandatory fields and a free-form extra map. Callers fill a Builder through chained setters
 * and call build(), which passes the values to the private constructor. Any SchemaModel consumer
 * then reads getId, getVersion, getMandatory and getExtra. The mandatory map is filled when it is
 * read, not when the object is built, so it always holds the constructor values next to the fixed
 * srp/event/click labels.
 */
package com.telvilia.mobile.domain.search.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * Only Builder.build() can call the private constructor. The mandatory parameter defaults to a
 * fresh per-instance LinkedHashMap, so its keys keep insertion order.
 */
class SdwBottomSheetClick private constructor(
    private val searchId: String?,
    private val q: String?,
    private val sourceType: String?,
    private val productId: Long?,
    private val itemId: Long?,
    private val vendorItemId: Long?,
    private val targetProductId: Long?,
    private val targetItemId: Long?,
    private val targetVendorItemId: Long?,
    private val rank: Long?,
    private val isOriginal: Boolean?,
    private val extra: MutableMap<String, Any?>,

    private val mandatory: MutableMap<String, Any?> = LinkedHashMap<String, Any?>().withDefault { null }

) : SchemaModel {
    private val id: String = "10889"
    private val version: String = "1"

    override fun getExtra(): Map<String, Any?> = extra

    override fun getId(): String = id

    // Each call writes every key again into the same map, so repeated calls replace the values but
    // keep the key order set by the first call. Null fields are stored as keys with null values,
    // not left out. The live map is returned, not a copy.
    override fun getMandatory(): Map<String, Any?> = mandatory.apply {
        put("domain", "srp")
        put("logCategory", "event")
        put("logType", "click")
        put("pageName", "srp")
        put("eventName", "sdw_bottom_sheet_click")
        put("searchId", searchId)
        put("q", q)
        put("sourceType", sourceType)
        put("productId", productId)
        put("itemId", itemId)
        put("vendorItemId", vendorItemId)
        put("targetProductId", targetProductId)
        put("targetItemId", targetItemId)
        put("targetVendorItemId", targetVendorItemId)
        put("rank", rank)
        put("isOriginal", isOriginal)
    }

    override fun getVersion(): String = version

    // Every field starts null, and each setter returns this builder so calls can be chained. One
    // extra map is created per Builder, and no setter here adds to it.
    data class Builder(
        private var searchId: String? = null,
        private var q: String? = null,
        private var sourceType: String? = null,
        private var productId: Long? = null,
        private var itemId: Long? = null,
        private var vendorItemId: Long? = null,
        private var targetProductId: Long? = null,
        private var targetItemId: Long? = null,
        private var targetVendorItemId: Long? = null,
        private var rank: Long? = null,
        private var isOriginal: Boolean? = null,
        private val extra: MutableMap<String, Any?> = LinkedHashMap<String, Any?>().withDefault { null },
    ) {
        // build() can be called more than once. Each object it returns holds the same extra map
        // instance as the builder, not a copy.
        fun build() = SdwBottomSheetClick(
            searchId, q, sourceType, productId, itemId, vendorItemId, targetProductId, targetItemId, targetVendorItemId, rank, isOriginal, extra
        )

        fun setSearchId(searchId: String?) = apply { this.searchId = searchId }
        fun setQ(q: String?) = apply { this.q = q }
        fun setSourceType(sourceType: String?) = apply { this.sourceType = sourceType }
        fun setProductId(productId: Long?) = apply { this.productId = productId }
        fun setItemId(itemId: Long?) = apply { this.itemId = itemId }
        fun setVendorItemId(vendorItemId: Long?) = apply { this.vendorItemId = vendorItemId }
        // These three setters and setOriginal take non-null arguments, so once set, those fields
        // cannot be reset to null through a setter.
        fun setTargetProductId(targetProductId: Long) = apply { this.targetProductId = targetProductId }
        fun setTargetItemId(targetItemId: Long) = apply { this.targetItemId = targetItemId }
        fun setTargetVendorItemId(targetVendorItemId: Long) = apply { this.targetVendorItemId = targetVendorItemId }
        fun setRank(rank: Long?) = apply { this.rank = rank }
        fun setOriginal(isOriginal: Boolean) = apply { this.isOriginal = isOriginal }
    }

    companion object
}
