/*
 * Builds one analytics log record for time spent on a detail page, behind the SchemaModel
 * interface. A Builder collects values through chained setters, and build hands them by position
 * to the private constructor. getMandatory then merges fixed event labels with every field into
 * one map that the record keeps and returns on each call. Several identifiers stay public and
 * mutable after build, and getMandatory reads them at call time.
 */
package com.telvilia.mobile.common.logger.internal.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * sdpVisitKey, productId, itemId, vendorItemId and ixid are public vars, so a caller can change
 * them on a built record.
 */
class TimeSpentLog private constructor(
    private val sourceType: String?,
    private val searchId: String?,
    private val query: String?,
    var sdpVisitKey: String?,
    var productId: Long?,
    var itemId: Long?,
    var vendorItemId: Long?,
    private val isStart: Boolean?,
    private val timeStamp: String?,
    private val eventType: String?,
    private val pageViewKey: String?,
    private val emptySdpVisitKeyCause: String?,
    private var missingCount: Long?,
    var ixid: String?,
    private val extra: MutableMap<String, Any?>,
    private val mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    private val schemaId: String = "11501"
    private val schemaVersion: String = "4"

    override fun getId(): String = schemaId

    override fun getVersion(): String = schemaVersion

    // Every call rewrites the five fixed labels and all fourteen field values into the same map.
    // If a public property changes after an earlier call, the next call replaces the old value in
    // the map returned before, because both are one instance.
    override fun getMandatory(): MutableMap<String, Any?> {
        mandatory.apply {
            put("domain", "sdp")
            put("logCategory", "event")
            put("logType", "click")
            put("pageName", "sdp")
            put("eventName", "sdp_click_duration")
            put("sourceType", sourceType)
            put("searchId", searchId)
            // Here the query uses the key query, while the image-swipe record uses q.
            put("query", query)
            put("sdpVisitKey", sdpVisitKey)
            put("productId", productId)
            put("itemId", itemId)
            put("vendorItemId", vendorItemId)
            put("isStart", isStart)
            put("timeStamp", timeStamp)
            put("eventType", eventType)
            put("pageViewKey", pageViewKey)
            put("emptySdpVisitKeyCause", emptySdpVisitKeyCause)
            put("missingCount", missingCount)
            put("ixid", ixid)
        }
        return mandatory
    }

    // Returns the builder's map itself, so entries added to it after build show up here.
    override fun getExtra(): MutableMap<String, Any?> = extra

    // As a data class, the builder gets copy, but copy is shallow: a copied builder shares the
    // same extra map with the original.
    data class Builder(
        private var sourceType: String? = null,
        private var searchId: String? = null,
        private var query: String? = null,
        private var sdpVisitKey: String? = null,
        private var productId: Long? = null,
        private var itemId: Long? = null,
        private var vendorItemId: Long? = null,
        private var isStart: Boolean? = null,
        private var timeStamp: String? = null,
        private var eventType: String? = null,
        private var pageViewKey: String? = null,
        private var emptySdpVisitKeyCause: String? = null,
        private var missingCount: Long? = null,
        private var ixid: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {
        // Arguments go by position, so their order must match the constructor's parameter order.
        // extra is passed by reference.
        fun build(): TimeSpentLog {
            return TimeSpentLog(
                sourceType,
                searchId,
                query,
                sdpVisitKey,
                productId,
                itemId,
                vendorItemId,
                isStart,
                timeStamp,
                eventType,
                pageViewKey,
                emptySdpVisitKeyCause,
                missingCount,
                ixid,
                extra
            )
        }
        fun setEmptySdpVisitKeyCause(emptySdpVisitKeyCause: String?) = apply { this.emptySdpVisitKeyCause = emptySdpVisitKeyCause }
        fun setEventType(eventType: String?) = apply { this.eventType = eventType }
        // isStart, pageViewKey, query, sourceType and timeStamp take non-null arguments, so once
        // set they cannot be reset to null through these setters.
        fun setIsStart(isStart: Boolean) = apply { this.isStart = isStart }
        fun setItemId(itemId: Long?) = apply { this.itemId = itemId }
        fun setPageViewKey(pageViewKey: String) = apply { this.pageViewKey = pageViewKey }
        fun setProductId(productId: Long?) = apply { this.productId = productId }
        fun setQuery(query: String) = apply { this.query = query }
        fun setSdpVisitKey(sdpVisitKey: String?) = apply { this.sdpVisitKey = sdpVisitKey }
        fun setSearchId(searchId: String?) = apply { this.searchId = searchId }
        fun setSourceType(sourceType: String) = apply { this.sourceType = sourceType }
        fun setTimeStamp(timeStamp: String) = apply { this.timeStamp = timeStamp }
        fun setVendorItemId(vendorItemId: Long?) = apply { this.vendorItemId = vendorItemId }
    }

    companion object {
    }
}
