/*
 * Builds the record for a back click on a bottom sheet in the search results. It carries the
 * search id, query, three numeric product identifiers and a source type. Builder collects these
 * through chained setters, and build() freezes the values into an event. That event still shares
 * the Builder's extra map.
 */
package com.telvilia.mobile.domain.search.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class SdwBottomSheetBackClick private constructor(
    private val searchId: String?,
    private val q: String?,
    private val productId: Long?,
    private val itemId: Long?,
    private val vendorItemId: Long?,
    private val sourceType: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    override val id = "10890"
    override val version = "1"
    // Every read overwrites eleven keys in the one backing map and returns that map. For example,
    // a Builder with only setSearchId called yields q, productId, itemId, vendorItemId and
    // sourceType as keys mapped to null.
    override val mandatory : Map<String, Any?>
        get() {
            mandatoryFields["domain"] = "srp"
            mandatoryFields["logCategory"] = "event"
            mandatoryFields["logType"] = "click"
            mandatoryFields["pageName"] = "srp"
            mandatoryFields["eventName"] = "sdw_botton_sheet_back_click"
            mandatoryFields["searchId"] = searchId
            mandatoryFields["q"] = q
            mandatoryFields["productId"] = productId
            mandatoryFields["itemId"] = itemId
            mandatoryFields["vendorItemId"] = vendorItemId
            mandatoryFields["sourceType"] = sourceType
            return mandatoryFields
        }

    // All fields default to null, and each setter accepts null, so calling a setter with null
    // clears a value set earlier.
    data class Builder(
        private var searchId: String? = null,
        private var q: String? = null,
        private var productId: Long? = null,
        private var itemId: Long? = null,
        private var vendorItemId: Long? = null,
        private var sourceType: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        fun setSearchId(newVal: String?) = apply { this.searchId = newVal }
        fun setQ(newVal: String?) = apply { this.q = newVal }
        fun setProductId(newVal: Long?) = apply { this.productId = newVal }
        fun setItemId(newVal: Long?) = apply { this.itemId = newVal }
        fun setVendorItemId(newVal: Long?) = apply { this.vendorItemId = newVal }
        fun setSourceType(newVal: String?) = apply { this.sourceType = newVal }
        // Copies the current field values into a new event, so later setter calls on this Builder
        // do not change events already built.
        fun build() = SdwBottomSheetBackClick(
                searchId = searchId,
                q = q,
                productId = productId,
                itemId = itemId,
                vendorItemId = vendorItemId,
                sourceType = sourceType,
                extra = extra
        )
    }

    companion object
}
