/*
 * Records an impression of the bottom sheet, including how many items were scrolled to and how
 * many were visible. It follows the same pattern as the other schemas: a Builder holds values,
 * build() calls the private constructor, and getMandatory adds the fixed srp/impression labels to
 * a per-instance map. Here the fields are mutable vars with explicit method bodies, and the
 * builder has no setters, so values come in as named constructor arguments.
 */
package com.telvilia.mobile.domain.search.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class SdwBottomSheetImpression private constructor (
    private var searchId: String?,
    private var q: String?,
    private var sourceType: String?,
    private var productId: Long?,
    private var itemId: Long?,
    private var vendorItemId: Long?,
    private var targetItems: String?,
    private var numScrolledToItems: Double?,
    private var numVisibleItems: Double?,
    private var extra: MutableMap<String, Any?>?
) : SchemaModel {
    /**
     * Both start null and nothing in this class assigns them, so getId and getVersion return null.
     */
    private var id: String? = null
    private var version: String? = null

    /**
     * Unlike the other schemas, this map is created in the class body rather than as a constructor
     * parameter.
     */
    private var mandatory: MutableMap<String, Any?> = LinkedHashMap<String, Any?>().withDefault { null }

    override fun getExtra(): Map<String, Any?>? {
        return extra
    }

    override fun getId(): String? {
        return id
    }

    /**
     * Indexed assignment is a put, so each call overwrites the same keys and returns the live map.
     * The key order is set on the first call.
     */
    override fun getMandatory(): Map<String, Any?> {
        mandatory["domain"] = "srp"
        mandatory["logCategory"] = "impression"
        mandatory["logType"] = "impression"
        mandatory["pageName"] = "srp"
        mandatory["eventName"] = "sdw_botton_sheet_impression"

        mandatory["searchId"] = this.searchId
        mandatory["q"] = this.q
        mandatory["sourceType"] = this.sourceType
        mandatory["productId"] = this.productId
        mandatory["itemId"] = this.itemId
        mandatory["vendorItemId"] = this.vendorItemId
        mandatory["targetItems"] = this.targetItems
        mandatory["numScrolledToItems"] = this.numScrolledToItems
        mandatory["numVisibleItems"] = this.numVisibleItems
        return mandatory
    }

    override fun getVersion(): String? {
        return version
    }

    /**
     * The builder has no setters, so callers supply values as constructor arguments or through the
     * data class copy().
     */
    data class Builder(
        private var searchId: String? = null,
        private var q: String? = null,
        private var sourceType: String? = null,
        private var productId: Long? = null,
        private var itemId: Long? = null,
        private var vendorItemId: Long? = null,
        private var targetItems: String? = null,
        private var numScrolledToItems: Double? = null,
        private var numVisibleItems: Double? = null,
        private var extra: MutableMap<String, Any?> = LinkedHashMap<String, Any?>().withDefault { null }
    ) {
        // extra is always non-null when it comes through here, even though the class declares it
        // nullable.
        fun build() =
            SdwBottomSheetImpression(searchId, q, sourceType, productId,itemId, vendorItemId, targetItems, numScrolledToItems, numVisibleItems, extra)
    }

    companion object
}
